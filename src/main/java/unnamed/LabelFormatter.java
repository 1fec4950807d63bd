/*
 * Builds a display label from an int key and a value.
 */
package unnamed;

public interface LabelFormatter {
    CharSequence formatLabel(int i, Object obj);
}
