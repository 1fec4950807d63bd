package unnamed;

/** State of a filter session shared with the controller previewing its parameter. */
public final class FilterSessionState {
    public FilterPreviewController previewController;
}
