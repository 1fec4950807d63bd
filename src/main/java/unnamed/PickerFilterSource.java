package unnamed;

/**
 * Source of a {@link ClientProvider}.
 */
public interface PickerFilterSource {

  /**
   * Returns the client provider.
   */
  ClientProvider getPicker();
}
