package unnamed;

/**
 * A saved look: its name (the .looks file's stem, or a key for the panel's own rows; presence
 * bit 1), its label (the title shown; bit 2), the files of its packed filter stack (url) and
 * thumbnail (path), its overlay colour and the filter type of each stack entry (dataList).
 * version holds the presence bits of the fields, as the writers set them.
 */
public final class FilterStackProto extends dhx<FilterStackProto, dhs> implements djd {
    private static volatile djj parserCache;
    public static final FilterStackProto DEFAULT_INSTANCE;

    public int version;
    public int flags;
    public String name = "";
    public String label = "";
    public int type;
    public int colorOverlay;
    public String path = "";
    public String url = "";
    public IntList dataList = dhy.b;
    public String cropImageName = "";
    public String fullImageName = "";

    static {
        DEFAULT_INSTANCE = new FilterStackProto();
        dhx.z(FilterStackProto.class, DEFAULT_INSTANCE);
    }

    private FilterStackProto() {
    }

    public static djj<FilterStackProto> parser() {
        return (djj) DEFAULT_INSTANCE.C(7);
    }

    // Answers the message runtime's requests, chosen by methodToInvoke.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return w(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new FilterStackProto();
            case 4:
                return new dhs<>(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                djj local = parserCache;
                if (local == null) {
                    synchronized (FilterStackProto.class) {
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
