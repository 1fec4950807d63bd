/*
 * Abstract holder that exposes a width and a height, each an int.
 */
package unnamed;

public abstract class Dimensions {

  public abstract int getWidth();
  public abstract int getHeight();
}
