/*
 * Shows one selected class as a foreground notification. Each start copies the payload left in
 * pendingPayload, resets the last-shown values, posts the first notification and posts a fresh
 * ticker on the main-thread handler. currentStage, currentText and classProgress derive what to
 * show from the payload and the class window. buildNotification reads lastProgress to decide
 * whether to add a progress bar. stopUpdates undoes a start: ticker, notification, then the
 * service itself.
 */
package com.example.university_timetable;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.schedule.DuringClassProgress;
import app.schedule.LiveNotificationStyles;
import app.schedule.LiveUpdatePayload;
import app.schedule.NativeCourse;
import app.task.TaskRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * The foreground service that shows one live update: notification 2001 for a class, ticked once a
 * second by TaskRunnable kind 15 until its stage ends.
 */
public class LiveUpdateService extends Service {
    public static final int NOTIFICATION_ID = 2001;
    static final String CHANNEL_ID = "live_updates";
    /** Notification.EXTRA_REQUEST_PROMOTED_ONGOING of API 36, which the SDK compiled against lacks. */
    static final String EXTRA_REQUEST_PROMOTED_ONGOING = "android.requestPromotedOngoing";

    /** 1 while a live update runs, 0 after stopUpdates. */
    public static int serviceState;
    /** Handed over by the scheduler in this process; each start shows the latest one. */
    public static LiveUpdatePayload pendingPayload;

    /**
     * Runs the ticker on the main thread; the same handler removes it on a restart and in
     * stopUpdates.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set at each start from pendingPayload; every text and progress method reads it, so none of
     * them may run before onStartCommand.
     */
    public LiveUpdatePayload payload;
    public int timeoutMinutes;
    public long startTimeMillis;
    public long endTimeMillis;
    public String lastText;
    public String lastCriticalTimeText;
    /**
     * buildNotification treats a value of 0 or more as during class; onStartCommand resets it to
     * -1, so the first notification has no progress bar.
     */
    public int lastProgress;
    private TaskRunnable ticker;

    @Override
    public void onCreate() {
        super.onCreate();
        // The channel has to exist before startForeground posts on it.
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL_ID, "Class live updates", NotificationManager.IMPORTANCE_DEFAULT));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        payload = pendingPayload;
        // pendingPayload must be set before the service is started, as the scheduler does right
        // before startForegroundService.
        startTimeMillis = payload.startAtMillis;
        endTimeMillis = payload.endAtMillis;
        timeoutMinutes = intent == null ? 0 : intent.getIntExtra("timeoutMinutes", 0);
        lastText = null;
        lastCriticalTimeText = null;
        lastProgress = -1;
        // startForeground has to follow a startForegroundService call within the system's short
        // deadline, so the first notification is built here instead of waiting for the first tick.
        startForeground(NOTIFICATION_ID, buildNotification(currentText(System.currentTimeMillis())));
        serviceState = 1;
        // Without this, a repeat start on a running service would leave the old ticker posted
        // alongside the new one.
        if (ticker != null) {
            handler.removeCallbacks(ticker);
        }
        ticker = new TaskRunnable(this, 15);
        handler.post(ticker);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void stopUpdates(LiveUpdateService service) {
        // The ticker is removed first so that it cannot post the notification again after the
        // notification has been taken down.
        service.handler.removeCallbacks(service.ticker);
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        service.stopSelf();
        serviceState = 0;
    }

    /**
     * The stage at now, or null when that stage is switched off. "beforeEnd" lasts past the end, so
     * that the tick's end + 30 s path ends the update.
     */
    public String currentStage(long now) {
        // With an 8:00 to 9:40 class and a 5 min lead, times before 8:00 give beforeClass, 8:00 up
        // to 9:35 gives duringClass, and 9:35 onward gives beforeEnd; here beforeClass has no
        // lower bound.
        if (now < startTimeMillis) {
            return payload.enableBeforeClass ? "beforeClass" : null;
        }
        if (now < endTimeMillis - payload.endReminderLeadMillis) {
            return payload.enableDuringClass ? "duringClass" : null;
        }
        return payload.enableBeforeEnd ? "beforeEnd" : null;
    }

    /** One short line for the stage at now. */
    public String currentText(long now) {
        if (now >= endTimeMillis) {
            return "Class is over";
        }
        String stage = currentStage(now);
        NativeCourse course = payload.currentCourse;
        List<String> parts = new ArrayList<>();
        if (payload.showCourseNameInIsland) {
            boolean hasShortName = course.shortName != null && !course.shortName.isEmpty();
            parts.add(payload.useShortNameInIsland && hasShortName ? course.shortName : course.courseName);
        }
        if (payload.showLocationInIsland) {
            parts.add(course.location);
        }
        if (payload.showCountdown) {
            // Before the start this counts whole minutes to the start, so 90 s shows "in 2 min";
            // from the start it counts down to the end.
            parts.add(now < startTimeMillis ? "in " + minutesLeft(startTimeMillis - now) : timeLeft(endTimeMillis - now) + " left");
        }
        if ("beforeEnd".equals(stage) && payload.nextCourse != null) {
            parts.add("next " + payload.nextCourse.courseName);
        }
        String line = String.join(" · ", parts);
        if (payload.hidePrefixText) {
            return line;
        }
        String prefix = now < startTimeMillis ? "Upcoming: " : "beforeEnd".equals(stage) ? "Ending: " : "Now: ";
        return prefix + line;
    }

    /** The class window in whole minutes, with its break points and milestones. */
    public DuringClassProgress classProgress(long now) {
        // For 8:00 to 9:40, max is 100; at 8:30 units is 30 and percent is 30. Before the start
        // units clamps to 0, and after the end to max.
        int max = (int) ((endTimeMillis - startTimeMillis) / 60000L);
        int units = (int) Math.max(0, Math.min(max, (now - startTimeMillis) / 60000L));
        // A class under one minute has max 0, so it is counted as complete instead of dividing by
        // zero.
        int percent = max == 0 ? 100 : units * 100 / max;
        long[] breaks = payload.progressBreakOffsetsMillis;
        List<Integer> breakPointUnits = new ArrayList<>();
        for (long offset : breaks) {
            breakPointUnits.add((int) (offset / 60000L));
        }
        List<?> labels = (List<?>) payload.progressMilestoneLabels;
        List<?> timeTexts = (List<?>) payload.progressMilestoneTimeTexts;
        String nextMilestone = null;
        for (int index = 0; index < labels.size(); index++) {
            // Milestone i ends at break i, and a milestone past the last break ends at the class
            // end; the first one still ahead of now is shown.
            long milestoneAt = index < breaks.length ? startTimeMillis + breaks[index] : endTimeMillis;
            if (milestoneAt > now) {
                nextMilestone = labels.get(index) + " " + timeTexts.get(index);
                break;
            }
        }
        int last = labels.size() - 1;
        String finalDismiss = last < 0 ? payload.currentCourse.endTime : labels.get(last) + " " + timeTexts.get(last);
        return new DuringClassProgress(max, units, percent, nextMilestone, finalDismiss, timeLeft(endTimeMillis - now), breakPointUnits);
    }

    public Notification buildNotification(String text) {
        boolean duringClass = lastProgress >= 0;
        Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_my_calendar)
                .setContentTitle(payload.currentCourse.courseName)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        // During class the text line is dropped unless the payload asks to show it; outside class
        // it is always shown.
        if (!duringClass || payload.showNotificationDuringClass) {
            builder.setContentText(text);
        }
        if (duringClass && payload.promoteDuringClass) {
            builder.getExtras().putBoolean(EXTRA_REQUEST_PROMOTED_ONGOING, true);
        }
        if (duringClass) {
            DuringClassProgress progress = classProgress(System.currentTimeMillis());
            if (Build.VERSION.SDK_INT >= 36) {
                ProgressStyles.apply(builder, progress, lastProgress, lastCriticalTimeText);
            } else {
                // Below API 36, a plain bar over the class minutes, set at lastProgress, stands in
                // for the segmented style.
                builder.setProgress(progress.progressMax, lastProgress, false);
            }
        } else if (Build.VERSION.SDK_INT >= 36) {
            LiveNotificationStyles.clearShortCriticalText(builder);
        }
        return builder.build();
    }

    /** Seconds under the payload's threshold, else whole minutes rounded up. */
    String timeLeft(long millis) {
        // Rounds up to whole seconds, so 1500 ms gives 2 s. With a threshold of 60, 45000 ms shows
        // "45s", while 61000 ms reaches 61 s and shows "2 min".
        long seconds = (Math.max(0L, millis) + 999L) / 1000L;
        return seconds < payload.endSecondsCountdownThreshold ? seconds + "s" : minutesLeft(millis);
    }

    static String minutesLeft(long millis) {
        // Rounds up to whole minutes: 1 ms gives 1 min and 60001 ms gives 2 min; zero and negative
        // values give 0 min.
        return (Math.max(0L, millis) + 59999L) / 60000L + " min";
    }

    /** The API 36 progress style; this class is loaded only on 36 and up. */
    private static final class ProgressStyles {
        static void apply(Notification.Builder builder, DuringClassProgress progress, int current, String criticalText) {
            Notification.ProgressStyle style = LiveNotificationStyles.newProgressStyle();
            // Each point closes a segment measured from the previous point, and a last segment
            // runs to progressMax: points 45 and 50 of 100 give segments 45, 5 and 50.
            int previous = 0;
            for (Object point : progress.breakPointUnits) {
                int units = (Integer) point;
                style.addProgressSegment(LiveNotificationStyles.newSegment(units - previous));
                style.addProgressPoint(LiveNotificationStyles.newPoint(units));
                previous = units;
            }
            style.addProgressSegment(LiveNotificationStyles.newSegment(progress.progressMax - previous));
            style.setProgress(current);
            builder.setStyle(LiveNotificationStyles.applyProgressStyle(style));
            if (criticalText != null) {
                LiveNotificationStyles.setShortCriticalText(builder, criticalText);
            } else {
                LiveNotificationStyles.clearShortCriticalText(builder);
            }
        }
    }
}
