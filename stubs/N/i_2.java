// Stand-in for an obfuscated fragment class of a library (no registry serves it under this name).
package N;

public class i_2 {
}
