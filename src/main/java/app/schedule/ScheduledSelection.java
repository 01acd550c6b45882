/*
 * Immutable record of a current course, an optional next course, a stage string, a trigger
 * timestamp, start and end timestamps, and progress break offsets with label and time-text lists.
 * Its fields besides triggerAtMillis line up with the course, stage, time and progress fields of
 * LiveUpdatePayload, and its ArrayList fields satisfy that class's List parameters. equals and
 * hashCode need currentCourse, stage and both lists to be non-null.
 */
package app.schedule;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ScheduledSelection {
    public final NativeCourse currentCourse;
    public final NativeCourse nextCourse;
    public final String stage;
    public final long triggerAtMillis;
    public final long startAtMillis;
    public final long endAtMillis;
    /**
     * Compared with Arrays.equals and hashed with Arrays.hashCode, so two selections holding
     * distinct arrays with the same offsets are equal.
     */
    public final long[] progressBreakOffsetsMillis;
    public final ArrayList progressMilestoneLabels;
    public final ArrayList progressMilestoneTimeTexts;

    public ScheduledSelection(NativeCourse currentCourse, NativeCourse nextCourse, String stage, long triggerAtMillis, long startAtMillis, long endAtMillis, long[] progressBreakOffsetsMillis, ArrayList progressMilestoneLabels, ArrayList progressMilestoneTimeTexts) {
        this.currentCourse = currentCourse;
        this.nextCourse = nextCourse;
        this.stage = stage;
        this.triggerAtMillis = triggerAtMillis;
        this.startAtMillis = startAtMillis;
        this.endAtMillis = endAtMillis;
        this.progressBreakOffsetsMillis = progressBreakOffsetsMillis;
        this.progressMilestoneLabels = progressMilestoneLabels;
        this.progressMilestoneTimeTexts = progressMilestoneTimeTexts;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduledSelection)) {
            return false;
        }
        ScheduledSelection scheduledSelection = (ScheduledSelection) obj;
        if (!this.currentCourse.equals(scheduledSelection.currentCourse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextCourse, scheduledSelection.nextCourse)) {
            return false;
        }
        // triggerAtMillis takes part in equality, so two selections identical except for trigger
        // time are different.
        return this.stage.equals(scheduledSelection.stage) && this.triggerAtMillis == scheduledSelection.triggerAtMillis && this.startAtMillis == scheduledSelection.startAtMillis && this.endAtMillis == scheduledSelection.endAtMillis && Arrays.equals(this.progressBreakOffsetsMillis, scheduledSelection.progressBreakOffsetsMillis) && this.progressMilestoneLabels.equals(scheduledSelection.progressMilestoneLabels) && this.progressMilestoneTimeTexts.equals(scheduledSelection.progressMilestoneTimeTexts);
    }

    public final int hashCode() {
        int hashCode = this.currentCourse.hashCode() * 31;
        // With a currentCourse hash of 1 and nextCourse null the chain reaches (0 + 31) * 31 = 961
        // before stage, then continues through each time, the array and both lists.
        return this.progressMilestoneTimeTexts.hashCode() + ((this.progressMilestoneLabels.hashCode() + ((Arrays.hashCode(this.progressBreakOffsetsMillis) + ((Long.hashCode(this.endAtMillis) + ((Long.hashCode(this.startAtMillis) + ((Long.hashCode(this.triggerAtMillis) + ((this.stage.hashCode() + (((this.nextCourse == null ? 0 : this.nextCourse.hashCode()) + hashCode) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // Arrays.toString prints the offset values instead of an array identity string.
        return "ScheduledSelection(currentCourse=" + this.currentCourse + ", nextCourse=" + this.nextCourse + ", stage=" + this.stage + ", triggerAtMillis=" + this.triggerAtMillis + ", startAtMillis=" + this.startAtMillis + ", endAtMillis=" + this.endAtMillis + ", progressBreakOffsetsMillis=" + Arrays.toString(this.progressBreakOffsetsMillis) + ", progressMilestoneLabels=" + this.progressMilestoneLabels + ", progressMilestoneTimeTexts=" + this.progressMilestoneTimeTexts + ")";
    }
}
