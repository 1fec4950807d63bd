package belneren;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.SettingsPreferences;

/**
 * Reads user-configured minimum/maximum boundary values from SharedPreferences
 * and provides expansion methods that replace the default slider limits of
 * ±100 with those values.
 */
public final class BoundaryConfig {

    /**
     * Defaults apply until init runs and match the fallbacks used when a preference is missing or
     * unparsable.
     */
    private static int minBoundary = -500;
    private static int maxBoundary = 500;

    /**
     * Loads boundary preferences.
     */
    public static void init(Context context) {
        SharedPreferences prefs = SettingsPreferences.getPreferences(context);
        // Both limits are stored as strings. A missing key reads as "500" or "-500", the same as
        // the defaults above.
        maxBoundary = parseMaxBoundary(prefs.getString("belneren_boundary_max", "500"));
        minBoundary = parseMinBoundary(prefs.getString("belneren_boundary_min", "-500"));
    }

    /**
     * Parses the max-boundary preference string, applying range validation.
     * Returns at least 1 (the absolute value, so negative inputs become positive)
     * and at most 5000.  Falls back to 500 on parse errors.
     *
     * @param rawValue the raw string value from SharedPreferences
     * @return the parsed and clamped max boundary
     */
    private static int parseMaxBoundary(String rawValue) {
        int parsed;
        try {
            parsed = Integer.parseInt(rawValue);
        } catch (NumberFormatException e) {
            parsed = 500;
        }
        // The sign is ignored, so "300" and "-300" both give 300. Math.abs(Integer.MIN_VALUE)
        // stays negative, so it takes the same branch as zero and becomes 1.
        int absValue = Math.abs(parsed);
        if (absValue <= 0) {
            absValue = 1;
        }
        // Upper clamp: "9000" gives 5000, so the result is always in [1, 5000].
        if (absValue > 5000) {
            absValue = 5000;
        }
        return absValue;
    }

    /**
     * Parses the min-boundary preference string, applying range validation.
     * Returns at most -1 (negative of absolute value), and at least -5000.
     * Falls back to -500 on parse errors.
     *
     * @param rawValue the raw string value from SharedPreferences
     * @return the parsed and clamped min boundary
     */
    private static int parseMinBoundary(String rawValue) {
        int parsed;
        try {
            parsed = Integer.parseInt(rawValue);
        } catch (NumberFormatException e) {
            parsed = -500;
        }
        // Same rules as parseMaxBoundary, then negated below.
        int absValue = Math.abs(parsed);
        if (absValue <= 0) {
            absValue = 1;
        }
        if (absValue > 5000) {
            absValue = 5000;
        }
        // The result is always in [-5000, -1]. For example, "250" and "-250" both give -250.
        return -absValue;
    }

    /**
     * Returns true for filter 16 with a look-up table mode of 0 or 1, where
     * neither boundary is expanded.
     */
    private static boolean isBoundaryExempt(int filterId, int lookupTable) {
        // For these combinations both expand methods return their input, so the slider keeps its
        // ±100 limits.
        return filterId == 16 && (lookupTable == 0 || lookupTable == 1);
    }

    /**
     * Expands a maximum-boundary value. If the value equals the original slider
     * maximum of 100, returns the user-configured max boundary. Otherwise the
     * value is returned unchanged.
     */
    public static float expandMax(float value) {
        // Exact float match: only exactly 100 is replaced, and 99.9f passes through unchanged.
        return (value == 100.0f) ? maxBoundary : value;
    }

    /**
     * Like {@link #expandMax} but leaves the value unchanged for exempt
     * filter and look-up table combinations.
     *
     * @param filterId     the filter type identifier
     * @param lookupTable  the current look-up table mode parameter
     * @param value        the slider value to expand
     * @return the expanded value, or the original if exempt
     */
    public static float expandMaxFor(int filterId, int lookupTable, float value) {
        if (isBoundaryExempt(filterId, lookupTable)) {
            return value;
        }
        return expandMax(value);
    }

    /**
     * Expands a minimum-boundary value. If the value equals the original slider
     * minimum of -100, returns the user-configured min boundary.
     */
    public static float expandMin(float value) {
        // Exact float match: only exactly -100 is replaced by the configured minimum.
        return (value == -100.0f) ? minBoundary : value;
    }

    /**
     * Like {@link #expandMin} but leaves the value unchanged for exempt
     * filter and look-up table combinations.
     *
     * @param filterId     the filter type identifier
     * @param lookupTable  the current look-up table mode parameter
     * @param value        the slider value to expand
     * @return the expanded value, or the original if exempt
     */
    public static float expandMinFor(int filterId, int lookupTable, float value) {
        if (isBoundaryExempt(filterId, lookupTable)) {
            return value;
        }
        return expandMin(value);
    }
}
