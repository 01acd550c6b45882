// Stand-in for the part of StaggeredGridLayoutManager that TaskRunnable calls.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    /** Checks the layout for gaps; this stand-in lays nothing out, so it finds none. */
    public boolean J() {
        return false;
    }
}
