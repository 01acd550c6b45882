// Stand-in for a Play services sign-in callback (not rebuilt): it holds its connection in o.
package S0;

public class b_2 {
    public Object o;
}
