/*
 * One timetable course entry: identifiers and names, teacher, location, weekday, section range,
 * start and end time strings, an inclusive week range with odd and even week flags, and a note.
 * isActiveInWeek is its only logic, deciding from the week range and parity flags whether the
 * course runs in a given week. equals compares all fifteen fields null-tolerantly, while hashCode
 * tolerates null only in shortName and note.
 */
package app.schedule;

import kotlin.jvm.internal.Intrinsics;

public final class NativeCourse implements java.io.Serializable {
    public final String courseId;
    public final String courseName;
    /**
     * May be null; hashCode substitutes 0 for it, as it does for note.
     */
    public final String shortName;
    public final String teacher;
    public final String location;
    public final int dayOfWeek;
    public final int startSection;
    public final int endSection;
    public final String startTime;
    public final String endTime;
    public final int startWeek;
    public final int endWeek;
    public final boolean isOddWeek;
    public final boolean isEvenWeek;
    public final String note;

    public NativeCourse(String courseId, String courseName, String shortName, String teacher, String location, int dayOfWeek, int startSection, int endSection, String startTime, String endTime, int startWeek, int endWeek, boolean isOddWeek, boolean isEvenWeek, String note) {
        this.courseId = courseId;
        this.courseName = courseName;
        this.shortName = shortName;
        this.teacher = teacher;
        this.location = location;
        this.dayOfWeek = dayOfWeek;
        this.startSection = startSection;
        this.endSection = endSection;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startWeek = startWeek;
        this.endWeek = endWeek;
        this.isOddWeek = isOddWeek;
        this.isEvenWeek = isEvenWeek;
        this.note = note;
    }

    /**
     * Both week bounds are inclusive, and the parity flags then filter further. With weeks 1 to 16
     * and isOddWeek set, week 3 passes, week 4 fails the parity check and week 17 fails the range;
     * with both flags set every week fails, and with neither every in-range week passes.
     */
    public final boolean isActiveInWeek(int week) {
        boolean inRange = week >= this.startWeek && week <= this.endWeek;
        if (!inRange) {
            return false;
        }
        // For a negative week an odd value gives a remainder of -1, which is still non-zero, so
        // the parity tests treat it as odd.
        if (this.isOddWeek && week % 2 == 0) {
            return false;
        }
        if (this.isEvenWeek && week % 2 != 0) {
            return false;
        }
        return true;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeCourse)) {
            return false;
        }
        NativeCourse nativeCourse = (NativeCourse) obj;
        // Fields are compared with areEqual or ==, so null strings on both sides count as equal.
        if (!Intrinsics.areEqual(this.courseId, nativeCourse.courseId) || !Intrinsics.areEqual(this.courseName, nativeCourse.courseName) || !Intrinsics.areEqual(this.shortName, nativeCourse.shortName) || !Intrinsics.areEqual(this.teacher, nativeCourse.teacher) || !Intrinsics.areEqual(this.location, nativeCourse.location) || this.dayOfWeek != nativeCourse.dayOfWeek || this.startSection != nativeCourse.startSection || this.endSection != nativeCourse.endSection || !Intrinsics.areEqual(this.startTime, nativeCourse.startTime) || !Intrinsics.areEqual(this.endTime, nativeCourse.endTime) || this.startWeek != nativeCourse.startWeek || this.endWeek != nativeCourse.endWeek || this.isOddWeek != nativeCourse.isOddWeek || this.isEvenWeek != nativeCourse.isEvenWeek) {
            return false;
        }
        if (!Intrinsics.areEqual(this.note, nativeCourse.note)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // courseName, courseId, teacher, location, startTime and endTime are dereferenced directly
        // in this chain, so any of them being null makes hashCode throw.
        int hashCode = (this.courseName.hashCode() + (this.courseId.hashCode() * 31)) * 31;
        int noteHash = 0;
        int hashCode2 = (this.location.hashCode() + ((this.teacher.hashCode() + ((hashCode + (this.shortName == null ? 0 : this.shortName.hashCode())) * 31)) * 31)) * 31;
        int hashCode3 = (this.endTime.hashCode() + ((this.startTime.hashCode() + ((Integer.hashCode(this.endSection) + ((Integer.hashCode(this.startSection) + ((Integer.hashCode(this.dayOfWeek) + hashCode2) * 31)) * 31)) * 31)) * 31)) * 31;
        if (this.note != null) {
            noteHash = this.note.hashCode();
        }
        return noteHash + T.a_2.i(T.a_2.i((Integer.hashCode(this.endWeek) + ((Integer.hashCode(this.startWeek) + hashCode3) * 31)) * 31, 31, this.isOddWeek), 31, this.isEvenWeek);
    }

    public final String toString() {
        return "NativeCourse(id=" + this.courseId + ", name=" + this.courseName + ", shortName=" + this.shortName + ", teacher=" + this.teacher + ", location=" + this.location + ", dayOfWeek=" + this.dayOfWeek + ", startSection=" + this.startSection + ", endSection=" + this.endSection + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", startWeek=" + this.startWeek + ", endWeek=" + this.endWeek + ", isOddWeek=" + this.isOddWeek + ", isEvenWeek=" + this.isEvenWeek + ", note=" + this.note + ")";
    }
}
