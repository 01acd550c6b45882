// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): a long value kept in the app's preferences.
package J0;

import android.content.SharedPreferences;

public class g0_2 {
    private final SharedPreferences preferences;
    private final String key;

    public g0_2(SharedPreferences preferences, String key) {
        this.preferences = preferences;
        this.key = key;
    }

    public long a() {
        return preferences.getLong(key, 0L);
    }

    public void b(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
