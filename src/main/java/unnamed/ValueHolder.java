package unnamed;

/**
 * Holds one value: the activity whose events it logs, the SparseArray of parameter-key to
 * preference-key bindings a {@link MediaResult} builds, the items of a filter section, or a
 * view-model store. value and context are the same reference.
 */
public final class ValueHolder {
    public final Object value;
    public final Object context;

    public ValueHolder(Object value) {
        this.value = value;
        this.context = value;
    }

    /** Logs a tap (code 4) on the given element; context must be a Context. */
    public final void logEvent(ScreenType element) {
        logAction(4, element);
    }

    /** Logs a visual-element event with the given code over the elements, in order. */
    public final void logAction(int code, ScreenType... elements) {
        new FilterSettings(context).logVisualElementEvent(code, elements);
    }
}
