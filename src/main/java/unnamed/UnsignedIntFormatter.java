/*
 * Formats an integer filter parameter through the library's unsigned formatter and a localized
 * string resource. The description prefixes the parameter title and a space.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

import java.util.Locale;

/** Formats an unsigned int parameter value. */
final class UnsignedIntFormatter extends FilterParameterFormatter {
	public UnsignedIntFormatter() {
		super(R.string.snap_seed_unsigned_int_param_description, INT_VALUE_FORMATTER);
	}

	@Override
	public CharSequence getParameterDescription(Resources res, Object filterParameter) {
		CharSequence value = getParameterValueString(res, filterParameter);
		return String.format(Locale.getDefault(), "%s %s", getParameterTitle(res), value);
	}

	@Override
	public CharSequence getParameterValueString(Resources res, Object filterParameter) {
		// The raw parameter object goes to UNSIGNED_INT_VALUE_FORMATTER unchanged, and that
		// formatter's output fills the resource placeholder.
		return res.getString(
				R.string.snap_seed_unsigned_int_param_value,
				UNSIGNED_INT_VALUE_FORMATTER.formatValue(filterParameter));
	}
}
