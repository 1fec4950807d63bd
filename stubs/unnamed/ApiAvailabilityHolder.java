// Stands in for Play services' GoogleApiAvailability singleton.
package unnamed;

public final class ApiAvailabilityHolder {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    private ApiAvailabilityHolder() {}
}
