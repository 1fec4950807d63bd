package unnamed;

/** Logged outcome of a QR look scan: scanResult, with its presence bit in bits. */
public final class ScanRequest extends ProtoMessage<ScanRequest, Builder> {
    public static final ScanRequest defaultInstance = new ScanRequest();
    public int bits;
    public int scanResult;

    static {
        registerDefaultInstance(ScanRequest.class, defaultInstance);
    }

    private ScanRequest() {
    }

    @Override
    protected Object dispatch(int op, Object arg) {
        switch (op) {
            case 4:
                return new ScanRequest();
            case 5:
                return new Builder<>(defaultInstance);
            case 6:
                return defaultInstance;
            default:
                return null;
        }
    }
}
