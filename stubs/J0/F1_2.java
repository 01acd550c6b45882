// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the session tracker, holding its pending task c.
package J0;

public class F1_2 {
    public o_2 c = new o_2();

    /** Ends the session; the stand-in keeps no session. */
    public void a(boolean first, boolean second, long elapsedMillis) {
    }
}
