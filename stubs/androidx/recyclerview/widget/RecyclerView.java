// Stand-in for the part of RecyclerView that TaskRunnable reads: its item animator Q.
package androidx.recyclerview.widget;

public class RecyclerView {
    public Y.r_2 Q;
}
