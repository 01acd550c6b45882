// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the upload runner, holding its controller in a.
package J0;

public class e0 {
    public final V1_2 a;

    public e0(V1_2 a) {
        this.a = a;
    }
}
