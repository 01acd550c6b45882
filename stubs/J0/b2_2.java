// Stand-in for an obfuscated class of the app measurement library (analytics; not rebuilt, no registry
// serves it under this name): the app metadata.
package J0;

public class b2_2 {
}
