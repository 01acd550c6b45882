/*
 * Turns the stored timetable into at most one pending action. updateSchedule saves the snapshot to
 * a private file and calls startOrScheduleNext, as the alarm receiver and the ending service also
 * do. That method reloads the file and lets select find the first stage not yet over within eight
 * days. It then either hands a payload to LiveUpdateService through pendingPayload and starts it,
 * or arms one alarm at the stage's start.
 */
package com.google.android.gms.internal.measurement;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.schedule.LiveUpdatePayload;
import app.schedule.NativeCourse;
import app.schedule.NativeLiveSettings;
import app.schedule.NativeScheduleSnapshot;
import app.schedule.NativeSectionTime;
import app.schedule.ScheduledSelection;

import com.example.university_timetable.LiveUpdateAlarmReceiver;
import com.example.university_timetable.LiveUpdateService;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;

/**
 * The app's scheduler, which a shrinker moved into this package: from the stored timetable
 * it starts the live update that is due now, or arms an alarm for the next stage.
 */
public final class LiveUpdateScheduler {
    static final String SNAPSHOT_FILE = "schedule_snapshot.bin";
    static final String[] STAGES = {"beforeClass", "duringClass", "beforeEnd"};
    /**
     * Accepts one- or two-digit hours, so "8:00" and "14:30" both parse; any other form makes at
     * throw.
     */
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("H:mm");

    /**
     * The entry that the front end calls with a new timetable: keeps it in the app's private
     * storage, so that a later alarm still finds it, then schedules from it.
     */
    public static boolean updateSchedule(Context context, NativeScheduleSnapshot snapshot) throws IOException {
        // Each call replaces the whole file; the snapshot and everything it holds must be
        // serializable, or writeObject throws.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(SNAPSHOT_FILE, Context.MODE_PRIVATE))) {
            out.writeObject(snapshot);
        }
        return startOrScheduleNext(context, false);
    }

    /**
     * Starts the live update that the stored timetable has due now and returns true; otherwise arms
     * an alarm for the next stage (if any) and returns false. The service calls it fromService as
     * it ends the class it shows, which is then not started again.
     */
    public static boolean startOrScheduleNext(Context context, boolean fromService) {
        NativeScheduleSnapshot snapshot = load(context);
        if (snapshot == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        // Only a call from the service passes the payload it showed, so that class is skipped
        // rather than picked again while its stage is still open.
        ScheduledSelection selection = select(snapshot, now, fromService ? LiveUpdateService.pendingPayload : null);
        if (selection == null) {
            return false;
        }
        // A trigger at or before now means the stage is already open, for example a 9:35 beforeEnd
        // stage picked at 9:37, so the service starts at once.
        if (selection.triggerAtMillis <= now) {
            // Written before startForegroundService because onStartCommand reads it as soon as the
            // service starts.
            LiveUpdateService.pendingPayload = payload(snapshot, selection);
            context.startForegroundService(new Intent(context, LiveUpdateService.class));
            return true;
        }
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        // Request code 0 and one fixed intent make every call yield an equal PendingIntent, so
        // arming a new alarm replaces the one armed before.
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, new Intent(context, LiveUpdateAlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // An exact alarm may start a foreground service from the background.
        if (Build.VERSION.SDK_INT < 31 || alarms.canScheduleExactAlarms()) {
            alarms.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, selection.triggerAtMillis, operation);
        } else {
            // Without the exact-alarm permission on API 31 and up, the alarm is inexact and may
            // fire after the stage has begun.
            alarms.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, selection.triggerAtMillis, operation);
        }
        return false;
    }

    static NativeScheduleSnapshot load(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(SNAPSHOT_FILE))) {
            // A missing or unreadable file yields null, so the caller neither starts nor arms
            // anything.
            return (NativeScheduleSnapshot) in.readObject();
        } catch (IOException | ClassNotFoundException noTimetable) {
            return null;
        }
    }

    /**
     * The first enabled stage, from today up to a week ahead, that holds now (its trigger is not
     * after now) or lies ahead, passing over the class of an ended update; null when there is none.
     */
    static ScheduledSelection select(NativeScheduleSnapshot snapshot, long now, LiveUpdatePayload ended) {
        NativeLiveSettings settings = snapshot.settings;
        boolean[] enabled = {settings.liveEnableBeforeClass, settings.liveEnableDuringClass, settings.liveEnableBeforeEnd};
        ZoneId zone = ZoneId.systemDefault();
        LocalDate today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate();
        // Days 0 to 7 cover today and the same weekday a week later, eight days in all.
        for (int day = 0; day <= 7; day++) {
            LocalDate date = today.plusDays(day);
            ArrayList<NativeCourse> courses = coursesOn(snapshot, date, teachingWeek(snapshot, today, date));
            for (int index = 0; index < courses.size(); index++) {
                NativeCourse course = courses.get(index);
                long start = at(date, course.startTime);
                long end = at(date, course.endTime);
                // Both the start instant and the course must match, so the same course on another
                // day is still eligible.
                if (ended != null && ended.startAtMillis == start && ended.currentCourse.equals(course)) {
                    continue;
                }
                // Stage s runs from bounds[s] to bounds[s + 1].
                long[] bounds = {start - settings.liveShowBeforeClassMinutes * 60000L, start, end - snapshot.endReminderLeadMillis, end};
                for (int stage = 0; stage < STAGES.length; stage++) {
                    // For an 8:00 to 9:40 class with 15 min before and a 5 min lead, the bounds
                    // are 7:45, 8:00, 9:35 and 9:40. At 8:10 beforeClass is over, while
                    // duringClass ends after now and is returned with trigger 8:00. A stage with
                    // an empty window, such as beforeEnd with a zero lead, is never picked.
                    if (enabled[stage] && bounds[stage] < bounds[stage + 1] && bounds[stage + 1] > now) {
                        // The next course is taken from the same day only, so the last class of a
                        // day has none.
                        NativeCourse nextCourse = index + 1 < courses.size() ? courses.get(index + 1) : null;
                        return selection(settings, course, nextCourse, STAGES[stage], bounds[stage], date, start, end);
                    }
                }
            }
        }
        return null;
    }

    /**
     * With a semester start: whole weeks since its date, plus 1. Without: currentWeek for this
     * Monday-to-Sunday week, one more for each week after.
     */
    static int teachingWeek(NativeScheduleSnapshot snapshot, LocalDate today, LocalDate date) {
        if (snapshot.semesterStartMillis != null) {
            LocalDate semesterStart = Instant.ofEpochMilli(snapshot.semesterStartMillis).atZone(ZoneId.systemDefault()).toLocalDate();
            // floorDiv keeps days before the semester in week 0 or below: 10 days after the start
            // gives week 2, and 3 days before gives week 0.
            return (int) Math.floorDiv(ChronoUnit.DAYS.between(semesterStart, date), 7L) + 1;
        }
        // This is the Monday of the week that contains today, and date is never before today, so
        // the week count is never negative. From a Wednesday, next week's Tuesday is 8 days past
        // this Monday and gets currentWeek + 1.
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        return snapshot.currentWeek + (int) (ChronoUnit.DAYS.between(monday, date) / 7);
    }

    static ArrayList<NativeCourse> coursesOn(NativeScheduleSnapshot snapshot, LocalDate date, int week) {
        ArrayList<NativeCourse> courses = new ArrayList<>();
        for (Object item : snapshot.courses) {
            NativeCourse course = (NativeCourse) item;
            // Matches dayOfWeek against ISO numbering, 1 for Monday to 7 for Sunday.
            if (course.dayOfWeek == date.getDayOfWeek().getValue() && course.isActiveInWeek(week)) {
                courses.add(course);
            }
        }
        // Sorting by clock time makes select see a day's classes in order and makes the next list
        // entry the next course.
        courses.sort(Comparator.comparingLong(course -> at(date, course.startTime)));
        return courses;
    }

    static long at(LocalDate date, String time) {
        return date.atTime(LocalTime.parse(time, CLOCK)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Adds the progress markers of the course's sections: a break at the end of each section but
     * the last, and a milestone at each section's end, the last being the class end. None when the
     * settings' sections do not cover the course.
     */
    static ScheduledSelection selection(NativeLiveSettings settings, NativeCourse course, NativeCourse nextCourse, String stage, long triggerAtMillis, LocalDate date, long start, long end) {
        long[] breaks = new long[0];
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<String> timeTexts = new ArrayList<>();
        if (course.startSection >= 1 && course.startSection <= course.endSection && course.endSection <= settings.sections.size()) {
            // There is one break per section boundary: sections 1 to 3 give breaks at the ends of
            // sections 1 and 2, labels for those two sections, then End of class.
            breaks = new long[course.endSection - course.startSection];
            for (int section = course.startSection; section < course.endSection; section++) {
                String sectionEnd = ((NativeSectionTime) settings.sections.get(section - 1)).endTime;
                // Offsets are measured from the class start on this date, since classProgress adds
                // them back to the start.
                breaks[section - course.startSection] = at(date, sectionEnd) - start;
                labels.add("End of section " + section);
                timeTexts.add(sectionEnd);
            }
            labels.add("End of class");
            timeTexts.add(course.endTime);
        }
        return new ScheduledSelection(course, nextCourse, stage, triggerAtMillis, start, end, breaks, labels, timeTexts);
    }

    static LiveUpdatePayload payload(NativeScheduleSnapshot snapshot, ScheduledSelection selection) {
        NativeLiveSettings settings = snapshot.settings;
        return new LiveUpdatePayload(selection.currentCourse, selection.nextCourse, selection.stage, selection.startAtMillis, selection.endAtMillis,
                settings.liveShowBeforeClassMinutes * 60000L, snapshot.endReminderLeadMillis, settings.liveEndSecondsCountdownThreshold,
                settings.liveEnableBeforeClass, settings.liveEnableDuringClass, settings.liveEnableBeforeEnd, settings.livePromoteDuringClass,
                settings.liveShowDuringClassNotification, settings.liveShowCountdown, settings.liveShowCourseName, settings.liveShowLocation,
                settings.liveUseShortName, settings.liveHidePrefixText, selection.progressBreakOffsetsMillis,
                selection.progressMilestoneLabels, selection.progressMilestoneTimeTexts);
    }
}
