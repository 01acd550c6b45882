/*
 * Checks LiveUpdateService once it runs: the notification it posts and refreshes, the stage taken
 * from the class window, the countdown text, the progress model across a break, and the optional
 * timeout. Every test goes through start, which sets the clock, hands a timetable to the
 * scheduler, builds the service from the intent that call requested and runs one tick. Later steps
 * move the clock with tickAt, and the service's methods are also called directly with chosen
 * instants.
 */
package com.example.university_timetable;

import static com.example.university_timetable.Timetables.WEDNESDAY;
import static com.example.university_timetable.Timetables.course;
import static com.example.university_timetable.Timetables.settings;
import static com.example.university_timetable.Timetables.snapshot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.schedule.DuringClassProgress;
import app.schedule.NativeScheduleSnapshot;

import com.google.android.gms.internal.measurement.LiveUpdateScheduler;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.task", "com.example.university_timetable", "com.google.android.gms.internal.measurement"})
public class LiveUpdateServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    /** Hands the timetable in at the given time, as the front end would, and runs the service it starts. */
    private LiveUpdateService start(NativeScheduleSnapshot snapshot, String time, int timeoutMinutes) throws Exception {
        Timetables.setNow(WEDNESDAY, time);
        assertTrue(LiveUpdateScheduler.updateSchedule(app, snapshot));
        // The timeout is added to the requested intent before the service is built. With 0 the
        // first test still runs to the class end, and 40 is used in the timeout test.
        Intent intent = shadowOf(app).getNextStartedService().putExtra("timeoutMinutes", timeoutMinutes);
        LiveUpdateService service = Robolectric.buildService(LiveUpdateService.class, intent).create().startCommand(0, 1).get();
        // One tick at the start time, so the first notification exists before a test reads it.
        tickAt(time);
        return service;
    }

    private void tickAt(String time) {
        Timetables.setNow(WEDNESDAY, time);
        // The wall clock is set first so that the tick run by the one-second idle reads the new
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Algorithms on Wednesday, sections 1-2, runs 08:00 to 09:40 with a break from 08:45 to 08:55.
    // beforeEnd switches the last stage on or off.
    private static NativeScheduleSnapshot twoSectionClass(boolean beforeEnd) {
        return snapshot(settings(true, true, beforeEnd), course("Algorithms", 3, 1, 2));
    }

    @Test
    public void classInProgressTicksItsNotificationUntilTheEnd() throws Exception {
        LiveUpdateService service = start(twoSectionClass(true), "08:20", 0);
        Notification shown = shadowOf(notifications).getNotification(2001);
        assertEquals("Algorithms", shown.extras.getString(Notification.EXTRA_TITLE));
        // The room comes from Timetables.course as "Room " + 10 letters + "01". At 08:20, 09:40
        // less 08:20 leaves 80 min.
        assertEquals("Now: Algorithms · Room 1001 · 80 min left", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS_MAX));
        // Progress is minutes elapsed out of the 100-minute window: 08:20 less 08:00 gives 20.
        assertEquals(20, shown.extras.getInt(Notification.EXTRA_PROGRESS));
        // serviceState is 1 while the update runs and returns to 0 once the service has stopped
        // itself.
        assertEquals(1, LiveUpdateService.serviceState);

        tickAt("08:20:01");
        // One second later neither text nor progress has changed, so the service must not post
        // again; the shadow still holds the very same Notification object.
        assertSame("nothing shown changed", shown, shadowOf(notifications).getNotification(2001));
        tickAt("08:21");
        assertEquals(21, shadowOf(notifications).getNotification(2001).extras.getInt(Notification.EXTRA_PROGRESS));

        // 31 seconds past the 09:40 end the service has stopped itself and cancelled 2001.
        tickAt("09:40:31");
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(notifications).getNotification(2001));
        assertEquals(0, LiveUpdateService.serviceState);
    }

    @Test
    public void stagesFollowTheClassWindowAndASwitchedOffStageEndsTheUpdate() throws Exception {
        LiveUpdateService service = start(twoSectionClass(false), "08:20", 0);
        long start = Timetables.at(WEDNESDAY, "08:00");
        long end = Timetables.at(WEDNESDAY, "09:40");
        // duringClass starts at 08:00 inclusive, so one millisecond earlier is still beforeClass.
        assertEquals("beforeClass", service.currentStage(start - 1));
        assertEquals("duringClass", service.currentStage(start));
        assertEquals("duringClass", service.currentStage(end - 5 * 60000L - 1));
        // The snapshot's 5-minute end reminder puts beforeEnd from 09:35 on. With that stage off,
        // the result is null there, and the tick at 09:36 stops the service.
        assertNull("beforeEnd is off", service.currentStage(end - 5 * 60000L));

        tickAt("09:36");
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void countdownTurnsToSecondsUnderTheThreshold() throws Exception {
        LiveUpdateService service = start(twoSectionClass(true), "08:20", 0);
        long end = Timetables.at(WEDNESDAY, "09:40");
        // 61 s left is above the 60 s threshold, so whole minutes are shown and 61 s becomes 2
        // min. 30 s is under it, so seconds are shown.
        assertEquals("Ending: Algorithms · Room 1001 · 2 min left", service.currentText(end - 61000L));
        assertEquals("Ending: Algorithms · Room 1001 · 30s left", service.currentText(end - 30000L));
        assertEquals("Class is over", service.currentText(end));
    }

    @Test
    public void classProgressCountsMinutesAndMilestonesAcrossTheBreak() throws Exception {
        LiveUpdateService service = start(twoSectionClass(true), "08:20", 0);
        DuringClassProgress beforeBreak = service.classProgress(Timetables.at(WEDNESDAY, "08:30"));
        // The one break point sits 45 units in, at the 08:45 end of section 1.
        assertEquals(Arrays.asList(45), beforeBreak.breakPointUnits);
        assertEquals(30, beforeBreak.progressPercent);
        assertEquals("End of section 1 8:45", beforeBreak.nextMilestoneDisplayText);
        assertEquals("End of class 9:40", beforeBreak.finalDismissDisplayText);
        // The critical time is what remains of the class: 09:40 less 08:30 gives 70 min.
        assertEquals("70 min", beforeBreak.criticalTimeText);

        DuringClassProgress afterBreak = service.classProgress(Timetables.at(WEDNESDAY, "09:00"));
        // The break is not subtracted: 09:00 less 08:00 gives 60 units. Since 08:45 has passed,
        // the next milestone is the class end.
        assertEquals(60, afterBreak.progressUnits);
        assertEquals("End of class 9:40", afterBreak.nextMilestoneDisplayText);
        // At 10:00, 120 minutes in, progress is held at the 100-unit maximum.
        assertEquals(100, service.classProgress(Timetables.at(WEDNESDAY, "10:00")).progressUnits);
    }

    @Test
    public void timeoutEndsTheUpdateEarly() throws Exception {
        LiveUpdateService service = start(twoSectionClass(true), "08:20", 40);
        tickAt("08:39");
        assertFalse(shadowOf(service).isStoppedBySelf());
        // The update stops at 08:40 but not at 08:39, so the 40-minute timeout counts from the
        // 08:00 class start, not from the 08:20 start of the service.
        tickAt("08:40");
        assertTrue(shadowOf(service).isStoppedBySelf());
        // After the timeout an alarm is armed for the same class a week later.
        assertNotNull("the next Wednesday's class is armed", shadowOf(app.getSystemService(android.app.AlarmManager.class)).getNextScheduledAlarm());
    }
}
