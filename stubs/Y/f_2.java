// Stand-in for the library's fast scroller (no registry serves it under this name): its animation
// state v and the animator u that shows and hides it.
package Y;

import android.animation.ValueAnimator;

public class f_2 {
    public int v;
    public final ValueAnimator u = ValueAnimator.ofFloat(0f, 1f);
}
