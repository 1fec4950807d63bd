package unnamed;

/**
 * Size class of a photo in megapixels, stored by number in PhotoInfoProto.megapixelSize.
 */
public enum MegapixelSize {
    SIZE_00MP(0),
    SIZE_02MP(1),
    SIZE_04MP(2),
    SIZE_06MP(3),
    SIZE_08MP(4),
    SIZE_10MP(5),
    SIZE_12MP(6),
    SIZE_16MP(7),
    SIZE_18MP(8),
    SIZE_20MP(9),
    SIZE_24MP(10),
    SIZE_36MP(11),
    SIZE_48MP(12),
    SIZE_80MP(13);

    public final int number;

    MegapixelSize(int number) {
        this.number = number;
    }

    /** The size class with this number, or null. */
    public static MegapixelSize forNumber(int number) {
        for (MegapixelSize size : values()) {
            if (size.number == number) {
                return size;
            }
        }
        return null;
    }
}
