// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the service connection, holding its client p.
package J0;

public class x1_2 {
    public y1_2 p;
}
