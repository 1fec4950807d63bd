/*
 * Rebuilds a session's parameter list and returns null when the session or the decoded image
 * metadata is missing. A flag read from the metadata bundle decides whether a white balance
 * parameter is kept in front or every one is dropped. While rebuilding, the selected index is
 * shifted so it follows the list changes. With the flag set, the front parameter's stored defaults
 * come from the bundle. Its current temperature and tint are replaced by those defaults when they
 * are invalid, missing or still equal to the previous defaults.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a single white balance parameter (filter type 900) at the front of the parameter stack
 * when the image metadata asks for it, seeding its temperature and tint from the image defaults.
 * Otherwise all white balance parameters are dropped.
 */
public final class WhiteBalanceProcessor implements FilterProcessor {

    /**
     * Ids 33 and 34 hold the current values on the parameter; 36 and 37 hold the stored defaults
     * they are compared against.
     */
    private static final int PARAMETER_TEMPERATURE = 33;
    private static final int PARAMETER_TINT = 34;
    private static final int DEFAULT_TEMPERATURE = 36;
    private static final int DEFAULT_TINT = 37;
    private static final String DEFAULT_TEMPERATURE_VALUE = "default_image_temperature";
    private static final String DEFAULT_TINT_VALUE = "default_image_tint";
    private static final String INVALID_VALUE = "invalid_temperature_tint_value";

    @Override
    public final FilterResult process(ContentSettings renderer, FilterResult session) {
        DecodedImage decodedImage = renderer.decodedImage;
        Object obj = decodedImage == null ? null : decodedImage.metadata;
        if (session == null || obj == null) {
            return null;
        }
        Bundle bundle = (Bundle) obj;
        // With the flag set, one white balance parameter is kept; with it clear, every type-900
        // parameter is removed.
        final boolean debugMode = BundleUtils2.hasFlag(bundle);

        List<FilterParameter> oldParams = session.parameters;
        int position = session.selectedIndex;
        List<FilterParameter> updatedParams = new ArrayList<FilterParameter>();
        boolean found = false;
        int oldIndex = -1;

        for (FilterParameter fp : oldParams) {
            oldIndex++;
            if (fp.getFilterType() == 900) {
                // The first white balance parameter is kept in front; any other one is dropped.
                if (!found && debugMode) {
                    updatedParams.add(0, fp);
                    found = true;
                    // Example: selectedIndex 2 with the white balance parameter at old index 3.
                    // Moving it to the front adds one item before the selection, so position
                    // becomes 3.
                    if (oldIndex > session.selectedIndex) {
                        position++;
                    }
                    continue;
                }
                // Decremented once for every dropped white balance parameter at or before the
                // current position.
                if (oldIndex <= session.selectedIndex) {
                    position--;
                }
            } else {
                updatedParams.add(fp);
            }
        }

        if (debugMode) {
            if (!found) {
                // The renderer's first parameter is placed in front as it is, with no filter-type
                // check. Only when the renderer has no parameters is a new type-900 parameter
                // created. Either way, one item is inserted ahead of the selection.
                if (0 < renderer.getParameterCount()) {
                    updatedParams.add(0, renderer.getParameterAt(0));
                } else {
                    FilterParameter param = FilterFactory.createFilterParameter(900);
                    updatedParams.add(0, param);
                }
                position++;
            }

            int index = position;

            // A position of -1 is reported as index 0. No other value is adjusted, so lower values
            // pass through unchanged.
            if (position == -1) {
                index = 0;
            }

            FilterParameter fp = updatedParams.get(0);

            // Whether the current temperature/tint still equal the stored defaults
            boolean wasDefault =
                    (fp.getParameterFloat(PARAMETER_TEMPERATURE)
                            == fp.getParameterFloat(DEFAULT_TEMPERATURE))
                            && (fp.getParameterFloat(PARAMETER_TINT)
                            == fp.getParameterFloat(DEFAULT_TINT));

            Float defaultTemp = Float.valueOf(bundle.getFloat(DEFAULT_TEMPERATURE_VALUE));
            Float defaultTint = Float.valueOf(bundle.getFloat(DEFAULT_TINT_VALUE));
            // Bundle.getFloat returns 0 for an absent key. In that case, a current temperature or
            // tint of exactly 0 counts as invalid.
            float invalidTempTint = bundle.getFloat(INVALID_VALUE);
            float curTemp = fp.getParameterFloat(PARAMETER_TEMPERATURE);
            float curTint = fp.getParameterFloat(PARAMETER_TINT);

            boolean hasInvalidValue = ((curTemp == invalidTempTint) || (curTint == invalidTempTint));
            boolean noValues = (!fp.hasParameter(PARAMETER_TEMPERATURE))
                    || (!fp.hasParameter(PARAMETER_TINT));


            // fp is changed in place, and it is the same object held by the incoming list or by
            // the renderer. These writes must stay after wasDefault is computed, or it would
            // compare against the new defaults.
            fp.setParameterFloat(DEFAULT_TEMPERATURE,
                    defaultTemp);
            fp.setParameterFloat(DEFAULT_TINT,
                    defaultTint);


            // Example: stored and current temperature both 5000, with a bundle default of 5500.
            // wasDefault is then true, so the current temperature becomes 5500. Values the user
            // moved away from the old defaults are kept unless they are invalid or missing.
            if (hasInvalidValue || noValues || wasDefault) {
                fp.setParameterFloat(PARAMETER_TEMPERATURE,
                        defaultTemp);
                fp.setParameterFloat(PARAMETER_TINT,
                        defaultTint);
            }

            // With the flag set, a white balance parameter is always at index 0, so the third
            // value is 0.
            return new FilterResult(
                    updatedParams, index, debugMode ? 0 : -1);
        } else {
            // found stays false when the flag is clear, so the third value here is -1. Position
            // can fall below -1 and is passed on as is.
            return new FilterResult(updatedParams, position, found ? 0 : -1);
        }
    }
}
