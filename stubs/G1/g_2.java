// Stand-in for an obfuscated analytics class (no registry serves it under this name): it holds the
// analytics instance it was given in b.
package G1;

public class g_2 {
    public Object b;
}
