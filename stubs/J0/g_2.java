// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the configuration; w and t read a flag's value, A() and p are held.
package J0;

public class g_2 {
    public boolean measurementDisabled;
    public String p;
    public q0_2 q;

    public boolean A() {
        return measurementDisabled;
    }

    public boolean w(Object packageName, F_2 flag) {
        return (Boolean) flag.a(null);
    }

    public long t(String packageName, F_2 flag) {
        return (Long) flag.a(null);
    }
}
