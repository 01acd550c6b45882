package app.task;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import h.W_2;

/**
 * Auto-scrolls the list while a touch stays near its top or bottom edge. Only the vertical
 * velocity is ever used to decide whether to scroll and how far.
 */
public final class AutoScrollListener implements View.OnTouchListener {

    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();



    public final ScrollState state = new ScrollState();
    public boolean enabled;



    /**
     * The number of milliseconds apart from the trigger event and the first cycle
     * of scrolling.
     */
    public final int activationDelay;



    /**
     * Whether the scroll animation is running. Cleared once the list can no
     * longer scroll or the scroll has stopped.
     */
    public boolean isScrolling;

    /**
     * Whether a cancel event must be sent to the list view before scrolling.
     */
    public boolean needsCancelEvent;

    /**
     * Whether the scroll state must be reset on the next animation frame.
     */
    public boolean pendingStart;

    /**
     * Interpolator used to scale the scrolling speed based on the cursor's relative
     * position in the view.
     */
    public final AccelerateInterpolator interpolator;

    public final W_2 scrollTarget;

    /**
     * Whether scrolling already started since the last down event, in which case
     * no activation delay applies.
     */
    public boolean delayed;

    /**
     * Runnable used by this scroller. Populated lazily. Each run schedules
     * the next frame of the animation.
     */
    public TaskRunnable scrollRunnable;

    private static final int EVENT_TYPE_INSIDE_ONLY = 0;
    private static final int EVENT_TYPE_INSIDE_EXTENDED = 1;
    private static final int EVENT_TYPE_OUTSIDE = 2;

    public final int edgeType;
    public final float[] maximumEdges;
    public final float[] relativeEdges;
    public final float[] maximumVelocity;
    public final float[] minimumVelocity;
    public final float[] relativeVelocity;
    public final ListView listView;

    public AutoScrollListener(W_2 listView) {
        state.startTime = Long.MIN_VALUE;
        state.stopTime = -1;
        state.lastFrameTime = 0;

        maximumEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        relativeEdges = new float[]{0, 0};
        maximumVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        minimumVelocity = new float[]{0, 0};
        relativeVelocity = new float[]{0, 0};

        this.listView = listView;

        float density = Resources.getSystem().getDisplayMetrics().density;
        // Velocities are in pixels per millisecond: dp per second is converted to whole pixels,
        // then divided by 1000. With density 2 the maximum is 3150 px/s, or 3.15 px/ms, and the
        // minimum is 0.63 px/ms.
        float maxVel = (int) (1575 * density + 0.5f) / 1000f;
        maximumVelocity[0] = maxVel;
        maximumVelocity[1] = maxVel;
        float minVel = (int) (315 * density + 0.5f) / 1000f;
        minimumVelocity[0] = minVel;
        minimumVelocity[1] = minVel;
        edgeType = EVENT_TYPE_INSIDE_EXTENDED;
        maximumEdges[0] = Float.MAX_VALUE;
        maximumEdges[1] = Float.MAX_VALUE;
        relativeEdges[0] = 0.2f;
        relativeEdges[1] = 0.2f;
        // The full-edge speed is 1/1000 of the list size per millisecond. For example a 1000 px
        // tall list gives 1 px/ms before clamping.
        relativeVelocity[0] = 1 / 1000f;
        relativeVelocity[1] = 1 / 1000f;
        activationDelay = TAP_TIMEOUT;
        interpolator = new AccelerateInterpolator();
        state.rampUpDuration = 500;
        state.rampDownDuration = 500;
        scrollTarget = listView;
    }

    public static float clamp(float n, float lower, float upper) {
        return n > upper ? upper : (n < lower ? lower : n);
    }

    /**
     * Returns a signed velocity, positive near the far (bottom) edge and negative near the near
     * edge. Example: size 1000, margin 200, position 900 gives edge value 0.5. The interpolator
     * turns that into 0.25, which is scaled, then clamped to [minimum, maximum]. Because of the
     * minimum floor, any nonzero edge value scrolls at least the minimum speed.
     */
    public final float computeScrollDelta(int axis, float mainPos, float size, float boundSize) {
        float scrollMargin = clamp(relativeEdges[axis] * size, 0, maximumEdges[axis]);
        float distance = computeRelativeEdge(size - mainPos, scrollMargin) -
                computeRelativeEdge(mainPos, scrollMargin);

        final float outputRange;
        if (distance < 0) {
            outputRange = clamp(-interpolator.getInterpolation(-distance), -1f, 1f);
        } else if (distance > 0) {
            outputRange = clamp(interpolator.getInterpolation(distance), -1f, 1f);
        } else {
            return 0;
        }

        if (outputRange == 0) {
            return 0;
        }

        float speedLimit = minimumVelocity[axis];
        float maxSpeed = maximumVelocity[axis];
        float referenceVelocity = relativeVelocity[axis] * boundSize;

        if (outputRange > 0) {
            return clamp(outputRange * referenceVelocity, speedLimit, maxSpeed);
        }
        return -clamp(-outputRange * referenceVelocity, speedLimit, maxSpeed);
    }

    /**
     * Inside the edge zone the result runs from 1 at the edge down to 0 at the zone's inner
     * boundary. A negative position counts as 1 only while already scrolling with the extended
     * type. A zone of 0 always gives 0.
     */
    public final float computeRelativeEdge(float position, float relativeZone) {
        if (relativeZone == 0) {
            return 0;
        }
        switch (edgeType) {
            case EVENT_TYPE_INSIDE_ONLY:
            case EVENT_TYPE_INSIDE_EXTENDED:
                if (position < relativeZone) {
                    if (position >= 0) {
                        return 1 - position / relativeZone;
                    }
                    if (isScrolling && edgeType == EVENT_TYPE_INSIDE_EXTENDED) {
                        return 1;
                    }
                }
                break;

            case EVENT_TYPE_OUTSIDE:
                if (position < 0) {
                    return position / -relativeZone;
                }
                break;
        }
        return 0;
    }



    public final void updateScrollState() {
        // pendingStart still being set means the first frame has not run yet.
        if (pendingStart) {
            // a new release call has come in before our start scroll event
            // is even processed.  Just cancel ourselves.
            isScrolling = false;
            return;
        }

        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        int timeSinceStart = (int) (currentTime - state.startTime);
        int totalDecayTime = state.rampDownDuration;
        int timeoutTime;
        // The ramp-down lasts at most as long as scrolling ran. For example a release 200 ms after
        // start ramps down for 200 ms; anything past 500 ms is capped at 500.
        if (timeSinceStart > totalDecayTime) {
            timeoutTime = totalDecayTime;
        } else {
            timeoutTime = timeSinceStart < 0 ? 0 : timeSinceStart;
        }
        state.effectiveRampDown = timeoutTime;
        state.stopValue = state.getValueAt(currentTime);
        state.stopTime = currentTime;
    }

    public final boolean canScroll() {
        // A velocityY of 0 gives 0/0 = NaN, and the int cast turns NaN into 0, so canScroll
        // returns false.
        int direction = (int) (state.velocityY / Math.abs(state.velocityY));
        // no vertical scroll direction
        if (direction == 0) {
            return false;
        }

        W_2 view = scrollTarget;

        int itemCount = view.getCount();
        // there are no items in the list; nothing could scroll anyway
        if (itemCount == 0) {
            return false;
        }

        int childCount = view.getChildCount();
        int firstPosition = view.getFirstVisiblePosition();
        // scrolling down: make sure the last visible item is not the last one
        // and the bottom of the last visible item doesn't cross the list bottom.
        if (direction > 0) {
            // This is the index just past the last visible child.
            int lastVisiblePosition = firstPosition + childCount;
            return lastVisiblePosition < itemCount ||
                    view.getChildAt(childCount - 1).getBottom() > view.getHeight();
        } else if (direction < 0) {
            return firstPosition > 0 || view.getChildAt(0).getTop() < 0;
        }

        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down event rearms the activation delay for the first scroll that follows.
                needsCancelEvent = true;
                delayed = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                state.velocityX = computeScrollDelta(0, event.getX(), view.getWidth(), listView.getWidth());
                state.velocityY = computeScrollDelta(1, event.getY(), view.getHeight(), listView.getHeight());

                if (!isScrolling && canScroll()) {
                    // create a single instance of the runnable to reuse while animating.
                    if (scrollRunnable == null) {
                        scrollRunnable = new TaskRunnable(this, 0);
                    }

                    isScrolling = true;
                    pendingStart = true;

                    // After the first scroll since a down event, later starts run at once without
                    // waiting.
                    if (delayed || activationDelay <= 0) {
                        scrollRunnable.run();
                    } else {
                        // Start on an animation frame once the activation delay has passed.
                        listView.postOnAnimationDelayed(scrollRunnable, activationDelay);
                    }
                    delayed = true;
                }
                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                updateScrollState();
                break;
        }

        // The event is never consumed, so the list still gets every touch.
        return false;
    }
}
