// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the preferences, holding the flag F.
package J0;

public class j0_2 {
    public final BooleanPreference F = new BooleanPreference();

    public static class BooleanPreference {
        public boolean value;

        public void b(boolean newValue) {
            value = newValue;
        }
    }
}
