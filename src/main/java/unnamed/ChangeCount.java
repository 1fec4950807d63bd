package unnamed;

/** A Play services status other than success, met before the QR scanner starts its camera. */
public final class ChangeCount extends RepairableServiceException {
    public ChangeCount(int statusCode) {
        super(statusCode);
    }
}
