// Stand-in for an obfuscated library helper (no registry serves it under this name): the hash step
// of the data classes' hashCode methods and the reference check of the item animator's runnable.
package T;

public final class a_2 {
    /** Folds a boolean into a running hash: (hash + the boolean's hash) * multiplier. */
    public static int i(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static void p(Object value) {
        value.getClass();
    }
}
