// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the upload state, holding the stored first-run time u.
package J0;

import android.content.Context;

public class A1_2 {
    public final g0_2 u;

    public A1_2(V1_2 controller) {
        u = new g0_2(controller.scion.n.getSharedPreferences("measurement", Context.MODE_PRIVATE), "first_run_time");
    }

    public void o() {
    }
}
