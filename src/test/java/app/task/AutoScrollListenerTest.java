/*
 * Drives AutoScrollListener through real touch events on a list under Robolectric, advancing the
 * paused main looper so that scrolling can run. showList must come first; each test then checks
 * the first visible position the list reaches.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import h.W_2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoScrollListenerTest {
    private W_2 list;
    private AutoScrollListener listener;

    /** An enabled listener on a laid-out list of many items. */
    private void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new W_2(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>(Collections.nCopies(200, "item"))));
        activity.setContentView(list);
        listener = new AutoScrollListener(list);
        listener.enabled = true;
        list.setOnTouchListener(listener);
        // Idling lets the layout pass run, so getHeight and the children are valid for the touches
        // that follow.
        idle(Duration.ofMillis(100));
    }

    private void touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is placed at mid-width and y pixels down from the list's top; recycling
        // returns it to MotionEvent's pool after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, list.getWidth() / 2f, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    @Test
    public void touchHeldNearTheBottomScrollsDownUntilLifted() {
        showList();
        touch(MotionEvent.ACTION_DOWN, list.getHeight() - 5);
        // Just short of the tap timeout, nothing may have moved yet.
        idle(Duration.ofMillis(AutoScrollListener.TAP_TIMEOUT - 10));
        assertEquals("not before the tap timeout", 0, list.getFirstVisiblePosition());
        idle(Duration.ofMillis(1000));
        int scrolledTo = list.getFirstVisiblePosition();
        assertTrue(scrolledTo > 0);

        touch(MotionEvent.ACTION_UP, list.getHeight() - 5);
        // After lifting, 600 ms is allowed for the ramp-down, and the position must then stay put
        // for another second.
        idle(Duration.ofMillis(600));
        assertFalse(listener.isScrolling);
        int stoppedAt = list.getFirstVisiblePosition();
        idle(Duration.ofMillis(1000));
        assertEquals(stoppedAt, list.getFirstVisiblePosition());
    }

    @Test
    public void touchNearTheTopOfAListAtItsFirstItemDoesNotScroll() {
        showList();
        touch(MotionEvent.ACTION_DOWN, 5);
        idle(Duration.ofMillis(1000));
        assertFalse(listener.isScrolling);
        assertEquals(0, list.getFirstVisiblePosition());
        // A zero top for the first child shows that the list did not move by even a few pixels.
        assertEquals(0, list.getChildAt(0).getTop());
    }
}
