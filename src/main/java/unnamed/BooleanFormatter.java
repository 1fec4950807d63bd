/*
 * Formats an integer filter parameter for display: any non-zero value reads "Enabled" and zero
 * reads "Disabled". The description joins the parameter title and that word with a single space.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

import java.util.Locale;

/**
 * Shows an int parameter as enabled or disabled.
 */
final class BooleanFormatter extends FilterParameterFormatter {
	public BooleanFormatter() {
		super(R.string.snap_seed_boolean_param_description,
			INT_VALUE_FORMATTER);
	}

	@Override
	public CharSequence getParameterDescription(Resources res, Object filterParameter) {
		CharSequence value = getParameterValueString(res, filterParameter);
		return String.format(Locale.getDefault(), "%s %s", getParameterTitle(res), value);
	}

	@Override
	public CharSequence getParameterValueString(Resources res, Object filterParameter) {
		// The cast requires a Number, so any other parameter object throws ClassCastException.
		// Fractional parts are truncated first, so 0.7 becomes 0 and reads "Disabled".
		int value = ((Number) filterParameter).intValue();
		return (value == 0) ? "Disabled" : "Enabled";
	}
}
