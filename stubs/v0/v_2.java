// Stand-in for the Play services precondition helper (no registry serves it under this name).
package v0;

public final class v_2 {
    public static Object f(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
