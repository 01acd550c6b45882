/*
 * Turns the timestamps of one scroll gesture into a ramp value: getValueAt picks the phase from
 * startTime and stopTime, and fraction scales the elapsed time by the phase's duration.
 */
package app.task;

/**
 * Ramp state of the auto-scroller. getValueAt gives a value in 0..1 whose weight 4v - 4v² scales
 * the scroll speed: it rises from 0 to 0.5 (full speed) over rampUpDuration after the start, and
 * after a stop runs from stopValue to 1 (no speed) over effectiveRampDown.
 */
public final class ScrollState {
    public long startTime;
    public long stopTime;
    public long lastFrameTime;
    public int rampUpDuration;
    public int rampDownDuration;
    public int effectiveRampDown;
    public float stopValue;
    public float velocityX;
    public float velocityY;

    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        // A negative stopTime means no stop has been recorded, so the ramp-up branch applies.
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * fraction(currentTime - startTime, rampUpDuration);
        }
        // Ramping down from the value at the stop: 1 - stopValue mirrors the ramp-up's point
        // around 0.5, so the speed falls off as it rose.
        return (1 - stopValue) + stopValue * fraction(currentTime - stopTime, effectiveRampDown);
    }

    private static float fraction(long elapsed, int duration) {
        // A zero or negative duration ends the ramp at once and avoids dividing by zero; 250 ms
        // into a 500 ms ramp-up gives 0.5 × 0.5 = 0.25.
        if (duration <= 0) {
            return 1f;
        }
        return AutoScrollListener.clamp(elapsed / (float) duration, 0f, 1f);
    }
}
