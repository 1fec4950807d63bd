/*
 * Reads or writes the GPano values of single DOM nodes, called for each attribute or descendant of
 * an XMP description. In collect mode it records every name that PanoTags.isPanoName accepts. In
 * write mode it replaces the text of nodes whose name starts with GPano: and appears in the map.
 */
package unnamed;

import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.Node;

final class PanoAttributeVisitor
  implements NodeVisitor
{
  private final Map values;
  // Non-zero mode collects GPano values into the map, zero writes them back
  private final int mode;
  
  public PanoAttributeVisitor(Map map, int mode)
  {
    this.mode = mode;
    Checks.checkArgument(true, "Invalid map reference");
    this.values = map;
  }
  public PanoAttributeVisitor(Map map, int mode, byte[] bytes)
  {
    this.mode = mode;
    Checks.checkArgument(true, "Invalid map reference");
    this.values = map;
  }
  
  @Override
  public final boolean visit(Object obj)
  {
    int mode = this.mode;
    boolean result = false;
    // Returns true only when a value was recorded.
    if (mode != 0) {
      String name = ((Node)obj).getNodeName();
      if (PanoTags.isPanoName(name))
      {
        String nodeValue = ((Node)obj).getNodeValue();
        String value;
        // Attributes carry their text in the node value. Elements have a null node value, so their
        // text content is used instead.
        if (nodeValue == null) {
          value = ((Node)obj).getTextContent();
        } else {
          value = nodeValue;
        }
        this.values.put(name, value);
        result = true;
      }
      return result;
    }
    String pname = ((Node)obj).getNodeName();
    // The GPano: prefix check means a declaration such as xmlns:GPano is never rewritten, even if
    // it is in the map.
    if (pname.startsWith("GPano:") && this.values.containsKey(pname))
    {
      String value = (String)this.values.get(pname);
      if ((obj instanceof Attr)) {
        ((Node)obj).setNodeValue(value);
      } else {
        ((Node)obj).setTextContent(value);
      }
    }
    return false;
  }
}
