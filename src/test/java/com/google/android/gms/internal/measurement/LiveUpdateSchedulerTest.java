/*
 * Tests LiveUpdateScheduler, which picks from a timetable snapshot the course, stage and trigger
 * time for the live update. It then either starts LiveUpdateService at once with a pending payload
 * or arms an alarm for later. The first test goes through updateSchedule, the started service and
 * a fired alarm. The others call select with a fixed instant and cover how the teaching week is
 * found, switched-off stages, per-section milestones and the one-week look-ahead.
 */
package com.google.android.gms.internal.measurement;

import static com.example.university_timetable.Timetables.WEDNESDAY;
import static com.example.university_timetable.Timetables.at;
import static com.example.university_timetable.Timetables.course;
import static com.example.university_timetable.Timetables.settings;
import static com.example.university_timetable.Timetables.snapshot;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.schedule.LiveUpdatePayload;
import app.schedule.NativeCourse;
import app.schedule.NativeScheduleSnapshot;
import app.schedule.ScheduledSelection;

import com.example.university_timetable.LiveUpdateService;
import com.example.university_timetable.Timetables;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.task", "com.example.university_timetable", "com.google.android.gms.internal.measurement"})
public class LiveUpdateSchedulerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    // Algorithms fills Wednesday 08:00-09:40, and Physics fills sections 3-4, 10:00-11:40, on the
    // same day.
    private final NativeCourse algorithms = course("Algorithms", 3, 1, 2);
    private final NativeCourse physics = course("Physics", 3, 3, 4);

    @Test
    public void handedInTimetableStartsTheClassDueNowOrArmsTheNextOne() throws Exception {
        Timetables.setNow(WEDNESDAY, "08:20");
        // At 08:20 Algorithms is running, so updateSchedule returns true, requests the service and
        // leaves the payload in the static pendingPayload.
        assertTrue(LiveUpdateScheduler.updateSchedule(app, snapshot(settings(true, true, true), algorithms, physics)));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LiveUpdateService.class.getName(), started.getComponent().getClassName());
        LiveUpdatePayload payload = LiveUpdateService.pendingPayload;
        assertEquals(algorithms, payload.currentCourse);
        assertEquals(physics, payload.nextCourse);
        // Physics is the next course because it is the later class on the same day.
        assertEquals("duringClass", payload.stage);
        assertEquals(at(WEDNESDAY, "08:00"), payload.startAtMillis);
        assertEquals(at(WEDNESDAY, "09:40"), payload.endAtMillis);
        assertEquals(15 * 60000L, payload.beforeClassLeadMillis);
        assertEquals(60, payload.endSecondsCountdownThreshold);

        Timetables.setNow(WEDNESDAY, "06:00");
        // At 06:00, with only Physics, nothing is due yet. updateSchedule returns false and
        // requests no service.
        assertFalse(LiveUpdateScheduler.updateSchedule(app, snapshot(settings(true, true, true), physics)));
        assertNull(shadowOf(app).getNextStartedService());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // The alarm is set for Physics' 10:00 start less the 15-minute lead, when its beforeClass
        // stage begins.
        assertEquals(at(WEDNESDAY, "09:45"), alarm.getTriggerAtMs());

        Timetables.setNow(WEDNESDAY, "09:45");
        alarm.operation.send();
        // Sending the alarm's PendingIntent and idling the main looper lets the scheduled path run
        // at 09:45 and request the service in the beforeClass stage.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LiveUpdateService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("beforeClass", LiveUpdateService.pendingPayload.stage);
    }

    private static ScheduledSelection select(NativeScheduleSnapshot snapshot, String time) {
        // select is given the instant directly, so the result does not depend on the shadow clock.
        return LiveUpdateScheduler.select(snapshot, at(WEDNESDAY, time), null);
    }

    @Test
    public void teachingWeekComesFromTheSemesterStartOrTheCurrentWeek() {
        NativeCourse odd = course("Odd", 3, 1, 2, true, false);
        NativeCourse even = course("Even", 3, 3, 4, false, true);
        // Week 4 by the semester start, three weeks and two days before.
        NativeScheduleSnapshot bySemester = new NativeScheduleSnapshot(1, at(WEDNESDAY.minusDays(23), "12:00"), 0L,
                new ArrayList<>(Arrays.asList(odd, even)), settings(true, true, true));
        assertEquals(even, select(bySemester, "07:00").currentCourse);
        // Week 1 by currentWeek: the odd course today, and the even one next Wednesday (week 2).
        NativeScheduleSnapshot byCurrentWeek = snapshot(settings(true, true, true), odd, even);
        // With no semester start, the week is currentWeek 1, which is odd, so the odd course is
        // chosen.
        assertEquals(odd, select(byCurrentWeek, "07:00").currentCourse);
        ScheduledSelection nextWeek = select(byCurrentWeek, "10:00");
        assertEquals(even, nextWeek.currentCourse);
        // At 10:00 in week 1 the odd course has ended and the even one is skipped. The next match
        // is the even course a week later, in week 2, triggered 15 minutes before its 10:00 start.
        assertEquals(at(WEDNESDAY.plusDays(7), "09:45"), nextWeek.triggerAtMillis);
    }

    @Test
    public void switchedOffStagesAreSkippedAndTheNextCourseIsTheSameDays() {
        ScheduledSelection withoutBeforeClass = select(snapshot(settings(false, true, true), algorithms, physics), "07:50");
        assertEquals("duringClass", withoutBeforeClass.stage);
        // With beforeClass off, 07:50 falls before any enabled stage, so the trigger is the 08:00
        // start of duringClass.
        assertEquals(at(WEDNESDAY, "08:00"), withoutBeforeClass.triggerAtMillis);
        assertEquals(physics, withoutBeforeClass.nextCourse);

        // With duringClass off, 10:10 inside Physics leads to beforeEnd. No later course is left
        // that day, so there is no next course, even though Algorithms exists earlier.
        ScheduledSelection lastOfTheDay = select(snapshot(settings(true, false, true), algorithms, physics), "10:10");
        assertEquals(physics, lastOfTheDay.currentCourse);
        assertEquals("beforeEnd", lastOfTheDay.stage);
        assertNull(lastOfTheDay.nextCourse);
    }

    @Test
    public void multiSectionCourseGetsBreaksAndMilestones() {
        ScheduledSelection selection = select(snapshot(settings(true, true, true), course("Lab", 3, 3, 6)), "07:00");
        long sectionEnd = at(WEDNESDAY, "10:00");
        // Offsets are measured from the course start at 10:00: 45 min to 10:45, 100 min to 11:40
        // and 285 min to 14:45. The final section end, 15:40, has no break offset.
        assertArrayEquals(new long[]{at(WEDNESDAY, "10:45") - sectionEnd, at(WEDNESDAY, "11:40") - sectionEnd,
                at(WEDNESDAY, "14:45") - sectionEnd}, selection.progressBreakOffsetsMillis);
        // Each section except the last gives an "End of section n" milestone, and the last gives
        // "End of class".
        assertEquals(Arrays.asList("End of section 3", "End of section 4", "End of section 5", "End of class"), selection.progressMilestoneLabels);
        assertEquals(Arrays.asList("10:45", "11:40", "14:45", "15:40"), selection.progressMilestoneTimeTexts);

        // Sections 7 and 8 lie outside the settings' six sections, so this course is built
        // directly. select then returns empty markers.
        NativeCourse beyondSections = new NativeCourse("Late", "Late", null, "", "", 3, 7, 8, "18:00", "19:30", 1, 16, false, false, null);
        ScheduledSelection noMarkers = select(snapshot(settings(true, true, true), beyondSections), "07:00");
        assertEquals(0, noMarkers.progressBreakOffsetsMillis.length);
        assertTrue(noMarkers.progressMilestoneLabels.isEmpty());
    }

    @Test
    public void lookAheadEndsAWeekAhead() {
        NativeCourse monday = course("Monday", 1, 1, 2);
        // At 12:00 on Wednesday, the Monday course is next found 5 days ahead at 07:45, its 08:00
        // start less the 15-minute lead. Algorithms, already over today, is found 7 days ahead.
        assertEquals(at(WEDNESDAY.plusDays(5), "07:45"), select(snapshot(settings(true, true, true), monday), "12:00").triggerAtMillis);
        assertEquals(at(WEDNESDAY.plusDays(7), "07:45"), select(snapshot(settings(true, true, true), algorithms), "12:00").triggerAtMillis);
        // Weeks 1 to 16 by the current week 16: nothing is left after this week's Wednesday.
        NativeScheduleSnapshot lastWeek = new NativeScheduleSnapshot(16, null, 0L, new ArrayList<>(Arrays.asList(algorithms)), settings(true, true, true));
        assertNull(select(lastWeek, "12:00"));
    }
}
