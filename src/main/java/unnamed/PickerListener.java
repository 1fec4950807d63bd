/*
 * Callbacks for a chosen normalized position and for step actions on an item.
 */
package unnamed;

public interface PickerListener {
  void onPickerTouched(int index, float x, float y);

  void onPickerAction(int index, int step);
}
