/*
 * Base for list items; it carries a resource id that each subclass fixes in its constructor.
 */
package unnamed;

class ResourceItem {
    final int resId;

    public ResourceItem(int resId) {
        this.resId = resId;
    }
}
