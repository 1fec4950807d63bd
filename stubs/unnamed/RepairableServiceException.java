// Stands in for Play services' GooglePlayServicesRepairableException: a status the user can fix.
package unnamed;

public class RepairableServiceException extends Exception {
    public final int errorCode;

    public RepairableServiceException(int errorCode) {
        super("Play services status " + errorCode);
        this.errorCode = errorCode;
    }
}
