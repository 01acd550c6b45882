// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the utilities, giving back the values they hold.
package J0;

public class Z1_2 {
    public int serviceVersion;
    public boolean packageMatches;
    public long eligibility;

    public int S() {
        return serviceVersion;
    }

    public boolean M(String packageName, String appId) {
        return packageMatches;
    }

    public long H() {
        return eligibility;
    }

    public void m() {
    }
}
