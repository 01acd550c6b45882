/*
 * Immutable pair of a stage string and a millisecond trigger time, with equality, hashing and a
 * readable toString over both fields.
 */
package app.schedule;

import kotlin.jvm.internal.Intrinsics;

public final class FutureStageTrigger {
    public final String stage;
    public final long triggerAtMillis;
    public FutureStageTrigger(String stage, long triggerAtMillis) {
        this.stage = stage;
        this.triggerAtMillis = triggerAtMillis;
    }
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FutureStageTrigger)) {
            return false;
        }
        FutureStageTrigger futureStageTrigger = (FutureStageTrigger) obj;
        if (!Intrinsics.areEqual(this.stage, futureStageTrigger.stage) || this.triggerAtMillis != futureStageTrigger.triggerAtMillis) {
            return false;
        }
        return true;
    }
    public final int hashCode() {
        // stage.hashCode() * 31 plus Long.hashCode(triggerAtMillis); for a time of 1000 the second
        // term is 1000, since Long.hashCode folds the high 32 bits into the low ones. A null stage
        // throws here though equals accepts it.
        return Long.hashCode(this.triggerAtMillis) + (this.stage.hashCode() * 31);
    }
    public final String toString() {
        StringBuilder sb = new StringBuilder("FutureStageTrigger(stage=");
        sb.append(this.stage);
        sb.append(", triggerAtMillis=");
        sb.append(this.triggerAtMillis);
        sb.append(")");
        return sb.toString();
    }
}
