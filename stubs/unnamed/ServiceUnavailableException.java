// Stands in for Play services' GooglePlayServicesNotAvailableException.
package unnamed;

public final class ServiceUnavailableException extends Exception {
}
