// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the upload state, holding the first-run time u.
package J0;

public class A1_2 {
    public final g0_2 u = new g0_2();

    public A1_2(V1_2 controller) {
    }

    public void o() {
    }
}
