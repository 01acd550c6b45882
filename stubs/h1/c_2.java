// Stand-in for a Play services task class (not rebuilt): it holds its result in o.
package h1;

public class c_2 {
    public Object o;
}
