/*
 * Has one method, so callers can supply it as a lambda.
 */
package app.remind.listener;

/**
 * Receives the repeat text picked in RepeatChoiceDialog when its confirm button is pressed.
 */
public interface ConfirmListener {
    void onConfirm(String repeatText);
}
