/*
 * Immutable value for an in-class progress display: a maximum, current units and percent, three
 * display strings and a list of break-point units. The constructor stores its arguments after
 * rejecting a null finalDismissDisplayText or criticalTimeText with an exception, while
 * nextMilestoneDisplayText and breakPointUnits are accepted as given. equals, hashCode and
 * toString read all seven fields, so instances built from equal values compare equal.
 */
package app.schedule;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DuringClassProgress {
    public final int progressMax;
    public final int progressUnits;
    public final int progressPercent;
    /**
     * The only string allowed to be null throughout: equals compares it through areEqual and
     * hashCode maps null to 0.
     */
    public final String nextMilestoneDisplayText;
    public final String finalDismissDisplayText;
    public final String criticalTimeText;
    /**
     * Raw List with no element type; hashCode calls its hashCode directly, so a null list makes
     * hashCode throw even though equals would accept it.
     */
    public final List breakPointUnits;

    public DuringClassProgress(int progressMax, int progressUnits, int progressPercent, String nextMilestoneDisplayText, String finalDismissDisplayText, String criticalTimeText, List breakPointUnits) {
        Intrinsics.checkNotNullParameter(finalDismissDisplayText, "finalDismissDisplayText");
        Intrinsics.checkNotNullParameter(criticalTimeText, "criticalTimeText");
        this.progressMax = progressMax;
        this.progressUnits = progressUnits;
        this.progressPercent = progressPercent;
        this.nextMilestoneDisplayText = nextMilestoneDisplayText;
        this.finalDismissDisplayText = finalDismissDisplayText;
        this.criticalTimeText = criticalTimeText;
        this.breakPointUnits = breakPointUnits;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DuringClassProgress)) {
            return false;
        }
        DuringClassProgress duringClassProgress = (DuringClassProgress) obj;
        // The three int counters are compared first, so a mismatch returns before any string or
        // list comparison runs.
        if (this.progressMax != duringClassProgress.progressMax || this.progressUnits != duringClassProgress.progressUnits || this.progressPercent != duringClassProgress.progressPercent) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextMilestoneDisplayText, duringClassProgress.nextMilestoneDisplayText) || !Intrinsics.areEqual(this.finalDismissDisplayText, duringClassProgress.finalDismissDisplayText) || !Intrinsics.areEqual(this.criticalTimeText, duringClassProgress.criticalTimeText) || !Intrinsics.areEqual(this.breakPointUnits, duringClassProgress.breakPointUnits)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int nextMilestoneHash;
        // Each field is added and the running total multiplied by 31, in declaration order; for
        // progressMax 1 and progressUnits 2 this partial value is (2 + 1 * 31) * 31 = 1023.
        int hashCode = (Integer.hashCode(this.progressUnits) + (Integer.hashCode(this.progressMax) * 31)) * 31;
        if (this.nextMilestoneDisplayText == null) {
            nextMilestoneHash = 0;
        } else {
            nextMilestoneHash = this.nextMilestoneDisplayText.hashCode();
        }
        return this.breakPointUnits.hashCode() + ((this.criticalTimeText.hashCode() + ((this.finalDismissDisplayText.hashCode() + (((Integer.hashCode(this.progressPercent) + hashCode) * 31 + nextMilestoneHash) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "DuringClassProgress(progressMax=" + this.progressMax + ", progressUnits=" + this.progressUnits + ", progressPercent=" + this.progressPercent + ", nextMilestoneDisplayText=" + this.nextMilestoneDisplayText + ", finalDismissDisplayText=" + this.finalDismissDisplayText + ", criticalTimeText=" + this.criticalTimeText + ", breakPointUnits=" + this.breakPointUnits + ")";
    }
}
