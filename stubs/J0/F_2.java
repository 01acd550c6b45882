// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): a flag with its value.
package J0;

public class F_2 {
    public Object value;

    public F_2(Object value) {
        this.value = value;
    }

    public Object a(Object override) {
        return value;
    }
}
