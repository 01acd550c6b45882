// Stand-in for an obfuscated analytics class (no registry serves it under this name): it holds the
// service connection it was given in p.
package P0;

public class a_2 {
    public Object p;
}
