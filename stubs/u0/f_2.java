// Stand-in for a Play services client class (sign-in; not rebuilt): a type only.
package u0;

public class f_2 {
}
