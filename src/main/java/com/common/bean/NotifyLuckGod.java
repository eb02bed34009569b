/*
 * Builds a snapshot of today's luck readings for a notification from the device's current date and
 * hour. The static factory getNotifyLuckGod turns the date into a lunar-calendar day index and
 * looks up caiGod, xiGod, fuGod and both gui values from Huanglimanager. It then picks one gui
 * value by hour and copies the composite, noble and color values from the given Zodiac. The rest
 * of the class is accessors and a debug toString.
 */
package com.common.bean;

import com.common.huangli.DateUtils;
import com.common.huangli.Huanglimanager;
import com.common.huangli.LunarCalendar;
import com.quarevex.net.Zodiac;

import java.util.Calendar;
import java.util.Date;

public class NotifyLuckGod {

    private String zodiac;
    private String zodiacNum;
    private String caiGod;
    private String xiGod;
    private String fuGod;
    private String guiGod;
    private String zodiacGui;
    private String luckColor;


    /**
     * Reads the clock on every call, so two calls can give different results. zodiac must be
     * non-null because three of its getters are called, and yearZodiac is stored unchanged.
     */
    public static NotifyLuckGod getNotifyLuckGod(String yearZodiac, Zodiac zodiac) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1 before the lunar lookup.
        int monthOfYear = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Subtracting 1 turns the returned value into a zero-based lookup index; for example, a
        // returned 1 gives index 0.
        int dayIndex = LunarCalendar.getInstance().cyclica_day_index(year, monthOfYear, dayOfMonth) - 1;
        // A returned 0 would give -1, which is wrapped to 59 so every lookup gets a non-negative
        // index.
        if (dayIndex == -1) dayIndex = 59;
        String caiGod = Huanglimanager.getInstance().getCaishen(dayIndex);
        String xiGod = Huanglimanager.getInstance().getXishen(dayIndex);
        String fuGod = Huanglimanager.getInstance().getFushen(dayIndex);
        String yangGui = Huanglimanager.getInstance().getYanggui(dayIndex);
        String yinGui = Huanglimanager.getInstance().getYingui(dayIndex);
        int hour = DateUtils.getHour(new Date());
        // daytime (5:00-17:00) uses the yang noble, otherwise the yin noble
        String guiGod;
        // The range is half-open: hour 5 picks yangGui, while hour 17 and hour 4 both pick yinGui.
        if (hour >=5  && hour < 17) {
            guiGod = yangGui;
        } else {
            guiGod = yinGui;
        }

        NotifyLuckGod notifyLuckGod = new NotifyLuckGod();
        notifyLuckGod.setFuGod(fuGod);
        notifyLuckGod.setGuiGod(guiGod);
        notifyLuckGod.setZodiac(yearZodiac);
        // zodiacNum, zodiacGui and luckColor come from the caller's Zodiac, not from the day
        // index, so they do not change with the date.
        notifyLuckGod.setZodiacNum(zodiac.getComposite());
        notifyLuckGod.setCaiGod(caiGod);
        notifyLuckGod.setXiGod(xiGod);
        notifyLuckGod.setZodiacGui(zodiac.getNoble());
        notifyLuckGod.setLuckColor(zodiac.getColor());
        return notifyLuckGod;
    }

    public String getCaiGod() {
        return caiGod;
    }

    public String getFuGod() {
        return fuGod;
    }

    public String getGuiGod() {
        return guiGod;
    }

    public String getLuckColor() {
        return luckColor;
    }

    public String getXiGod() {
        return xiGod;
    }

    public String getZodiac() {
        return zodiac;
    }

    public String getZodiacGui() {
        return zodiacGui;
    }

    public String getZodiacNum() {
        return zodiacNum;
    }

    public void setCaiGod(String caiGod) {
        this.caiGod = caiGod;
    }

    public void setFuGod(String fuGod) {
        this.fuGod = fuGod;
    }

    public void setGuiGod(String guiGod) {
        this.guiGod = guiGod;
    }

    public void setLuckColor(String luckColor) {
        this.luckColor = luckColor;
    }

    public void setXiGod(String xiGod) {
        this.xiGod = xiGod;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public void setZodiacGui(String zodiacGui) {
        this.zodiacGui = zodiacGui;
    }

    public void setZodiacNum(String zodiacNum) {
        this.zodiacNum = zodiacNum;
    }

    @Override
    public String toString() {
        return "NotifyLuckGod{" +
                "zodiac='" + zodiac + '\'' +
                ", zodiacNum='" + zodiacNum + '\'' +
                ", caiGod='" + caiGod + '\'' +
                ", xiGod='" + xiGod + '\'' +
                ", fuGod='" + fuGod + '\'' +
                ", guiGod='" + guiGod + '\'' +
                ", zodiacGui='" + zodiacGui + '\'' +
                ", luckColor='" + luckColor + '\'' +
                '}';
    }
}
