package unnamed;

import android.os.Bundle;

import java.text.DateFormat;
import java.util.Date;

/** Reads a photo's EXIF values, as stored in a bundle under hex tag keys, for its info rows. */
public final class BundleUtils {
    private BundleUtils() {}

    /**
     * The date stored under key as two texts: the date, then the time of day. Both are null when
     * there is no date.
     */
    public static String[] getStringArray(String key, Bundle bundle) {
        Object value = bundle.getSerializable(key);
        if (!(value instanceof Date)) {
            return new String[2];
        }
        Date date = (Date) value;
        return new String[] {
            DateFormat.getDateInstance(DateFormat.LONG).format(date),
            DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
        };
    }

    /**
     * Degrees from a GPS coordinate written as comma-separated rationals: degrees, then minutes
     * and seconds, e.g. "48/1,51/1,2400/100" gives 48.8566... Null when missing or unreadable.
     */
    public static Double parseCoordinate(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length > 3) {
            return null;
        }
        double degrees = 0;
        double unit = 1;
        for (String part : parts) {
            Rational rational = Rational.parse(part.trim());
            if (rational == null || rational.denominator == 0) {
                return null;
            }
            degrees += rational.toDouble() / unit;
            unit *= 60;
        }
        return degrees;
    }
}
