/*
 * Serializable top-level snapshot combining the current week, an optional semester start time, the
 * end reminder lead, the course list and a NativeLiveSettings. Equality and hashing cover all five
 * fields, with the semester start as the only nullable one.
 */
package app.schedule;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NativeScheduleSnapshot implements java.io.Serializable {
    public final int currentWeek;
    /**
     * Boxed so that an absent start is null; areEqual compares values, not Long object identity.
     */
    public final Long semesterStartMillis;
    public final long endReminderLeadMillis;
    public final ArrayList courses;
    public final NativeLiveSettings settings;

    public NativeScheduleSnapshot(int currentWeek, Long semesterStartMillis, long endReminderLeadMillis, ArrayList courses, NativeLiveSettings settings) {
        this.currentWeek = currentWeek;
        this.semesterStartMillis = semesterStartMillis;
        this.endReminderLeadMillis = endReminderLeadMillis;
        this.courses = courses;
        this.settings = settings;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeScheduleSnapshot)) {
            return false;
        }
        NativeScheduleSnapshot nativeScheduleSnapshot = (NativeScheduleSnapshot) obj;
        if (this.currentWeek != nativeScheduleSnapshot.currentWeek) {
            return false;
        }
        if (!Intrinsics.areEqual(this.semesterStartMillis, nativeScheduleSnapshot.semesterStartMillis)) {
            return false;
        }
        if (this.endReminderLeadMillis != nativeScheduleSnapshot.endReminderLeadMillis) {
            return false;
        }
        // The course list and settings are compared last, after the cheaper primitive checks; both
        // must be non-null.
        if (!this.courses.equals(nativeScheduleSnapshot.courses) || !this.settings.equals(nativeScheduleSnapshot.settings)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = Integer.hashCode(this.currentWeek) * 31;
        // A null start hashes to 0, the same as Long.hashCode(0L), so null and a start of 0 share
        // a hash while equals still tells them apart.
        int semesterStartHash = this.semesterStartMillis == null ? 0 : this.semesterStartMillis.hashCode();
        return this.settings.hashCode() + ((this.courses.hashCode() + ((Long.hashCode(this.endReminderLeadMillis) + ((hashCode + semesterStartHash) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "NativeScheduleSnapshot(currentWeek=" + this.currentWeek + ", semesterStartMillis=" + this.semesterStartMillis + ", endReminderLeadMillis=" + this.endReminderLeadMillis + ", courses=" + this.courses + ", settings=" + this.settings + ")";
    }
}
