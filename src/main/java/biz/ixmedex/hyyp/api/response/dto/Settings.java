/*
 * Holds a user's settings as a serializable value object: notification category toggles, login and
 * PIN choices, alarm sound and volume, an emergency number and a notification storage limit. Most
 * members are plain accessors, and two add logic. The storage limit getter maps an unset value of
 * 0 to 250, and setting the alarm volume also sets the violation-tone flag. serialVersionUID is
 * fixed at 1, so Java serialization uses that value instead of computing one from the class shape.
 */
package biz.ixmedex.hyyp.api.response.dto;

import java.io.Serializable;

public class Settings implements Serializable {
    static final long serialVersionUID = 1L;

    private boolean emergencyNotifications;
    private boolean userNotifications;
    private boolean troubleNotifications;
    private boolean informationNotifications;
    private boolean useNfcFunctionality;
    private boolean testReportNotifications;
    private boolean stayLoggedIn;
    private boolean disableUseOfPins;
    /**
     * Written both directly through setIsViolationToneOff and as a side effect of setAlarmVolume,
     * so whichever call runs last decides its value.
     */
    private boolean isViolationToneOff;
    private String alarmSoundPreference;
    private String emergencyNumber;
    /**
     * Primitive, so it is 0 until set, and the getter treats 0 as unset.
     */
    private int notificationsStorageLimit;
    /**
     * Boxed, so getAlarmVolume returns null until setAlarmVolume has run, and callers that unbox
     * it must allow for that.
     */
    private Integer alarmVolume;

    public boolean isEmergencyNotifications() {
        return emergencyNotifications;
    }

    public void setEmergencyNotifications(boolean emergencyNotifications) {
        this.emergencyNotifications = emergencyNotifications;
    }

    public boolean isUserNotifications() {
        return userNotifications;
    }

    public void setUserNotifications(boolean userNotifications) {
        this.userNotifications = userNotifications;
    }

    public boolean isTroubleNotifications() {
        return troubleNotifications;
    }

    public void setTroubleNotifications(boolean troubleNotifications) {
        this.troubleNotifications = troubleNotifications;
    }

    public boolean isInformationNotifications() {
        return informationNotifications;
    }

    public void setInformationNotifications(boolean informationNotifications) {
        this.informationNotifications = informationNotifications;
    }


    public boolean isTestReportNotifications() {
        return testReportNotifications;
    }

    public void setTestReportNotifications(boolean testReportNotifications) {
        this.testReportNotifications = testReportNotifications;
    }


    public boolean isStayLoggedIn() {
        return stayLoggedIn;
    }

    public void setStayLoggedIn(boolean stayLoggedIn) {
        this.stayLoggedIn = stayLoggedIn;
    }

    public String getEmergencyNumber() {
        return emergencyNumber;
    }

    public void setEmergencyNumber(String emergencyNumber) {
        this.emergencyNumber = emergencyNumber;
    }

    public boolean isDisableUseOfPins() {
        return disableUseOfPins;
    }

    public void setDisableUseOfPins(boolean disableUseOfPins) {
        this.disableUseOfPins = disableUseOfPins;
    }


    /**
     * A stored 0 is read as unset and replaced by 250, while a stored 100 is returned as 100.
     * Negative values pass through unchanged. The result is boxed but never null here.
     */
    public Integer getNotificationsStorageLimit() {
        if (notificationsStorageLimit == 0) {
            return 250;
        }
        return notificationsStorageLimit;
    }

    public void setNotificationsStorageLimit(int notificationsStorageLimit) {
        this.notificationsStorageLimit = notificationsStorageLimit;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public String toString() {
        return "Settings{" +
                "emergencyNotifications=" + emergencyNotifications +
                ", userNotifications=" + userNotifications +
                ", troubleNotifications=" + troubleNotifications +
                ", informationNotifications=" + informationNotifications +
                ", useNfcFunctionality=" + useNfcFunctionality +
                ", stayLoggedIn=" + stayLoggedIn +
                ", disableUseOfPins=" + disableUseOfPins +
                ", isViolationToneOff=" + isViolationToneOff +
                ", alarmSoundPreference=" + alarmSoundPreference +
                ", emergencyNumber='" + emergencyNumber + '\'' +
                ", notificationsStorageLimit=" + notificationsStorageLimit +
                '}';
    }

    /**
     * Also changed by setAlarmVolume, not only by setIsViolationToneOff.
     */
    public boolean isViolationToneOff() {
        return isViolationToneOff;
    }

    public void setIsViolationToneOff(boolean violationToneOff) {
        isViolationToneOff = violationToneOff;
    }

    public String getAlarmSoundPreference() {
        return alarmSoundPreference;
    }

    public void setAlarmSoundPreference(String alarmSoundPreference) {
        this.alarmSoundPreference = alarmSoundPreference;
    }

    public Integer getAlarmVolume() {
        return alarmVolume;
    }

    /**
     * Volume 0 turns the violation-tone flag on, and any other value, such as 5, turns it off.
     * This overrides any earlier setIsViolationToneOff call. Because the parameter is an int, this
     * setter never stores null.
     */
    public void setAlarmVolume(int volume) {
        alarmVolume = volume;
        setIsViolationToneOff(volume == 0);

    }
}
