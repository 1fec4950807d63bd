// Stands in for androidx lifecycle's ViewModelStoreOwner.
package unnamed;

/** Owner of a view-model store. */
public interface ViewModelStoreHolder {
    ValueHolder getViewModelStore();
}
