package unnamed;

/**
 * Analytics record of an opened or saved photo, logged by FileDataEvent: the action, the photo's
 * age, file type, size class and source, and the output settings of a save. bitField0 holds the
 * presence bits, 1 for action up to 0x400 for jpegQuality in field order.
 */
public final class PhotoInfoProto extends dhx<PhotoInfoProto, dhs> implements djd {
    private static volatile djj parserCache;
    public static final PhotoInfoProto DEFAULT_INSTANCE;

    public int bitField0;
    public int action;
    public int stackElementCount;
    public int ageDays;
    public int sourceType;
    public int type;
    public int megapixelSize;
    public int cameraClass;
    public int timestamp;
    public boolean firstUse;
    public int outputSize;
    public int jpegQuality;

    static {
        DEFAULT_INSTANCE = new PhotoInfoProto();
        dhx.z(PhotoInfoProto.class, DEFAULT_INSTANCE);
    }

    private PhotoInfoProto() {
    }

    public static djj<PhotoInfoProto> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return w(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new PhotoInfoProto();
            case 4:
                return new dhs<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (PhotoInfoProto.class) {
                        local = parserCache;
                        if (local == null) {
                            local = new dht(DEFAULT_INSTANCE);
                            parserCache = local;
                        }
                    }
                }
                return local;
            default:
                return null;
        }
    }
}
