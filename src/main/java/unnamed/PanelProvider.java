/*
 * Provides a panel fragment together with the title to show for it.
 */
package unnamed;

public interface PanelProvider {
    PanelBase getPanel();

    String getTitle();
}
