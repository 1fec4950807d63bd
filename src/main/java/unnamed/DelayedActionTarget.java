package unnamed;

/** Target of a DelayedAction of no listed kind; gets the action's int argument. */
public interface DelayedActionTarget {
    void onDelayedAction(int value);
}
