// Stand-in for the part of AppCompat's Toolbar that TaskRunnable reads: its menu view n.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView n;
}
