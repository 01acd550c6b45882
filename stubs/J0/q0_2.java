// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the configuration source.
package J0;

public class q0_2 {
}
