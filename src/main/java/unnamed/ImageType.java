package unnamed;

/**
 * File type of a photo, stored by number in PhotoInfoProto.type.
 */
public enum ImageType {
    TYPE_OTHER(0),
    TYPE_JPG(1),
    TYPE_TIFF(2),
    TYPE_PNG(3),
    TYPE_RAW_OTHER(4),
    TYPE_RAW_ARW(5),
    TYPE_RAW_CR2(6),
    TYPE_RAW_DNG(7),
    TYPE_RAW_NEF(8),
    TYPE_RAW_ORF(9),
    TYPE_RAW_RAF(10),
    TYPE_RAW_RW2(11);

    public final int number;

    ImageType(int number) {
        this.number = number;
    }

    /** The type with this number, or null. */
    public static ImageType forNumber(int number) {
        for (ImageType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return null;
    }
}
