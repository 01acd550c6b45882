/*
 * Drives the whole live-update path once and prints what a user would see instead of asserting. It
 * hands a Wednesday timetable to LiveUpdateScheduler.updateSchedule at 08:20, builds the
 * LiveUpdateService that call asked Android to start, then moves the Timetables clock through the
 * Algorithms class and prints notification 2001 at each step. Afterwards it takes the next armed
 * alarm, fires its PendingIntent at 13:45 and starts the service again for the afternoon Databases
 * class. Each step sets the wall clock before idling the main looper, so the service's ticks read
 * the new time.
 */
package com.example.university_timetable;

import static com.example.university_timetable.Timetables.WEDNESDAY;
import static com.example.university_timetable.Timetables.course;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.google.android.gms.internal.measurement.LiveUpdateScheduler;

import java.time.Duration;
import java.time.Instant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The README's example: the host's part only. It hands in a timetable as the front end would, lets
 * Android (Robolectric here) start the service, and prints notification 2001 as the clock moves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.task", "com.example.university_timetable", "com.google.android.gms.internal.measurement"})
public class LiveUpdateExample {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void wednesday() throws Exception {
        Timetables.setNow(WEDNESDAY, "08:20");
        LiveUpdateScheduler.updateSchedule(app, Timetables.snapshot(Timetables.settings(true, true, true),
                course("Algorithms", 3, 1, 2), course("Databases", 3, 5, 6), course("Physics", 1, 3, 4), course("Chemistry", 5, 1, 2)));
        // updateSchedule only records a start request under Robolectric, so the requested intent
        // is taken and the service is built and started by hand.
        startRequestedService();
        // 09:39:30 falls in the last minute, where the countdown turns to seconds. 09:40:31 is
        // past the 09:40 end, where the service stops and removes 2001.
        for (String time : new String[]{"08:20", "08:50", "09:10", "09:36", "09:39:30", "09:40:31"}) {
            show(time);
        }
        // The alarm is printed, not checked. The clock is then set to 13:45, which is Databases'
        // 14:00 start less the 15-minute lead, so the fired alarm should find that class in its
        // beforeClass stage.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        System.out.println("alarm armed for " + Instant.ofEpochMilli(alarm.getTriggerAtMs()));
        Timetables.setNow(WEDNESDAY, "13:45");
        alarm.operation.send();
        // Sending the PendingIntent and idling the main looper lets its target run and request the
        // service again, and startRequestedService picks that request up.
        shadowOf(Looper.getMainLooper()).idle();
        startRequestedService();
        show("13:45");
        show("14:10");
    }

    private void startRequestedService() {
        // getNextStartedService consumes the oldest pending start request, so each call builds the
        // service from a different intent. startCommand passes flags 0 and start id 1.
        Robolectric.buildService(LiveUpdateService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private void show(String time) {
        Timetables.setNow(WEDNESDAY, time);
        // The one-second idle runs the service's delayed tick. The time the app reads comes from
        // setNow, not from the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2001);
        // Null means the service has not posted 2001 or has already cancelled it.
        if (shown == null) {
            System.out.println(time + "  (no notification 2001)");
            return;
        }
        System.out.println(time + "  " + shown.extras.getString(Notification.EXTRA_TITLE) + " | " + shown.extras.getString(Notification.EXTRA_TEXT)
                + " | progress " + shown.extras.getInt(Notification.EXTRA_PROGRESS) + "/" + shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
    }
}
