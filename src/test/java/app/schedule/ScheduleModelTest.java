/*
 * Checks two model rules: which teaching weeks a course is active in, and that snapshots, courses,
 * selections and payloads compare and hash by content.
 */
package app.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class ScheduleModelTest {
    private static NativeCourse course(int startWeek, int endWeek, boolean oddWeeks, boolean evenWeeks, String note) {
        // Only the week range, the odd and even flags and the note vary between calls, so any
        // difference in equality comes from those.
        return new NativeCourse("c1", "Algorithms", null, "Dr. Lee", "Room 101", 3, 1, 2, "8:00", "9:40", startWeek, endWeek, oddWeeks, evenWeeks, note);
    }

    @Test
    public void activeWeeksKeepToTheRangeAndToOddOrEvenWeeks() {
        NativeCourse everyWeek = course(3, 16, false, false, null);
        assertFalse(everyWeek.isActiveInWeek(2));
        // Both ends of the range count: weeks 3 and 16 are active, while 2 and 17 are not.
        assertTrue(everyWeek.isActiveInWeek(3));
        assertTrue(everyWeek.isActiveInWeek(16));
        assertFalse(everyWeek.isActiveInWeek(17));
        // With only the odd flag set, week 5 is active and 6 is not; with neither flag set, every
        // week in range counts.
        assertTrue(course(1, 16, true, false, null).isActiveInWeek(5));
        assertFalse(course(1, 16, true, false, null).isActiveInWeek(6));
        assertTrue(course(1, 16, false, true, null).isActiveInWeek(6));
        assertFalse(course(1, 16, false, true, null).isActiveInWeek(5));
    }

    @Test
    public void equalDataIsEqualAndHashesAlikeWhileAChangedFieldDiffers() {
        NativeLiveSettings settings = new NativeLiveSettings(new ArrayList<>(Arrays.asList(new NativeSectionTime("8:00", "8:45"))),
                true, true, true, true, true, true, false, true, false, false, 15, 60);
        NativeScheduleSnapshot snapshot = new NativeScheduleSnapshot(1, null, 300000L, new ArrayList<>(Arrays.asList(course(1, 16, false, false, null))), settings);
        // Built from a separate but equal list, so equality cannot rest on sharing the same list.
        NativeScheduleSnapshot same = new NativeScheduleSnapshot(1, null, 300000L, new ArrayList<>(Arrays.asList(course(1, 16, false, false, null))), settings);
        assertEquals(snapshot, same);
        assertEquals(snapshot.hashCode(), same.hashCode());

        NativeScheduleSnapshot otherNote = new NativeScheduleSnapshot(1, null, 300000L, new ArrayList<>(Arrays.asList(course(1, 16, false, false, "lab"))), settings);
        // A note alone changes both equality and the hash code.
        assertNotEquals(snapshot, otherNote);
        assertNotEquals(snapshot.hashCode(), otherNote.hashCode());
        // Swapping the odd and even flags is expected to change the hash, which the hash contract
        // alone would not require.
        assertNotEquals(course(1, 16, true, false, null).hashCode(), course(1, 16, false, true, null).hashCode());

        // Offset arrays are compared by content, as they are hashed.
        NativeCourse course = course(1, 16, false, false, null);
        assertEquals(new ScheduledSelection(course, null, "during", 1L, 2L, 3L, new long[] {600000L}, new ArrayList<>(), new ArrayList<>()),
                new ScheduledSelection(course, null, "during", 1L, 2L, 3L, new long[] {600000L}, new ArrayList<>(), new ArrayList<>()));
        assertEquals(payload(course, new long[] {600000L}), payload(course, new long[] {600000L}));
        // One differing break offset is enough to make payloads unequal.
        assertNotEquals(payload(course, new long[] {600000L}), payload(course, new long[] {900000L}));
    }

    private static LiveUpdatePayload payload(NativeCourse course, long[] breakOffsets) {
        return new LiveUpdatePayload(course, null, "during", 2L, 3L, 900000L, 300000L, 60, true, true, true, false, true, true, true, true, false, false,
                breakOffsets, new ArrayList<>(), new ArrayList<>());
    }
}
