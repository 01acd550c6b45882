// Stand-in for the Play services client connection (sign-in; not rebuilt): it holds its client in b.
package u0;

public class h_2 {
    public t0.a_2 b;

    /** Handles a connection change; the stand-in has no connection. */
    public void h() {
    }
}
