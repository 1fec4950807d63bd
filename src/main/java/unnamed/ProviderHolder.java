/*
 * Exposes a Dimensions object and a DataSource from one holder.
 */
package unnamed;

public interface ProviderHolder {

  Dimensions getDimensions();
  DataSource getSource();
}
