// Stand-in for the part of AppCompat's ActionMenuView that TaskRunnable reads: its presenter F.
package androidx.appcompat.widget;

public class ActionMenuView {
    public h.i_2 F;
}
