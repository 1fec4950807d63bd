package unnamed;

/** Builds the fragment of the sliding panel and names the tag it is kept under. */
public interface PanelFactory {
    PanelBase getPanel();

    String getTitle();
}
