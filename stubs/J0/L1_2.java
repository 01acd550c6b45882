// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the upload scheduler, keeping the latency it was last given.
package J0;

public class L1_2 {
    public long minimumLatencyMillis = -1;

    public L1_2(V1_2 controller) {
    }

    public void o() {
    }

    public void q(long latencyMillis) {
        minimumLatencyMillis = latencyMillis;
    }
}
