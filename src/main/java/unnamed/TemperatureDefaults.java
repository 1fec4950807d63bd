package unnamed;

/** Default RAW white balance temperature, in kelvin (daylight). */
public final class TemperatureDefaults {
    public static float value = 5500f;

    private TemperatureDefaults() {}
}
