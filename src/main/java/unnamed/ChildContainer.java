/*
 * A tree node that keeps an ordered list of child nodes and passes offset, layout and drawing
 * calls down to them. setOffset gives each child this node's position plus its own offset.
 * updateLayout hands each child getDrawX and getDrawY and recurses into every child except
 * RootNode instances. drawChildren draws this node first, then each child in list order.
 */
package unnamed;

import java.util.ArrayList;

public class ChildContainer extends BaseNode {

  public final ArrayList children = new ArrayList();

  /**
   * Runs updateLayout on this node, then walks the direct children again and calls refreshChildren
   * on each nested container; the recursion follows the instanceof ChildContainer test, not the
   * RootNode test that updateLayout uses.
   */
  public void refreshChildren() {
    updateLayout();
    ArrayList childWidgets = children;
    if (childWidgets != null) {
      int N = childWidgets.size();
      for (int i = 0; i < N; i++) {
        BaseNode widget = (BaseNode) children.get(i);
        if (widget instanceof ChildContainer) {
          ChildContainer container = (ChildContainer) widget;
          container.refreshChildren();
        }
      }
    }
  }

  /**
   * Detaches the node both ways, dropping it from the list and clearing its parent link;
   * ArrayList.remove takes out only the first matching entry.
   */
  public final void removeChild(BaseNode node) {
    children.remove(node);
    node.parent = null;
  }

  @Override
  public void reset() {
    children.clear();
    super.reset();
  }

  @Override
  public final void setOffset(int originX, int originY) {
    super.setOffset(originX, originY);
    int N = children.size();
    for (int i = 0; i < N; i++) {
      BaseNode widget = (BaseNode) children.get(i);
      widget.setOffset(posX + offsetX, posY + offsetY);
    }
  }

  @Override
  public final void updateLayout() {
    super.updateLayout();
    ArrayList childWidgets = children;
    if (childWidgets != null) {
      int N = childWidgets.size();
      for (int i = 0; i < N; i++) {
        BaseNode child = (BaseNode) children.get(i);
        child.setOffset(getDrawX(), getDrawY());
        if (!(child instanceof RootNode)) {
          child.updateLayout();
        }
      }
    }
  }

  @Override
  public final void drawChildren(DrawContext drawContext) {
    super.drawChildren(drawContext);
    int N = children.size();
    for (int i = 0; i < N; i++) {
      BaseNode widget = (BaseNode) children.get(i);
      widget.drawChildren(drawContext);
    }
  }
}
