/*
 * Immutable value describing how a filter appears in the UI: its id, icon and title resource ids,
 * revision, fragment class and screen tag. newBuilder starts a FilterInfoBuilder with the icon
 * preset to -1 and the revision preset to 0. getIcon and getTitle resolve the stored resource ids
 * against a Context. Equality and hashing use every field, and a null class or tag equals only
 * another null.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class FilterUiDescription {
    public final int filterId;
    public final Class fragmentClass;
    private final int iconResId;
    public final long lastUpdateRevision;
    private final int titleResId;
    public final ScreenType visualElementTag;

    static {
        FilterInfoBuilder builder = newBuilder(1);
        builder.setTitle(-1);
        builder.build();
    }

    public FilterUiDescription() {
        throw null;
    }

    // Starts a builder with no icon and a revision of 0.
    public static FilterInfoBuilder newBuilder(int filterId) {
        FilterInfoBuilder builder = new FilterInfoBuilder();
        builder.filterId = filterId;
        builder.initBits |= 1;
        builder.setIcon(-1);
        builder.setLastUpdateRevision(0L);
        builder.filterClass = null;
        return builder;
    }

    public final Drawable getIcon(Context context) {
        // -1 is the no-icon value that newBuilder presets, so in that case callers get null and no
        // resource lookup is made.
        if (this.iconResId != -1) {
            return context.getDrawable(this.iconResId);
        }
        return null;
    }

    public final CharSequence getTitle(Context context) {
        // Unlike the icon, the title has no -1 check, so the id must name an existing string
        // resource or the lookup throws.
        return context.getString(this.titleResId);
    }

    public FilterUiDescription(int filterId, int iconResId, int titleResId, long lastUpdateRevision, Class fragmentClass, ScreenType visualElementTag) {
        this.filterId = filterId;
        this.iconResId = iconResId;
        this.titleResId = titleResId;
        this.lastUpdateRevision = lastUpdateRevision;
        this.fragmentClass = fragmentClass;
        this.visualElementTag = visualElementTag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FilterUiDescription) {
            FilterUiDescription filterUiDescription = (FilterUiDescription) obj;
            if (this.filterId == filterUiDescription.filterId && this.iconResId == filterUiDescription.iconResId && this.titleResId == filterUiDescription.titleResId && this.lastUpdateRevision == filterUiDescription.lastUpdateRevision && (this.fragmentClass == null ? filterUiDescription.fragmentClass == null : this.fragmentClass.equals(filterUiDescription.fragmentClass)) && (this.visualElementTag == null ? filterUiDescription.visualElementTag == null : this.visualElementTag.equals(filterUiDescription.visualElementTag))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.fragmentClass == null ? 0 : this.fragmentClass.hashCode();
        // Fields mix in the order id, icon, title, revision, class, tag, each step multiplying by
        // 1000003 before the next XOR. The int cast keeps only the low 32 bits of the revision, so
        // revisions that differ only in their high bits hash alike.
        return (hashCode ^ ((((this.filterId ^ 1000003) * 1000003 ^ this.iconResId) * 1000003 ^ this.titleResId) * 1000003 ^ (int) this.lastUpdateRevision) * 1000003) * 1000003
                ^ (this.visualElementTag != null ? this.visualElementTag.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.fragmentClass);
        String valueOf2 = String.valueOf(this.visualElementTag);
        // The fixed labels take 101 characters, and 135 leaves 34 more for the numbers; the
        // builder grows if the text runs longer.
        return new StringBuilder(valueOf.length() + 135 + valueOf2.length()).append("FilterUiDescription{filterId=").append(this.filterId).append(", icon=").append(this.iconResId).append(", title=").append(this.titleResId).append(", lastUpdateRevision=").append(this.lastUpdateRevision).append(", fragmentClass=").append(valueOf).append(", visualElementTag=").append(valueOf2).append("}").toString();
    }
}
