package unnamed;

import android.graphics.RectF;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each crop filter in a chain at least 64×64 px, measured against the size left by the crops
 * before it.
 */
public final class MinimumCropSizeEnforcer implements FilterProcessor {

	@Override
	public final FilterResult process(ContentSettings settings, FilterResult result) {
		if (result.hasParameters()) {
			// Get the image source's dimensions. They shrink with every crop filter seen.
			DecodedImage sourceImage = settings.sourceImage;
			int fullWidth = sourceImage.getWidth();
			int fullHeight = sourceImage.getHeight();

			// Enumerate the filter parameters to sniff out a crop filter and enforce the minimum width
			// and height.
			List newFilterParameters = null;
			boolean wasCropMinimum = false;
			for (int k = 0; k < result.parameters.size(); k++) {
				FilterParameter filter = (FilterParameter) result.parameters.get(k);
				if (filter.getFilterType() == 6) {
					Checks.checkArgument(
							filter.getFilterType() == 6, "Invalid filter parameter type");
					RectF cropRect =
							new RectF(
									filter.getParameterFloat(43),
									filter.getParameterFloat(45),
									filter.getParameterFloat(44),
									filter.getParameterFloat(46));

					// Check the filter's crop width and height against fixed minimum values.
					int cropWidth = (int) Math.floor((double) (cropRect.width() * (float) fullWidth));
					int cropHeight = (int) Math.floor((double) (cropRect.height() * (float) fullHeight));
					// Once one crop is enlarged, every later crop filter is rebuilt too, even if
					// it is large enough.
					boolean cropIsNotMinimum =
							wasCropMinimum || cropWidth < 64 || cropHeight < 64;
					wasCropMinimum = cropIsNotMinimum;
					if (wasCropMinimum) {
						// Lazily instantiate the new list of filters.
						if (newFilterParameters == null) {
							// Copied so the incoming list stays unchanged.
							newFilterParameters = new ArrayList(result.parameters);
						}

						// Determine the minimum width and height for the current width and height, shifting
						// the rectangle back inside if it overruns the right or bottom edge.
						if (cropWidth < 64) {
							// Minimum width as a fraction, e.g. 64/1000 = 0.064. Images narrower
							// than 64 px get 1.0.
							float cropRightMinimum = Math.min(64.0f / (float) fullWidth, 1.0f);
							cropRect.right = cropRect.left + cropRightMinimum;
							if (cropRect.right > 1.0f) {
								// E.g. left 0.98 gives right 1.044, so the rectangle moves left by
								// 0.044 and ends at 1.0.
								cropRect.offset(1.0f - cropRect.right, 0.0f);
							}
							// Width left for later crops, e.g. 1000 × 0.064 = 64.
							fullWidth = (int) Math.floor((double) ((float) fullWidth * cropRightMinimum));
						} else {
							fullWidth = cropWidth;
						}

						if (cropHeight < 64) {
							float cropBottomMinimum = Math.min(64.0f / (float) fullHeight, 1.0f);
							cropRect.bottom = cropRect.top + cropBottomMinimum;
							if (cropRect.bottom > 1.0f) {
								cropRect.offset(0.0f, 1.0f - cropRect.bottom);
							}
							fullHeight = (int) Math.floor((double) ((float) fullHeight * cropBottomMinimum));
						} else {
							fullHeight = cropHeight;
						}

						// Clamp the cropping rectangle's bounds to fall within the filter parameter range. This
						// edge case primarily plays out for small images whose minimum cropping rectangles
						// would need to be extended beyond 1.0f to meet the minimum size.
						cropRect.left = AppUtils.clampFloat(cropRect.left, 0.0f, 1.0f);
						cropRect.top = AppUtils.clampFloat(cropRect.top, 0.0f, 1.0f);
						cropRect.right = AppUtils.clampFloat(cropRect.right, 0.0f, 1.0f);
						cropRect.bottom = AppUtils.clampFloat(cropRect.bottom, 0.0f, 1.0f);

						// Replace the filter in the new copy of the filter parameter list.
						FilterParameter newFilter = FilterFactory.createFilterParameter(6);
						newFilter.setParameterFloat(43, cropRect.left);
						newFilter.setParameterFloat(45, cropRect.top);
						newFilter.setParameterFloat(44, cropRect.right);
						newFilter.setParameterFloat(46, cropRect.bottom);
						newFilterParameters.set(k, newFilter);
					} else {
						fullWidth = cropWidth;
						fullHeight = cropHeight;
					}
				}
			}

			// Set a new result with the modified list of filters.
			if (newFilterParameters != null) {
				result =
						new FilterResult(
								newFilterParameters,
								result.metadata,
								result.extras);
			}
		}
		return result;
	}

}
