// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the measurement store, a database in the app's storage.
package J0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class n_2 {
    static final String DATABASE = "google_app_measurement.db";
    public final x0_2 n;

    public n_2(V1_2 controller) {
        n = controller.scion;
    }

    public void o() {
    }

    public void w() {
    }

    public void m() {
    }

    public void n() {
    }

    /** Whether the database exists. */
    public boolean T() {
        return n.n.getDatabasePath(DATABASE).exists();
    }

    public SQLiteDatabase b0() {
        return n.n.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
    }
}
