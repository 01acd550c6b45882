// Stand-in for the library's action menu presenter (no registry serves it under this name).
package h;

public class i_2 {
    /** Shows the overflow menu; this stand-in has no menu to show. */
    public boolean j() {
        return false;
    }
}
