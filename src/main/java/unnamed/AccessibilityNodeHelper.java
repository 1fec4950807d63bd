/*
 * Forwards single calls on AccessibilityNodeInfo and its CollectionItemInfo to the platform,
 * wrapping results in FilterSettings or AccessibilityNode where a holder is returned. It also maps
 * a byte size to an ItemSizeBucket. No state is kept and the methods do not call each other, so
 * each can be used on its own.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

// Static helpers for AccessibilityNodeInfo, plus a size-bucket lookup.

public final class AccessibilityNodeHelper {
    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo node) {
        return node.getExtraRenderingInfo();
    }

    /**
     * Arguments are applied by position, not by name. The first boolean sets the heading flag,
     * rowIndex the column index, spanX the row index, spanY the column span and type the row span.
     * The second boolean sets the selected flag, and text and description set the row and column
     * titles. The built info is returned as a FilterSettings value.
     */
    public static FilterSettings createCollectionItem(boolean selected, int rowIndex, int spanX, int spanY, int type, boolean important, String text, String description) {
        return new FilterSettings(new AccessibilityNodeInfo.CollectionItemInfo.Builder()
                .setHeading(selected)
                .setColumnIndex(rowIndex)
                .setRowIndex(spanX)
                .setColumnSpan(spanY)
                .setRowSpan(type)
                .setSelected(important)
                .setRowTitle(text)
                .setColumnTitle(description)
                .build());
    }

    /**
     * Both ints go unchanged to the platform getChild overload, whose second argument is a
     * prefetching strategy, and the result goes to AccessibilityNode.wrap.
     */
    public static AccessibilityNode getChildCompat(AccessibilityNodeInfo parent, int x, int y) {
        return AccessibilityNode.wrap(parent.getChild(x, y));
    }

    public static AccessibilityNode getParentCompat(AccessibilityNodeInfo child, int index) {
        return AccessibilityNode.wrap(child.getParent(index));
    }

    /**
     * The argument is cast directly, so anything other than a CollectionItemInfo throws
     * ClassCastException, here and in the row reader below.
     */
    public static String getColumnTitle2(Object collectionItem) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItem).getColumnTitle();
    }

    public static String getRowTitle2(Object collectionItem) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItem).getRowTitle();
    }

    public static String getUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static void setTextSelectable(AccessibilityNodeInfo node, boolean selectable) {
        node.setTextSelectable(selectable);
    }

    public static void setUniqueId(AccessibilityNodeInfo node, String id) {
        node.setUniqueId(id);
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    /**
     * The limits are scanned in order and the bucket at the first index whose limit is at least
     * the size is returned, so both arrays must stay the same length and sorted ascending. For
     * example, 5 passes 0 and 3 and stops at 6, giving SIZE_4_6. Any size at or below 0 gives
     * SIZE_0, and 100 or more falls through to SIZE_100_AND_MORE.
     */
    public static final ItemSizeBucket sizeBucketOf(int sizeInBytes) {
        var buckets = new ItemSizeBucket[] {ItemSizeBucket.SIZE_0, ItemSizeBucket.SIZE_1_3, ItemSizeBucket.SIZE_4_6, ItemSizeBucket.SIZE_7_9, ItemSizeBucket.SIZE_10_14, ItemSizeBucket.SIZE_15_19, ItemSizeBucket.SIZE_20_29, ItemSizeBucket.SIZE_30_49, ItemSizeBucket.SIZE_50_99};
        var upperLimitsInBytes = new int[] {0, 3, 6, 9, 14, 19, 29, 49, 99};
        for (var i = 0; i < buckets.length; ++i) {
            if (sizeInBytes <= upperLimitsInBytes[i]) {
                return buckets[i];
            }
        }
        return ItemSizeBucket.SIZE_100_AND_MORE;
    }
}
