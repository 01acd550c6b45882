// Stand-in for an obfuscated library helper (no registry serves it under this name): the reflected
// field that the auto-scroller reads and does not use.
package z;

import java.lang.reflect.Field;

public final class s_2 {
    public static Field a;
}
