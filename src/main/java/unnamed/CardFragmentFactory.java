package unnamed;

/**
 * Creates either the card preview panel or the tool list panel.
 */
public final class CardFragmentFactory
    implements PanelFactory
{
  private final int type;

  public CardFragmentFactory(int cardType) {
    this.type = cardType;
  }

  /**
   * Gets the panel.
   *
   * @return the panel
   */
  @Override
  public final PanelBase getPanel() {
    // Type 0 gives the card preview; any other value gives the tool list. A new panel is built on
    // every call.
    return type != 0 ? new ToolListFragment() : new CardPreviewFragment();
  }

  /**
   * Gets the title.
   *
   * @return the title
   */
  @Override
  public final String getTitle() {
    // Returns the TAG of whichever panel getPanel builds for the same type.
    return type != 0 ? ToolListFragment.TAG : CardPreviewFragment.TAG;
  }
}
