/*
 * Immutable value holding the parameters of a metadata update: original and actual image size,
 * orientation, an optional software string and three keep flags for GPS, camera and image tags.
 * Instances come from the nine-argument constructor, which UpdateMetaDataRequestBuilder.build
 * calls; equals, hashCode and toString cover all nine fields.
 */
package unnamed;

public final class UpdateMetaDataRequest {
    public final int originalWidth;
    public final int originalHeight;
    public final int actualWidth;
    public final int actualHeight;
    public final int orientation;
    public final String software;
    public final boolean keepGpsTags;
    public final boolean keepCameraTags;
    public final boolean keepImageTags;

    // not meant to be called; use the constructor with all properties
    public UpdateMetaDataRequest() {
        // throw null raises a NullPointerException, so this constructor never produces an
        // instance.
        throw null;
    }

    /**
     * Presets every required property except actualWidth and actualHeight: sizes 0, orientation 1
     * and all keep flags true. keepGpsTags has no setter, so its field and flag bit 32 are set
     * directly. build() still fails until both actual dimensions are set.
     */
    public static UpdateMetaDataRequestBuilder builder() {
        UpdateMetaDataRequestBuilder builder = new UpdateMetaDataRequestBuilder();
        builder.setOriginalWidth(0);
        builder.setOriginalHeight(0);
        builder.setOrientation(1);
        builder.keepGpsTags = true;
        builder.flags |= 32;
        builder.setKeepCameraTags(true);
        builder.setKeepImageTags(true);
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UpdateMetaDataRequest) {
            UpdateMetaDataRequest that = (UpdateMetaDataRequest) o;
            // software is compared null-safely; the other eight fields are compared by value.
            return originalWidth == that.originalWidth && originalHeight == that.originalHeight && actualWidth == that.actualWidth && actualHeight == that.actualHeight && orientation == that.orientation && (software == null ? that.software == null : software.equals(that.software)) && keepGpsTags == that.keepGpsTags && keepCameraTags == that.keepCameraTags && keepImageTags == that.keepImageTags;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 1000003 and xoring in the next
        // field. Booleans map to 1231 and 1237 as Boolean.hashCode does and a null software counts
        // as 0, so equal requests hash alike.
        return ((((((((originalWidth ^ 1000003) * 1000003 ^ originalHeight) * 1000003 ^ actualWidth) * 1000003 ^ actualHeight) * 1000003 ^ orientation) * 1000003 ^ (software == null ? 0 : software.hashCode())) * 1000003 ^ (keepGpsTags ? 1231 : 1237)) * 1000003 ^ (keepCameraTags ? 1231 : 1237)) * 1000003 ^ (keepImageTags ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "UpdateMetaDataRequest{originalWidth=" + originalWidth + ", originalHeight=" + originalHeight + ", actualWidth=" + actualWidth + ", actualHeight=" + actualHeight + ", orientation=" + orientation + ", software=" + software + ", keepGpsTags=" + keepGpsTags + ", keepCameraTags=" + keepCameraTags + ", keepImageTags=" + keepImageTags + "}";
    }

    public UpdateMetaDataRequest(int originalWidth, int originalHeight, int actualWidth, int actualHeight, int orientation, String software, boolean keepGpsTags, boolean keepCameraTags, boolean keepImageTags) {
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.actualWidth = actualWidth;
        this.actualHeight = actualHeight;
        this.orientation = orientation;
        this.software = software;
        this.keepGpsTags = keepGpsTags;
        this.keepCameraTags = keepCameraTags;
        this.keepImageTags = keepImageTags;
    }
}
