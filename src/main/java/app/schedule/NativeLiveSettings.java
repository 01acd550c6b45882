/*
 * Serializable bundle of the live-update preferences: a list of sections, ten boolean display and
 * enable toggles, a before-class time in minutes and an end countdown threshold. The constructor
 * stores every argument unchanged; the class itself reads the values only for equality, hashing
 * and toString. equals and hashCode need sections to be non-null, since both call its methods
 * directly.
 */
package app.schedule;

import java.util.ArrayList;

public final class NativeLiveSettings implements java.io.Serializable {
    /**
     * The caller's ArrayList is stored by reference and stays mutable behind the final field, so
     * changing its contents after construction changes the equals and hashCode results for this
     * object.
     */
    public final ArrayList sections;
    /**
     * The ten boolean toggles are independent; no combination is rejected here.
     */
    public final boolean liveShowCourseName;
    public final boolean liveShowLocation;
    public final boolean liveShowCountdown;
    public final boolean liveEnableBeforeClass;
    public final boolean liveEnableDuringClass;
    public final boolean liveEnableBeforeEnd;
    public final boolean livePromoteDuringClass;
    public final boolean liveShowDuringClassNotification;
    public final boolean liveUseShortName;
    public final boolean liveHidePrefixText;
    /**
     * Held as whole minutes, while the lead times in LiveUpdatePayload are long milliseconds.
     */
    public final int liveShowBeforeClassMinutes;
    public final int liveEndSecondsCountdownThreshold;

    public NativeLiveSettings(ArrayList sections, boolean liveShowCourseName, boolean liveShowLocation, boolean liveShowCountdown, boolean liveEnableBeforeClass, boolean liveEnableDuringClass, boolean liveEnableBeforeEnd, boolean livePromoteDuringClass, boolean liveShowDuringClassNotification, boolean liveUseShortName, boolean liveHidePrefixText, int liveShowBeforeClassMinutes, int liveEndSecondsCountdownThreshold) {
        this.sections = sections;
        this.liveShowCourseName = liveShowCourseName;
        this.liveShowLocation = liveShowLocation;
        this.liveShowCountdown = liveShowCountdown;
        this.liveEnableBeforeClass = liveEnableBeforeClass;
        this.liveEnableDuringClass = liveEnableDuringClass;
        this.liveEnableBeforeEnd = liveEnableBeforeEnd;
        this.livePromoteDuringClass = livePromoteDuringClass;
        this.liveShowDuringClassNotification = liveShowDuringClassNotification;
        this.liveUseShortName = liveUseShortName;
        this.liveHidePrefixText = liveHidePrefixText;
        this.liveShowBeforeClassMinutes = liveShowBeforeClassMinutes;
        this.liveEndSecondsCountdownThreshold = liveEndSecondsCountdownThreshold;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeLiveSettings)) {
            return false;
        }
        NativeLiveSettings nativeLiveSettings = (NativeLiveSettings) obj;
        // sections comes first and uses ArrayList.equals, which compares element by element in
        // order, so two lists with the same entries in a different order make the settings
        // unequal.
        return this.sections.equals(nativeLiveSettings.sections) && this.liveShowCourseName == nativeLiveSettings.liveShowCourseName && this.liveShowLocation == nativeLiveSettings.liveShowLocation && this.liveShowCountdown == nativeLiveSettings.liveShowCountdown && this.liveEnableBeforeClass == nativeLiveSettings.liveEnableBeforeClass && this.liveEnableDuringClass == nativeLiveSettings.liveEnableDuringClass && this.liveEnableBeforeEnd == nativeLiveSettings.liveEnableBeforeEnd && this.livePromoteDuringClass == nativeLiveSettings.livePromoteDuringClass && this.liveShowDuringClassNotification == nativeLiveSettings.liveShowDuringClassNotification && this.liveUseShortName == nativeLiveSettings.liveUseShortName && this.liveHidePrefixText == nativeLiveSettings.liveHidePrefixText && this.liveShowBeforeClassMinutes == nativeLiveSettings.liveShowBeforeClassMinutes && this.liveEndSecondsCountdownThreshold == nativeLiveSettings.liveEndSecondsCountdownThreshold;
    }

    public final int hashCode() {
        // The threshold is added last with no multiplier and the minutes value is multiplied by 31
        // once, so raising the threshold by 1 raises the hash by 1 and raising the minutes by 1
        // raises it by 31, ignoring overflow.
        return Integer.hashCode(this.liveEndSecondsCountdownThreshold) + ((Integer.hashCode(this.liveShowBeforeClassMinutes) + T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(T.a_2.i(this.sections.hashCode() * 31, 31, this.liveShowCourseName), 31, this.liveShowLocation), 31, this.liveShowCountdown), 31, this.liveEnableBeforeClass), 31, this.liveEnableDuringClass), 31, this.liveEnableBeforeEnd), 31, this.livePromoteDuringClass), 31, this.liveShowDuringClassNotification), 31, this.liveUseShortName), 31, this.liveHidePrefixText)) * 31);
    }

    public final String toString() {
        // Prints sections through the list's own toString, so element text depends on the
        // elements' toString methods.
        return "NativeLiveSettings(sections=" + this.sections + ", liveShowCourseName=" + this.liveShowCourseName + ", liveShowLocation=" + this.liveShowLocation + ", liveShowCountdown=" + this.liveShowCountdown + ", liveEnableBeforeClass=" + this.liveEnableBeforeClass + ", liveEnableDuringClass=" + this.liveEnableDuringClass + ", liveEnableBeforeEnd=" + this.liveEnableBeforeEnd + ", livePromoteDuringClass=" + this.livePromoteDuringClass + ", liveShowDuringClassNotification=" + this.liveShowDuringClassNotification + ", liveUseShortName=" + this.liveUseShortName + ", liveHidePrefixText=" + this.liveHidePrefixText + ", liveShowBeforeClassMinutes=" + this.liveShowBeforeClassMinutes + ", liveEndSecondsCountdownThreshold=" + this.liveEndSecondsCountdownThreshold + ")";
    }
}
