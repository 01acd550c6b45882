// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the activity tracker.
package J0;

public class G1_2 {
    public Object n;
    public F1_2 s = new F1_2();
    public boolean q;

    public void m() {
    }
}
