// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): a component of the upload controller.
package J0;

public class l0_2 {
    public l0_2(V1_2 controller) {
    }
}
