/*
 * An immutable list row. The first constructor makes a row with a label and no reminder, and the
 * second makes a reminder row with no label. getRemind is therefore null for rows from the first
 * constructor, and getLabel is null for rows from the second.
 */
package app.remind.model;

/**
 * One row of the reminder lists: a header with a label (今天, 明天, or a date), or a reminder with
 * flags for the first and last row of its group.
 */
public class RemindListItem {

    private final boolean header;
    private final String label;
    private final RemindItem remind;
    private final boolean last;
    private final boolean first;

    /**
     * header is stored as given, so passing false gives a row that is neither a header nor a
     * reminder.
     */
    public RemindListItem(boolean header, String label) {
        this.header = header;
        this.label = label;
        this.remind = null;
        this.last = false;
        this.first = false;
    }

    /**
     * first and last let a group's top and bottom rows be drawn differently. A group with one
     * reminder sets both.
     */
    public RemindListItem(RemindItem remind, boolean last, boolean first) {
        this.header = false;
        this.label = null;
        this.remind = remind;
        this.last = last;
        this.first = first;
    }

    public boolean isHeader() {
        return header;
    }

    public String getLabel() {
        return label;
    }

    public RemindItem getRemind() {
        return remind;
    }

    public boolean isLast() {
        return last;
    }

    public boolean isFirst() {
        return first;
    }
}
