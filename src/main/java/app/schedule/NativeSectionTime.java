/*
 * Immutable start and end time strings for one section, with value equality, hashing and toString
 * over both.
 */
package app.schedule;

import kotlin.jvm.internal.Intrinsics;

public final class NativeSectionTime implements java.io.Serializable {
    public final String startTime;
    public final String endTime;

    public NativeSectionTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeSectionTime)) {
            return false;
        }
        NativeSectionTime nativeSectionTime = (NativeSectionTime) obj;
        // areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.startTime, nativeSectionTime.startTime) || !Intrinsics.areEqual(this.endTime, nativeSectionTime.endTime)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Only startTime is multiplied by 31, so swapping start and end usually changes the hash;
        // both strings must be non-null here, though equals accepts nulls through areEqual.
        return this.endTime.hashCode() + (this.startTime.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeSectionTime(startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(")");
        return sb.toString();
    }
}
