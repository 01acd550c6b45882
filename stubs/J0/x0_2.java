// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the analytics instance, holding its context n and its components.
package J0;

import android.content.Context;

public class x0_2 {
    public final Context n;
    public final u0_2 t = new u0_2();
    public final Y_2 s = new Y_2();
    public final j0_2 r = new j0_2();
    public final g_2 q = new g_2();
    public final d1_2 z = new d1_2();
    public final Z1_2 v = new Z1_2();
    public final L1_2 H = new L1_2(null);
    /** The clock. */
    public final Object x = new Object();
    public y1_2 service;

    public x0_2(Context context) {
        n = context;
    }

    public y1_2 o() {
        return service;
    }

    // The library's checks that a component was initialized; every component here is.
    public static void i(Object component) {
    }

    public static void j(Object component) {
    }

    public static void k(Object component) {
    }

    public static void l(Object component) {
    }
}
