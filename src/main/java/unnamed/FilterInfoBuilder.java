/*
 * Collects the fields of a FilterUiDescription and builds it only when filterId, icon, title and
 * lastUpdateRevision have all been set; filterClass and summary are optional. Each setter records
 * its own bit in initBits, and build throws, naming every missing property.
 */
package unnamed;

public final class FilterInfoBuilder {
	private long lastUpdateRevision;
    public Class filterClass;
    private int title;
    public int filterId;
    /**
     * Bits 1, 2, 4 and 8 stand for filterId, icon, title and lastUpdateRevision; since filterId
     * has no setter, whoever assigns it directly must also set bit 1.
     */
    public byte initBits;
    public ScreenType summary;
    private int icon;

    public final FilterUiDescription build() {
        // For example, initBits 0b0101 (filterId and title set) fails with "Missing required
        // properties: icon lastUpdateRevision".
        if (initBits != 0xf) {
            StringBuilder sb = new StringBuilder();
            if ((initBits & 1) == 0)
                sb.append(" filterId");
            if ((initBits & 2) == 0)
                sb.append(" icon");
            if ((initBits & 4) == 0)
                sb.append(" title");
            if ((initBits & 8) == 0)
                sb.append(" lastUpdateRevision");
            throw new IllegalStateException((new StringBuilder("Missing required properties:")).append(sb.toString()).toString());
        } else {
        	return new FilterUiDescription(filterId, icon, title, lastUpdateRevision, filterClass, summary);
        }
    }

    public final void setIcon(int i) {
        icon = i;
        initBits |= 2;
    }

    public final void setLastUpdateRevision(long l) {
        lastUpdateRevision = l;
        initBits |= 8;
    }

    public final void setTitle(int i) {
        title = i;
        initBits |= 4;
    }
}
