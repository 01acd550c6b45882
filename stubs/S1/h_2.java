// Stand-in for an obfuscated library helper (no registry serves it under this name): the null-safe
// equality and the argument null check that the data classes of app.schedule call.
package S1;

public final class h_2 {
    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
