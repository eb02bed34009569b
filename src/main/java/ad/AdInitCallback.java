/*
 * Callback pair through which AdManagerHolder reports whether starting the ad SDK succeeded.
 */
package ad;

/**
 * Result of starting the ad SDK.
 */
public interface AdInitCallback {
    void onFail();

    void onSuccess();
}
