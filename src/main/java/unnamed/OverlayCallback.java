package unnamed;

/**
 * Callbacks for selection and value changes in an overlay.
 */
public interface OverlayCallback
{
    /**
     * Called when the selected item in the overlay is changed.
     * 
     * @param selectedItem The index of the selected item.
     */
    public void onItemSelected(int selectedItem);

    /**
     * Called when the value of an active selection has changed.
     * 
     * @param selectedItem The index of the selected item.
     * @param value The new value.
     */
    public void onValueChanged(int selectedItem, float value);

    /**
     * Called when the overlay has been deselected.
     */
    public void onClear();
}
