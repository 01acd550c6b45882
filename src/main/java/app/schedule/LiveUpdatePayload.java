/*
 * Immutable bundle of everything one live update carries: the current course and an optional next
 * course, a stage string, start and end times, two lead times, an end countdown threshold, ten
 * display and enable flags, and progress break offsets with matching label and time-text lists.
 * The constructor stores every argument as given without validation. Value equality needs
 * currentCourse, stage and both lists to be non-null, because equals and hashCode dereference them
 * directly, while nextCourse may be null. The offset array is compared and hashed by content.
 */
package app.schedule;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LiveUpdatePayload {
    public final NativeCourse currentCourse;
    /**
     * The three enable flags are stored independently, so any combination, including all false, is
     * accepted.
     */
    public final boolean enableBeforeClass;
    public final boolean enableDuringClass;
    public final boolean enableBeforeEnd;
    public final boolean promoteDuringClass;
    public final boolean showNotificationDuringClass;
    public final boolean showCountdown;
    public final boolean showCourseNameInIsland;
    public final boolean showLocationInIsland;
    public final boolean useShortNameInIsland;
    public final boolean hidePrefixText;
    /**
     * Arrays have identity-based equals and hashCode, so this field goes through Arrays.equals,
     * Arrays.hashCode and Arrays.toString in this class; two payloads holding separate arrays with
     * the same offsets still compare equal.
     */
    public final long[] progressBreakOffsetsMillis;
    /**
     * Declared as Object but only assigned from the List constructor parameter, so equals and
     * hashCode still dispatch to the list's element-wise, order-sensitive implementations.
     */
    public final Object progressMilestoneLabels;
    public final Object progressMilestoneTimeTexts;
    /**
     * The only nullable reference in equality: equals uses areEqual and hashCode substitutes 0
     * when it is null.
     */
    public final NativeCourse nextCourse;
    public final String stage;
    public final long startAtMillis;
    public final long endAtMillis;
    public final long beforeClassLeadMillis;
    public final long endReminderLeadMillis;
    public final int endSecondsCountdownThreshold;

    /**
     * Parameter order differs from field declaration order; the hash chain and toString follow the
     * parameter order, so a new field has to be placed consistently in all three.
     */
    public LiveUpdatePayload(NativeCourse currentCourse, NativeCourse nextCourse, String stage, long startAtMillis, long endAtMillis, long beforeClassLeadMillis, long endReminderLeadMillis, int endSecondsCountdownThreshold, boolean enableBeforeClass, boolean enableDuringClass, boolean enableBeforeEnd, boolean promoteDuringClass, boolean showNotificationDuringClass, boolean showCountdown, boolean showCourseNameInIsland, boolean showLocationInIsland, boolean useShortNameInIsland, boolean hidePrefixText, long[] progressBreakOffsetsMillis, List progressMilestoneLabels, List progressMilestoneTimeTexts) {
        this.currentCourse = currentCourse;
        this.nextCourse = nextCourse;
        this.stage = stage;
        this.startAtMillis = startAtMillis;
        this.endAtMillis = endAtMillis;
        this.beforeClassLeadMillis = beforeClassLeadMillis;
        this.endReminderLeadMillis = endReminderLeadMillis;
        this.endSecondsCountdownThreshold = endSecondsCountdownThreshold;
        this.enableBeforeClass = enableBeforeClass;
        this.enableDuringClass = enableDuringClass;
        this.enableBeforeEnd = enableBeforeEnd;
        this.promoteDuringClass = promoteDuringClass;
        this.showNotificationDuringClass = showNotificationDuringClass;
        this.showCountdown = showCountdown;
        this.showCourseNameInIsland = showCourseNameInIsland;
        this.showLocationInIsland = showLocationInIsland;
        this.useShortNameInIsland = useShortNameInIsland;
        this.hidePrefixText = hidePrefixText;
        this.progressBreakOffsetsMillis = progressBreakOffsetsMillis;
        this.progressMilestoneLabels = progressMilestoneLabels;
        this.progressMilestoneTimeTexts = progressMilestoneTimeTexts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveUpdatePayload)) {
            return false;
        }
        LiveUpdatePayload liveUpdatePayload = (LiveUpdatePayload) obj;
        // currentCourse is compared with a direct equals call, so a null currentCourse throws here
        // rather than returning false.
        if (!this.currentCourse.equals(liveUpdatePayload.currentCourse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextCourse, liveUpdatePayload.nextCourse)) {
            return false;
        }
        // Cheap primitive and boolean comparisons sit between stage and the array and list checks;
        // && stops at the first mismatch.
        return this.stage.equals(liveUpdatePayload.stage) && this.startAtMillis == liveUpdatePayload.startAtMillis && this.endAtMillis == liveUpdatePayload.endAtMillis && this.beforeClassLeadMillis == liveUpdatePayload.beforeClassLeadMillis && this.endReminderLeadMillis == liveUpdatePayload.endReminderLeadMillis && this.endSecondsCountdownThreshold == liveUpdatePayload.endSecondsCountdownThreshold && this.enableBeforeClass == liveUpdatePayload.enableBeforeClass && this.enableDuringClass == liveUpdatePayload.enableDuringClass && this.enableBeforeEnd == liveUpdatePayload.enableBeforeEnd && this.promoteDuringClass == liveUpdatePayload.promoteDuringClass && this.showNotificationDuringClass == liveUpdatePayload.showNotificationDuringClass && this.showCountdown == liveUpdatePayload.showCountdown && this.showCourseNameInIsland == liveUpdatePayload.showCourseNameInIsland && this.showLocationInIsland == liveUpdatePayload.showLocationInIsland && this.useShortNameInIsland == liveUpdatePayload.useShortNameInIsland && this.hidePrefixText == liveUpdatePayload.hidePrefixText && Arrays.equals(this.progressBreakOffsetsMillis, liveUpdatePayload.progressBreakOffsetsMillis) && this.progressMilestoneLabels.equals(liveUpdatePayload.progressMilestoneLabels) && this.progressMilestoneTimeTexts.equals(liveUpdatePayload.progressMilestoneTimeTexts);
    }

    public final int hashCode() {
        // Starts the 31-based chain from currentCourse; with nextCourse null and a currentCourse
        // hash of 1, the next step yields (0 + 31) * 31 = 961 before stage's hash is added.
        int hashCode = this.currentCourse.hashCode() * 31;
        return this.progressMilestoneTimeTexts.hashCode() + ((this.progressMilestoneLabels.hashCode() + ((Arrays.hashCode(this.progressBreakOffsetsMillis) + T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i((Integer.hashCode(this.endSecondsCountdownThreshold) + ((Long.hashCode(this.endReminderLeadMillis) + ((Long.hashCode(this.beforeClassLeadMillis) + ((Long.hashCode(this.endAtMillis) + ((Long.hashCode(this.startAtMillis) + ((this.stage.hashCode() + (((this.nextCourse == null ? 0 : this.nextCourse.hashCode()) + hashCode) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31, 31, this.enableBeforeClass), 31, this.enableDuringClass), 31, this.enableBeforeEnd), 31, this.promoteDuringClass), 31, this.showNotificationDuringClass), 31, this.showCountdown), 31, this.showCourseNameInIsland), 31, this.showLocationInIsland), 31, this.useShortNameInIsland), 31, this.hidePrefixText)) * 31)) * 31);
    }

    public final String toString() {
        // Offsets print through Arrays.toString so their values appear rather than an array
        // identity string.
        return "LiveUpdatePayload(currentCourse=" + this.currentCourse + ", nextCourse=" + this.nextCourse + ", stage=" + this.stage + ", startAtMillis=" + this.startAtMillis + ", endAtMillis=" + this.endAtMillis + ", beforeClassLeadMillis=" + this.beforeClassLeadMillis + ", endReminderLeadMillis=" + this.endReminderLeadMillis + ", endSecondsCountdownThreshold=" + this.endSecondsCountdownThreshold + ", enableBeforeClass=" + this.enableBeforeClass + ", enableDuringClass=" + this.enableDuringClass + ", enableBeforeEnd=" + this.enableBeforeEnd + ", promoteDuringClass=" + this.promoteDuringClass + ", showNotificationDuringClass=" + this.showNotificationDuringClass + ", showCountdown=" + this.showCountdown + ", showCourseNameInIsland=" + this.showCourseNameInIsland + ", showLocationInIsland=" + this.showLocationInIsland + ", useShortNameInIsland=" + this.useShortNameInIsland + ", hidePrefixText=" + this.hidePrefixText + ", progressBreakOffsetsMillis=" + Arrays.toString(this.progressBreakOffsetsMillis) + ", progressMilestoneLabels=" + this.progressMilestoneLabels + ", progressMilestoneTimeTexts=" + this.progressMilestoneTimeTexts + ")";
    }
}
