/*
 * Carries one reminder between the store, the editors and the alarm service. Every field has a
 * getter and a setter, except flag and calendar, which can only be set. Gson fills the object
 * through its fields by name, so renaming a field drops that value from reminders already stored
 * as JSON. The default constructor leaves numbers at 0 and strings at null, apart from remark.
 */
package app.remind.model;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One reminder (重要 / 生日 / 纪念日 / 行程). Stored by RemindStore as Gson JSON under
 * content + dateText, and passed to the editors and CalendarRemindService as a Serializable.
 * month is 1-12.
 */
public class RemindItem implements Serializable {

    /** Main text: the reminder text, the person or the memorial name. */
    private String content;
    /** Date-time text as shown, e.g. "2025年03月04日 09:00"; second half of the store key. */
    private String dateText;
    /** Schedule end time text. */
    private String endTime;
    /**
     * year, month, day, hour and minute make up the time that RemindStore sorts and groups by.
     * month becomes zero-based only when RemindStore builds a Calendar from it.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /** 重要, 生日, 纪念日 or 行程. */
    private String type;
    /** Advance labels from R.array.repeat_option_day, e.g. "正点提醒" or "提前5分钟". */
    private String advanceRemind;
    /** Repeat period from RepeatChoiceDialog, e.g. "不重复". */
    private String repeatText;
    /**
     * Starts as an empty string rather than null, but setRemark stores whatever it is given, null
     * included.
     */
    private String remark = "";
    /** The person's phone number, on a birthday. */
    private String mobile;
    /** Alarm request code. */
    private int id;
    /** 1 when the remind switch is on. */
    private int state;
    /**
     * Nothing here reads it back: there is no getter and toString leaves it out.
     */
    private int flag;
    /** Past or already rung: shown in the history instead of the list. */
    private boolean expired;
    private String ringType;
    /** URI of the ring to play; null plays the app-wide ring. */
    private String ringtone;
    /**
     * Like flag, it can only be set. No getter or toString reads it.
     */
    private Calendar calendar;

    /**
     * Gson and callers start from this empty state and then fill fields one by one.
     */
    public RemindItem() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateText() {
        return dateText;
    }

    public void setDateText(String dateText) {
        this.dateText = dateText;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAdvanceRemind() {
        return advanceRemind;
    }

    public void setAdvanceRemind(String advanceRemind) {
        this.advanceRemind = advanceRemind;
    }

    public String getRepeatText() {
        return repeatText;
    }

    public void setRepeatText(String repeatText) {
        this.repeatText = repeatText;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getRingType() {
        return ringType;
    }

    public void setRingType(String ringType) {
        this.ringType = ringType;
    }

    public String getRingtone() {
        return ringtone;
    }

    public void setRingtone(String ringtone) {
        this.ringtone = ringtone;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public String toString() {
        // Lists the fields that identify and schedule the reminder, and leaves out remark, mobile,
        // endTime, the ring fields and calendar. Numbers print unpadded, so March 4 2025 at 9:00
        // appears as 2025-3-4 9:0.
        return "RemindItem{" + type + ", " + content + ", " + dateText + ", " + year + "-" + month + "-" + day
                + " " + hour + ":" + minute + ", advance=" + advanceRemind + ", repeat=" + repeatText
                + ", id=" + id + ", state=" + state + ", expired=" + expired + "}";
    }
}
