// Stand-in for the library's item animator (no registry serves it under this name).
package Y;

public class r_2 {
}
