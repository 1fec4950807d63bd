/*
 * Receives a selected Integer item, or notice that selection was cleared.
 */
package unnamed;

public interface SelectionListener {

  void onItemSelected(Integer item);

  void onSelectionCleared();

}
