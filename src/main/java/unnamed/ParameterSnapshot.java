/*
 * Copies a BaseNode's width, height, depth and count, and wraps each of its children in an
 * AnchorSnapshot held in an ArrayList typed as Object.
 */
package unnamed;

import java.util.ArrayList;

public final class ParameterSnapshot {
  public Object children;
  public int width;
  public int height;
  public int depth;
  public int count;

  /**
   * Leaves children null and every number zero.
   */
  public ParameterSnapshot() {}

  public void incrementDepth() {
    depth += 1;
  }

  public ParameterSnapshot(BaseNode original) {
    this.children = new ArrayList<AnchorSnapshot>();
    this.width = original.width;
    this.height = original.height;
    this.depth = original.getDepth();
    this.count = original.getCount();

    // The child count is read once, and the list keeps the source order.
    final int filterParameterCount = original.children.size();
    for (int i = 0; i < filterParameterCount; i++) {
      ((ArrayList<AnchorSnapshot>)children).add((new AnchorSnapshot((am) original.children.get(i))));
    }
  }
}
