/*
 * A plain holder of already formatted display strings. Nothing here parses or checks them.
 */
package app.remind.model;

/**
 * One statutory holiday row: name, date ("10月1日"), rest period ("10月01日-10月07日  共7天"),
 * extra working days ("无" when none) and the countdown ("已过", "今天", "N天后").
 */
public class HolidayInfo {
    public String name;
    public String date;
    public String restPeriod;
    public String workDays;
    public String countdown;
}
