// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): a task for the identity component.
package J0;

public class P0_2 implements Runnable {
    public P0_2(d1_2 identity, int kind) {
    }

    @Override
    public void run() {
    }
}
