// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): a pending task.
package J0;

public class o_2 {
    /** Cancels the task; the stand-in runs none. */
    public void c() {
    }
}
