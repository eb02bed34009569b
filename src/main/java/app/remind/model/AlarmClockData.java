/*
 * Holds one alarm clock and carries it between screens as a Parcelable. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so a new field must go in the same
 * place in both. New clocks start enabled with an empty remark. set copies an editor's values in
 * one call, and setEnabled is the only single-field setter.
 */
package app.remind.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An alarm clock: type 0 normal, 1 repeated over several days, 2 drinking water. Stored by
 * RemindStore as Gson JSON under getKey(); handed to AlarmClockAddActivity as the "BEAN" extra.
 */
public class AlarmClockData implements Parcelable {

    /** Set once saved; null for a new clock. */
    private String id;
    private String key;
    private int type;
    private int hour;
    private int minute;
    /** 0 once, 1 every day, 2 working days, 3 holidays, 4 custom (repeatText). */
    private int repeatType;
    private String repeatText;
    private boolean enabled = true;
    /** Label text. */
    private String remark = "";
    /**
     * The repeat editor labels the ring by this index when it is above 0 and leaves its default
     * label for 0.
     */
    private int ringtoneIndex;
    /** URI of the ring picked for this clock; null plays the app-wide ring. */
    private String ringtone;
    /** '-'-separated "H:M" slots; a slot without ':' is off. */
    private String alarmTimes;
    /**
     * The repeat editor sets its shake switch from this value when editing.
     */
    private boolean bellOn;

    public AlarmClockData() {
    }

    /**
     * The read order must match writeToParcel field for field. A mismatch silently shifts every
     * later value.
     */
    protected AlarmClockData(Parcel in) {
        id = in.readString();
        key = in.readString();
        type = in.readInt();
        hour = in.readInt();
        minute = in.readInt();
        repeatType = in.readInt();
        repeatText = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        enabled = in.readByte() != 0;
        remark = in.readString();
        ringtoneIndex = in.readInt();
        ringtone = in.readString();
        alarmTimes = in.readString();
        bellOn = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(key);
        dest.writeInt(type);
        dest.writeInt(hour);
        dest.writeInt(minute);
        dest.writeInt(repeatType);
        dest.writeString(repeatText);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(remark);
        dest.writeInt(ringtoneIndex);
        dest.writeString(ringtone);
        dest.writeString(alarmTimes);
        dest.writeByte((byte) (bellOn ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel, for example when the
     * clock arrives as an Intent extra.
     */
    public static final Creator<AlarmClockData> CREATOR = new Creator<AlarmClockData>() {
        @Override
        public AlarmClockData createFromParcel(Parcel in) {
            return new AlarmClockData(in);
        }

        @Override
        public AlarmClockData[] newArray(int size) {
            return new AlarmClockData[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getRemark() {
        return remark;
    }

    public int getRingtoneIndex() {
        return ringtoneIndex;
    }

    public String getRingtone() {
        return ringtone;
    }

    public String getAlarmTimes() {
        return alarmTimes;
    }

    public boolean isBellOn() {
        return bellOn;
    }

    /** Takes an editor's values when the clock is saved under key (also its id). */
    public void set(String key, int type, int hour, int minute, boolean enabled, String remark,
                    int ringtoneIndex, String ringtone, String alarmTimes, boolean bellOn) {
        // Editors test getId for null to tell an existing clock from a new one, so this call is
        // what makes a clock open in edit mode. repeatType and repeatText are not touched here and
        // keep their earlier values.
        this.id = key;
        this.key = key;
        this.type = type;
        this.hour = hour;
        this.minute = minute;
        this.enabled = enabled;
        this.remark = remark;
        this.ringtoneIndex = ringtoneIndex;
        this.ringtone = ringtone;
        this.alarmTimes = alarmTimes;
        this.bellOn = bellOn;
    }
}
