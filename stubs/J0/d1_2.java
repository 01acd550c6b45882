// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the identity component, holding its analytics instance n and pending task y.
package J0;

public class d1_2 {
    public Object n;
    public o_2 y;

    public void m() {
    }

    public void n() {
    }
}
