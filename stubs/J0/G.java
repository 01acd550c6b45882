// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the flags that TaskRunnable reads, with default values.
package J0;

public final class G {
    /** Whether batch uploads are scheduled on going to the background. */
    public static final F_2 N0 = new F_2(Boolean.TRUE);
    /** Minimum latency of a scheduled batch upload, in milliseconds. */
    public static final F_2 E = new F_2(5000L);
    public static final F_2 D = new F_2(5000L);
    /** Maximum age of a trigger URI, in milliseconds (a week). */
    public static final F_2 v0_3 = new F_2(604800000L);
}
