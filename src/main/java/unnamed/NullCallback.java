/*
 * Selection listener that ignores cleared selections and throws NullPointerException whenever an
 * item is selected.
 */
package unnamed;

public class NullCallback implements SelectionListener {
    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onItemSelected(Integer num) {
        throw new NullPointerException();
    }
}
