/*
 * Returns 0 for a lone filter step of type 900 applied at offset 0 to a raw bundle, and -1
 * otherwise.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.List;

/**
 * Raw image filter validator.
 */

public final class RawFilterValidator implements FilterStep {

    @Override
    public int apply(DecodedImage imageBundle, List parameter, int offset) {
        Preconditions.checkArgument(imageBundle != null, "Invalid bundle reference");

        // Size and offset are tested first, so a list of any other length is rejected before the
        // bundle or parameter is read.
        return parameter.size() == 1 && offset == 0
                && imageBundle != null
                && BundleUtils2.isRawBundle((Bundle) imageBundle.payload)
                && ((FilterParameter) parameter.get(0)).getFilterType() == 900 ?
                0 : -1;
    }

}
