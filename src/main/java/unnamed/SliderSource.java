package unnamed;

/**
 * The parameters a tool offers to sliders and drag gestures: their keys in display order, ranges,
 * current values and titles, and which one is active. Ranges and values are looked up by key.
 */
public interface SliderSource {
    int getCount();

    int getParameterKey(int index);

    /** Index of the active parameter, or -1. */
    int getActiveIndex();

    Number getMinValue(int key);

    Number getMaxValue(int key);

    Number getValue(int key);

    CharSequence getTitle(int index);
}
