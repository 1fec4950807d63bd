package unnamed;

/**
 * Provider of human-readable descriptions for virtual items.
 */
public interface ItemDescriptionProvider {

    /**
     * @param virtualViewId An id of a virtual view.
     * @return A human-readable description of a virtual view.
     */
    CharSequence getDescription(int virtualViewId);
}
