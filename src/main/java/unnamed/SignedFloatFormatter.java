/*
 * Formats a float filter parameter to two decimals inside a localized string resource. The
 * description joins the parameter title and that value with a space.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

import java.util.Locale;

/** Formats a float parameter value with an explicit sign. */
final class SignedFloatFormatter extends FilterParameterFormatter {
	public SignedFloatFormatter() {
		super(R.string.snap_seed_signed_float_param_description, FLOAT_VALUE_FORMATTER);
	}

	@Override
	public CharSequence getParameterDescription(Resources res, Object filterParameter) {
		CharSequence value = getParameterValueString(res, filterParameter);
		return String.format(Locale.getDefault(), "%s %s", getParameterTitle(res), value);
	}

	@Override
	public CharSequence getParameterValueString(Resources res, Object filterParameter) {
		float value = ((Number) filterParameter).floatValue();
		float absValue = Math.abs(value);
		// Values within 0.001 of zero get no forced sign, so 0.0005 shows "0.00" while 0.25 shows
		// "+0.25" and -1.5 shows "-1.50".
		String formatWithSign = absValue > 0.001F ? "%+.2f" : "%.2f";
		return res.getString(
				R.string.snap_seed_signed_float_param_value,
				String.format(Locale.getDefault(), formatWithSign, value));
	}
}
