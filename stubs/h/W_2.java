// Stand-in for the library's drop-down list (no registry serves it under this name): a real
// ListView whose drawable state is left alone while a hover-resolving runnable is pending in y.
package h;

import android.content.Context;
import android.widget.ListView;

public class W_2 extends ListView {
    public Runnable y;

    public W_2(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (y != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
