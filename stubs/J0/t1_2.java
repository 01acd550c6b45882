// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): a task for the service client.
package J0;

public class t1_2 implements Runnable {
    public t1_2(y1_2 service, b2_2 metadata, int kind) {
    }

    @Override
    public void run() {
    }
}
