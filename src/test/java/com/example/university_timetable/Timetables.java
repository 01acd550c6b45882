/*
 * Builds timetables in the shape the front end hands in, and moves the clock the app code reads,
 * for the Robolectric tests. course takes its start and end times from a fixed six-section day.
 * settings and snapshot wrap courses with the same lead, countdown threshold and end-reminder
 * values. at and setNow turn a date and clock time into epoch milliseconds in the JVM's default
 * zone.
 */
package com.example.university_timetable;

import android.os.SystemClock;

import app.schedule.NativeCourse;
import app.schedule.NativeLiveSettings;
import app.schedule.NativeScheduleSnapshot;
import app.schedule.NativeSectionTime;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;

/** Timetables as the front end hands them in, and the clock that the app code reads under Robolectric. */
public final class Timetables {
    /** A Wednesday. */
    public static final LocalDate WEDNESDAY = LocalDate.of(2027, 3, 3);

    /** Sections 1-2 in the morning, with a 10-minute break, 3-4 before noon, 5-6 in the afternoon. */
    public static ArrayList<NativeSectionTime> sections() {
        // Every call builds a new list, so a timetable that changes its list leaves the others as
        // they are.
        return new ArrayList<>(Arrays.asList(new NativeSectionTime("8:00", "8:45"), new NativeSectionTime("8:55", "9:40"),
                new NativeSectionTime("10:00", "10:45"), new NativeSectionTime("10:55", "11:40"),
                new NativeSectionTime("14:00", "14:45"), new NativeSectionTime("14:55", "15:40")));
    }

    public static NativeCourse course(String name, int dayOfWeek, int startSection, int endSection) {
        return course(name, dayOfWeek, startSection, endSection, false, false);
    }

    public static NativeCourse course(String name, int dayOfWeek, int startSection, int endSection, boolean oddWeeks, boolean evenWeeks) {
        // Sections are numbered from 1, so section n is index n - 1. A section above 6 throws
        // IndexOutOfBoundsException, which is why a course beyond the six sections has to be built
        // directly.
        NativeSectionTime start = sections().get(startSection - 1);
        NativeSectionTime end = sections().get(endSection - 1);
        // The room is built from the name length: "Algorithms" has 10 letters, giving "Room 1001".
        // Every course runs in weeks 1 to 16.
        return new NativeCourse(name, name, null, "Dr. Lee", "Room " + name.length() + "01", dayOfWeek, startSection, endSection,
                start.startTime, end.endTime, 1, 16, oddWeeks, evenWeeks, null);
    }

    /** Every stage on, with a 15-minute lead before class and a seconds countdown under 60 s. */
    public static NativeLiveSettings settings(boolean beforeClass, boolean duringClass, boolean beforeEnd) {
        // The last two values are the 15-minute lead and the 60-second countdown threshold; the
        // scheduler test expects them as 15 * 60000 ms and 60.
        return new NativeLiveSettings(sections(), true, true, true, beforeClass, duringClass, beforeEnd, true, true, false, false, 15, 60);
    }

    /** Week 1 now, no semester start, the end reminder 5 minutes before the end. */
    public static NativeScheduleSnapshot snapshot(NativeLiveSettings settings, NativeCourse... courses) {
        return new NativeScheduleSnapshot(1, null, 5 * 60000L, new ArrayList<>(Arrays.asList(courses)), settings);
    }

    public static long at(LocalDate date, String time) {
        // LocalTime.parse accepts both "08:20" and "09:40:31", so a test can step within a minute.
        return date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Moves the clock that System.currentTimeMillis gives the instrumented app packages. */
    public static long setNow(LocalDate date, String time) {
        long now = at(date, time);
        // Returns the epoch milliseconds it set, so a caller can reuse the same instant.
        SystemClock.setCurrentTimeMillis(now);
        return now;
    }
}
