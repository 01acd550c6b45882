// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): an upload component.
package J0;

public class c_2 {
    public c_2(V1_2 controller) {
    }

    public void o() {
    }
}
