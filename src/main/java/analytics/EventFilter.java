/*
 * Gatekeeper for events that go only to the third-party analytics channel; isFiltered always
 * returns false.
 */
package analytics;

/**
 * Decides whether events sent only to Umeng are held back. No filter is configured in this
 * build, so nothing is held back.
 */
public final class EventFilter {

    private EventFilter() {
    }

    public static boolean isFiltered() {
        return false;
    }
}
