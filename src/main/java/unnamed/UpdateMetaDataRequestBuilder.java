/*
 * Collects the request properties and builds an UpdateMetaDataRequest, refusing to build until all
 * eight required properties are set. Each setter stores its value and sets one bit in flags.
 * keepGpsTags and software are public fields; only keepGpsTags has a bit, which builder() sets by
 * hand.
 */
package unnamed;

public final class UpdateMetaDataRequestBuilder {
    private int originalWidth;
    private int originalHeight;
    private int actualWidth;
    private int actualHeight;
    private int orientation;
    /**
     * software is optional: it has no flag bit and may stay null.
     */
    public String software;
    public boolean keepGpsTags;
    private boolean keepCameraTags;
    private boolean keepImageTags;
    // one bit per required property that has been set
    public byte flags;

    public final void setOriginalWidth(int originalWidth) {
        this.originalWidth = originalWidth;
        flags = (byte) (flags | 1);
    }


    public final void setOriginalHeight(int originalHeight) {
        this.originalHeight = originalHeight;
        flags = (byte) (flags | 2);
    }

    public final void setActualWidth(int actualWidth) {
        this.actualWidth = actualWidth;
        flags = (byte) (flags | 4);
    }

    public final void setActualHeight(int actualHeight) {
        this.actualHeight = actualHeight;
        // '\b' is 8, the actualHeight bit.
        flags = (byte) (flags | '\b');
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
        flags = (byte) (flags | 16);
    }


    public final void setKeepCameraTags(boolean keepCameraTags) {
        this.keepCameraTags = keepCameraTags;
        // '@' is 64, the keepCameraTags bit.
        flags = (byte) (flags | '@');
    }

    public final void setKeepImageTags(boolean keepImageTags) {
        this.keepImageTags = keepImageTags;
        // 0x80 is the top bit; the byte cast makes it -128.
        flags = (byte) (flags | 0x80);
    }

    public final UpdateMetaDataRequest build() {
        // With all eight bits set the byte is 0xFF, which reads as -1. For example, builder()
        // leaves 243, and setting both actual dimensions adds 4 and 8 for 255. Otherwise every
        // missing property is named, as in "Missing required properties: actualWidth
        // actualHeight".
        if (flags != -1) {
            StringBuilder missing = new StringBuilder();
            if ((flags & 1) == 0) {
                missing.append(" originalWidth");
            }
            if ((flags & 2) == 0) {
                missing.append(" originalHeight");
            }
            if ((flags & 4) == 0) {
                missing.append(" actualWidth");
            }
            if ((flags & 8) == 0) {
                missing.append(" actualHeight");
            }
            if ((flags & 16) == 0) {
                missing.append(" orientation");
            }
            if ((flags & 32) == 0) {
                missing.append(" keepGpsTags");
            }
            if ((flags & 64) == 0) {
                missing.append(" keepCameraTags");
            }
            if ((flags & 128) == 0) {
                missing.append(" keepImageTags");
            }
            throw new IllegalStateException("Missing required properties:" + missing.toString());
        }
        return new UpdateMetaDataRequest(originalWidth, originalHeight, actualWidth, actualHeight, orientation, software, keepGpsTags, keepCameraTags, keepImageTags);
    }
}
