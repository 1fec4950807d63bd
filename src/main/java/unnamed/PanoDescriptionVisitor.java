/*
 * Finds rdf:Description elements and runs PanoAttributeVisitor over their attributes and
 * descendants, either to gather GPano values into a shared map or to write a map's values back
 * into the tree.
 */
package unnamed;

import java.util.Map;

import org.w3c.dom.Node;

final class PanoDescriptionVisitor
  implements NodeVisitor
{
  final Map values;
  private final int mode;
  
  public PanoDescriptionVisitor(Map map, int mode)
  {
    this.mode = mode;
    this.values = map;
  }
  
  @Override
  public final boolean visit(Object obj)
  {
    if (this.mode != 0) {
      if ("rdf:Description".equals(((Node)obj).getNodeName()))
      {
        AppUtils.forEachAttribute((Node)obj, new PanoAttributeVisitor(this.values, 1, null));
        // Child elements are gathered only when the namespace is declared on this element; the
        // declaration itself is removed from the map so it is not treated as a value.
        if (this.values.containsKey("xmlns:GPano"))
        {
          this.values.remove("xmlns:GPano");
          AppUtils.walkNodes((Node)obj, new PanoAttributeVisitor(this.values, 1, null));
          return true;
        }
      }
      return false;
    }
    // Write mode updates attributes and descendants of every description, and returns false.
    if ("rdf:Description".equals(((Node)obj).getNodeName()))
    {
      AppUtils.forEachAttribute((Node)obj, new PanoAttributeVisitor(this.values, 0));
      AppUtils.walkNodes((Node)obj, new PanoAttributeVisitor(this.values, 0));
    }
    return false;
  }
}
