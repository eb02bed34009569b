package app.remind.listener;

/**
 * Selection callback of RepeatChoiceDialog; the dialog itself implements it and callers only
 * ever pass null, so it declares nothing.
 */
public interface SelectionListener {
}
