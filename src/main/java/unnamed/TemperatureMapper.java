/*
 * Shifts a temperature on a linear 0 to 1 scale and returns it to the native temperature scale.
 * The shift is (av_gray - tone) * strength, negated when isColdFromTone. Both conversions go
 * through RawSupportJni using the same three anchors: the native minimum at 0, 7200 at 0.7 and the
 * native maximum at 1.
 */
package unnamed;

import com.google.photos.editing.raw.android.libraries.rawsupport.jni.RawSupportJni;

/**
 * Linear mapping for temperature given a strength parameter.
 */
public final class TemperatureMapper implements ParamMapper {

    /**
     * Strength in which to move temperature the linear range.
     */
    public float strength;

    @Override
    public final float mapTemperature(boolean isColdFromTone, float temperature, float tone, float av_gray) {
        // Example: av_gray 0.6, tone 0.4 and strength 0.5 give an offset of 0.1. That offset
        // becomes -0.1 when isColdFromTone is true.
        float offset = (av_gray - tone) * strength;
        float signedOffset = isColdFromTone ? -offset : offset;
        FilterUiDescription descriptor = TutorialFragment.DESCRIPTOR;
        float defaultValue = TemperatureDefaults.value;
        AppUtils.clampFloat(temperature, RawSupportJni.getTemperatureMinValueJni(),
                RawSupportJni.getTemperatureMaxValueJni());
        float tempInLinearRange = RawSupportJni
                .getTemperatureExpRangeToLinearRangeJni(
                        RawSupportJni.getTemperatureMinValueJni(),
                        0.0f,
                        7200.0f,
                        0.7f,
                        RawSupportJni.getTemperatureMaxValueJni(),
                        1.0f,
                        temperature);
        // Keeps the shifted value on the scale: a linear 0.9 plus an offset of 0.2 gives 1.0,
        // which maps back to the native maximum.
        float updatedTempInLinearRange = Math.max(0.0f, Math.min(tempInLinearRange + signedOffset, 1.0f));
        AppUtils.clampFloat(updatedTempInLinearRange, 0.0f, 1.0f);
        return RawSupportJni
                .getTemperatureLinearRangeToExpRangeJni(
                        0.0f,
                        RawSupportJni.getTemperatureMinValueJni(),
                        0.7f,
                        7200.0f,
                        1.0f,
                        RawSupportJni.getTemperatureMaxValueJni(),
                        updatedTempInLinearRange);
    }
}
