/*
 * Callback passed each DOM node visited by the AppUtils traversal helpers.
 */
package unnamed;

public abstract interface NodeVisitor {
  public abstract boolean visit(Object obj);
}
