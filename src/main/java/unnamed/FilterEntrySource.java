/*
 * Lets a caller fetch a filter entry by index as an observable and select an entry by index.
 */
package unnamed;

public interface FilterEntrySource {
    RxObservable getEntry(int i);

    void selectEntry(int i);
}
