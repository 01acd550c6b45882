/*
 * Stateless static helpers that each make one Android notification call: building ProgressStyle
 * points, segments and styles, enabling styled-by-progress on a style, and setting short critical
 * text on a Notification.Builder.
 */
package app.schedule;

import android.app.Notification;

public abstract class LiveNotificationStyles {
    public static Notification.ProgressStyle.Point newPoint(int position) {
        return new Notification.ProgressStyle.Point(position);
    }

    public static Notification.ProgressStyle.Segment newSegment(int length) {
        return new Notification.ProgressStyle.Segment(length);
    }

    public static Notification.ProgressStyle newProgressStyle() {
        return new Notification.ProgressStyle();
    }

    public static Notification.ProgressStyle applyProgressStyle(Notification.ProgressStyle style) {
        // Returns the setter's result so the call can be chained into further style configuration.
        return style.setStyledByProgress(true);
    }

    public static void noOp() {
    }

    public static void clearShortCriticalText(Notification.Builder builder) {
        builder.setShortCriticalText("");
    }

    public static void setShortCriticalText(Notification.Builder builder, String shortCriticalText) {
        builder.setShortCriticalText(shortCriticalText);
    }
}
