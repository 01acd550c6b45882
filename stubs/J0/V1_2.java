// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the upload controller, holding its components.
package J0;

import java.util.concurrent.atomic.AtomicBoolean;

public class V1_2 {
    final x0_2 scion;
    public l0_2 x;
    public n_2 p;
    public q0_2 n = new q0_2();
    public A1_2 v;
    public c_2 s;
    public c0_2 u;
    public L1_2 r;
    public e0 q;
    /** Components initialized, and components expected. */
    public int E;
    public int F;
    public final AtomicBoolean z = new AtomicBoolean();

    public V1_2(x0_2 scion) {
        this.scion = scion;
    }

    public Z1_2 f() {
        return scion.v;
    }

    public Y_2 c() {
        return scion.s;
    }

    public g_2 d0() {
        return scion.q;
    }

    public Object d() {
        return scion.x;
    }

    public static void T(n_2 component) {
    }

    /** Runs the upload; the stand-in has nothing to upload. */
    public void N() {
    }
}
