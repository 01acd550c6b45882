// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the event of the app going to the background.
package J0;

public class D1_2 {
    public P0.a_2 p;
    /** Elapsed time and wall-clock time of the event. */
    public long o;
    public Long n;
}
