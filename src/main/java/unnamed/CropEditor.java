/*
 * Runs the crop tool, keeping the crop rectangle as four fractions of the image in the filter
 * parameter and mirroring it into a CropView overlay. That overlay is constrained to the aspect
 * ratio whose index is saved under key 42. onCreate sanitises the saved rectangle and builds the
 * ratio adapter, and onViewReady wires the overlay's touch callback. onImageLoaded either forces a
 * fixed ratio passed in the fragment arguments or restores the saved rectangle and ratio, then
 * adds the rotate and lock buttons. The overlay is copied back into the parameter on pause and on
 * commit.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;
import com.google.android.libraries.snapseed.view.ParameterOverlayView;
import com.google.android.libraries.snapseed.view.ToolButton;

public final class CropEditor extends FilterEditorFragment implements ItemDescriptionProvider {

	/**
	 * Maps touch-handle ids to label strings; getDescription looks up only handles 1, 2, 4 and 8
	 * here and builds the others from coordinates.
	 */
	private static final SparseArray labelResIds = new SparseArray();
	public static final FilterUiDescription cropDescriptor;
	private static final DecodeHints formatterSpec;

	public AspectRatioAdapter aspectRatios;
	public CropRatioListener ratioListener;
	private ToolButton lockAspectButton;
	private View rotateButton;
	/**
	 * Zero means no fixed ratio; a nonzero value from the fixed_aspect_ratio argument locks the
	 * overlay to it and disables rotation and the lock toggle.
	 */
	private float fixedAspectRatio;
	/**
	 * Cleared by createDefaultParameter, so with a fresh parameter onImageLoaded applies the saved
	 * ratio and reads the rectangle back from the overlay instead of restoring keys 43 to 46.
	 */
	private boolean useCropRect = true;
	/**
	 * Set for each loaded bitmap; a square source makes canToggleAspect refuse index 1.
	 */
	private boolean isSquareSource;

	private final boolean hasFixedAspectRatio() {
		return fixedAspectRatio != 0.0f;
	}

	static {
		FilterInfoBuilder filterBuilder;
		filterBuilder = FilterUiDescription.newBuilder(6);

		int val = R.drawable.quantum_ic_crop_white_36;
		filterBuilder.setIcon(val);

		val = R.string.filter_crop;
		filterBuilder.setTitle(val);
		filterBuilder.filterClass = CropEditor.class;
		filterBuilder.summary = EventCodes.CROP_TOOL;
		cropDescriptor = filterBuilder.build();

		labelResIds.append(3, R.string.crop_top_left_adjust);
		labelResIds.append(2, R.string.crop_bottom_left_adjust);
		labelResIds.append(6, R.string.crop_top_right_adjust);
		labelResIds.append(4, R.string.crop_food_portrait);
		labelResIds.append(12, R.string.cropping_handles_select_center_tls_bottom_right);
		labelResIds.append(8, R.string.cropping_message_move_top_right_handle_to_bottom);
		labelResIds.append(9, R.string.cropping_handles_select_center_bl_bottom_right);
		labelResIds.append(1, R.string.crop_selected_restart);
		labelResIds.append(15, R.string.cropping_handles_select_center_br_bottom_right);
		// Key 42 is formatted by indexing the ratio labels in RATIOS order, and key 40 as degrees.
		formatterSpec =
				DecodeHints.create(42, new ArrayFilterParameterFormatter(R.string.s_ratio, getAspectRatioLabelResIds(), R.string.aspect_ratio_fallback_label), 40, FilterParameterFormatter.createDegreeFormatter(R.string.label_rotation));
	}


	private static final int[] getAspectRatioLabelResIds() {
		int length = AspectRatioAdapter.RATIOS.length;
		int[] ids = new int[length];
		for(int index = 0; index < length; index++) {
			AspectRatioOption option = AspectRatioAdapter.RATIOS[index];
			ids[index] = option.labelResId;
		}
		return ids;
	}

	@Override
	protected final FilterUiDescription getFilterInfo() {
		return cropDescriptor;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FilterParameter parameterWrapper = this.filterParameter;
		float left = parameterWrapper.getParameterFloat(43);
		float top = parameterWrapper.getParameterFloat(45);
		float right = parameterWrapper.getParameterFloat(44);
		float bottom = parameterWrapper.getParameterFloat(46);
		RectF cropRect = new RectF(left, top, right, bottom);
		// A rectangle lying wholly outside the unit square, such as left 1.2 and right 1.5, fails
		// this test and is replaced by the full image 0,0,1,1.
		boolean isValidCrop = cropRect.intersects(0.0f, 0.0f, 1.0f, 1.0f);
		if (! isValidCrop) {
			left = 0.0f;
			top = 0.0f;
			right = 1.0f;
			bottom = 1.0f;
		}

		Bundle arguments = this.fragmentArguments;
		if (arguments != null && arguments.containsKey("fixed_aspect_ratio")) {
			fixedAspectRatio = arguments.getFloat("fixed_aspect_ratio");
		}

		parameterWrapper.setNumericValueAndClamp(43, left);
		parameterWrapper.setNumericValueAndClamp(45, top);
		parameterWrapper.setNumericValueAndClamp(44, right);
		parameterWrapper.setNumericValueAndClamp(46, bottom);
		// Created last; canToggleAspect, applyAspectRatio and onFilterReset dereference it.
		this.aspectRatios = new AspectRatioAdapter(this);
	}

	@Override
	public final void onViewReady() {
		super.onViewReady();
		ParameterOverlayView overlay = this.parameterOverlay;
		overlay.handlesEnabled = true;
		CropView view = this.getCropOverlay();
		ParameterOverlayView parentOverlay = this.parameterOverlay;
		CropCallback handler = view.callback;
		// The helper is built only while the overlay has no callback; onDestroyView nulls it so a
		// recreated view gets a helper bound to this fragment again.
		if (handler == null) {
			view.callback = new TouchHandleHelper(parentOverlay, this, view, view);
		}

		this.parameterOverlay.setTouchHandleHelper(view.callback);
		view.listener = new ButtonHolder(this);
		// A fixed ratio of exactly 1.0 also selects entry 2, after checking that entry is 1.0, so
		// the saved index agrees with the locked overlay.
		if (fixedAspectRatio == 1.0f) {
			boolean isSquare = AspectRatioAdapter.RATIOS[2].aspectRatio == 1.0f;
			Checks.checkState(isSquare);
			this.applyParameterValueChecked(42, 2, false);
		}
	}

	@Override
	protected final FilterSession createSession() {
		return new CropPanelProvider(this);
	}

	@Override
	public final void onImageLoaded(Bitmap bitmap) {
		super.onImageLoaded(bitmap);
		isSquareSource = (bitmap != null && bitmap.getWidth() == bitmap.getHeight());
		if (hasFixedAspectRatio()) {

			// force the crop rectangle to the fixed aspect ratio
			CropView cropView1 = this.getCropOverlay();
			Rect currentRect =
					new Rect(((int)cropView1.cropRect.left), (int)cropView1.cropRect.top, (int)cropView1.cropRect.right, (int)cropView1.cropRect.bottom);
			Boolean crop_flag = false;
			// The overlay is told to recrop only when the truncated rectangle is off the ratio by
			// more than 5 pixels, e.g. ratio 1.0 on a 200 by 100 rectangle gives |100 - 200| =
			// 100, so crop_flag becomes true.
			if (Math.abs(fixedAspectRatio * currentRect.height() - currentRect.width()) > 5) {
				crop_flag = true;
			}
			cropView1.setAspectRatio(fixedAspectRatio, crop_flag);
		} else {
			FilterParameter parameterWrapper = this.filterParameter;
			int aspectRatio = parameterWrapper.getParameterInteger(42);
			if (useCropRect) {

				// restore the saved cropping rectangle
				float left = parameterWrapper.getParameterFloat(43);
				float top = parameterWrapper.getParameterFloat(45);
				float right = parameterWrapper.getParameterFloat(44);
				float bottom = parameterWrapper.getParameterFloat(46);

				CropView cropView = this.getCropOverlay();
				cropView.setBitmap(bitmap);
				RectF cropRect = new RectF(left, top, right, bottom);
				// Fractions become pixels clamped to the bitmap, e.g. left 0.25 on a
				// 4000-pixel-wide bitmap maps to 1000.
				float width = (float)cropView.bitmap.getWidth();
				float height = (float)cropView.bitmap.getHeight();
				float mappedLeft = AppUtils.clampFloat(cropRect.left * width, 0.0f, width);
				float mappedTop = AppUtils.clampFloat(cropRect.top * height, 0.0f, height);
				float mappedRight = AppUtils.clampFloat(cropRect.right * width, 0.0f, width);
				float mappedBottom = AppUtils.clampFloat(cropRect.bottom * height, 0.0f, height);
				cropView.cropRect.set(mappedLeft, mappedTop, mappedRight, mappedBottom);
				cropView.cropChanged = true;
				cropView.invalidate();
				this.applyAspectRatio(aspectRatio, false);
			} else {

				// apply the saved aspect ratio
				this.applyAspectRatio(aspectRatio, true);
				// The rectangle is read from the overlay only after the ratio has been applied, so
				// keys 43 to 46 take the constrained overlay rectangle.
				this.syncParamsFromOverlay();
			}
		}

		toolPanel.reset();
		// ratioListener stays null until this point, so an earlier onFilterReset passes a null
		// listener.
		this.ratioListener = new CropRatioListener(this);

		// Create panel buttons
		this.rotateButton =
				toolPanel.addToolButton(
						R.drawable.quantum_ic_rotate_90_degrees_ccw_white_24,
						getString(R.string.cropping_label_rotate),
						new ActionClickListener(this, 18));
		// endBusy re-evaluates both of these enabled states.
		this.rotateButton.setEnabled(!hasFixedAspectRatio());
		this.lockAspectButton =
				toolPanel.addToolButton(
						R.drawable.quantum_ic_lock_open_white_24,
						getString(R.string.zoom_unlock),
						new ActionClickListener(this, 19));
		this.lockAspectButton.setEnabled(canToggleAspect());
		this.lockAspectButton.selectable = false;
	}

	/**
	 * Allows toggling only for an index other than 0 whose ratio is not 1.0, and not for index 1
	 * on a square bitmap, and never with a fixed ratio; e.g. index 4 (1.5f) with no fixed ratio
	 * returns true, while index 2 (1.0f) returns false.
	 */
	private final boolean canToggleAspect() {
		FilterParameter parameters = this.filterParameter;
		int selectedIndex = parameters.getParameterInteger(42);
		if (!aspectRatios.isOriginal(selectedIndex)) {
			float ratio = aspectRatios.getRatio(selectedIndex);
			if (ratio != 1.0f) {
				if (!aspectRatios.isSquare(selectedIndex) || !isSquareSource) {
					if (!hasFixedAspectRatio()) {
						return true;
					}
				}
			}
		}

		return false;
	}

	/**
	 * Does nothing without an overlay. onPause and commitFilter call it before their super calls,
	 * so the saved or committed parameter holds the on-screen crop.
	 */
	private final void syncParamsFromOverlay() {
		CropView cropOverlay = this.getCropOverlay();
		if (cropOverlay == null) {
			return;
		}

		RectF cropRatio = cropOverlay.getCropRatioRect();
		FilterParameter modelWrapper = this.filterParameter;
		modelWrapper.setParameterFloat(43, cropRatio.left);
		modelWrapper.setParameterFloat(45, cropRatio.top);
		modelWrapper.setParameterFloat(44, cropRatio.right);
		modelWrapper.setParameterFloat(46, cropRatio.bottom);
	}

	@Override
	public final void onPause() {
		syncParamsFromOverlay();
		super.onPause();
	}

	@Override
	public final void commitFilter() {
		syncParamsFromOverlay();
		super.commitFilter();
	}

	@Override
	public final void onFilterReset() {
		// With a fixed ratio the chooser never opens; otherwise it is shown anchored to the rotate
		// button with the ratio choices.
		if (hasFixedAspectRatio()) {
			return;
		} else {
				this.toolPanel.showPanelWithParameter(rotateButton, aspectRatios, ratioListener);
		}
	}

	@Override
	public final void onDestroyView() {
		// Replacing the delegate and clearing the callback drops the overlay's links to this
		// fragment before the view goes away, and lets onViewReady build a new helper next time.
		CropView cropOverlay = this.getCropOverlay();
		ViewDelegate defaultDelegate = new ViewDelegate();
		ViewDelegates.setDelegate(cropOverlay, defaultDelegate);
		cropOverlay.callback = null;
		super.onDestroyView();
		return;
	}

	@Override
	public final void endBusy() {
		super.endBusy();
		ToolButton button = this.lockAspectButton;
		if (button != null) {
			button.setEnabled(this.canToggleAspect());
		}

		View view = this.rotateButton;
		if (view != null) {
			view.setEnabled(!this.hasFixedAspectRatio());
		}

		return;
	}

	@Override
	protected final boolean isOnBoardingEnabled() {
		return false;
	}

	@Override
	public final boolean isPreviewEnabled() {
		return false;
	}

	@Override
	protected final boolean isTouchEnabled() {
		return false;
	}

	@Override
	protected final boolean hasActiveParameter() {
		return false;
	}

	@Override
	public final CharSequence getDescription(int handle) {
		// Handles 3, 6, 12 and 9 describe a corner by its label plus the overlay edges as whole
		// percentages, e.g. left 0.254 reads 25. Handles 1, 2, 4 and 8 use labelResIds, or an
		// empty string when no entry exists. Any other handle gives an empty string.
		String none = "";

		Integer descriptionId = (Integer)labelResIds.get(handle);

		RectF ratioRect = getCropOverlay().getCropRatioRect();

		if (handle == 1 || handle == 2) {
			return descriptionId != null ? this.getString(descriptionId.intValue()) : none;
		} else if (handle == 3) {
			return this.getString(R.string.cropping_handle_area_description, this.getString(R.string.crop_top_left_adjust), Math.round(ratioRect.left * 100), Math.round(ratioRect.top * 100));
		} else if (handle == 4) {
			return descriptionId != null ? this.getString(descriptionId.intValue()) : none;
		} else if (handle == 6) {
			return this.getString(R.string.cropping_handle_area_description, this.getString(R.string.crop_top_right_adjust), Math.round(ratioRect.right * 100), Math.round(ratioRect.top * 100));
		} else if (handle == 12) {
			return this.getString(R.string.cropping_handle_area_description, this.getString(R.string.cropping_handles_select_center_tls_bottom_right), Math.round(ratioRect.right * 100), Math.round(ratioRect.bottom * 100));
		} else if (handle != 8) {
			if (handle != 9) {
				return none;
			} else {
				return this.getString(R.string.cropping_handle_area_description, this.getString(R.string.cropping_handles_select_center_bl_bottom_right), Math.round(ratioRect.left * 100), Math.round(ratioRect.bottom * 100));
			}
		} else {
			return descriptionId != null ? this.getString(descriptionId.intValue()) : none;
		}
	}

	public final void applyAspectRatio(int ratioIndex, boolean animate) {

		final CropView cropView = getCropOverlay();
		if (cropView != null) {
			FilterParameter modelWrapper = this.filterParameter;
			int rotation = modelWrapper.getParameterInteger(40);
			boolean rotated = rotation != 0;
			boolean notRotated = rotation == 0;
			if (aspectRatios.isOriginal(ratioIndex)) {
				// Index 0 passes ratio 0 without animation, whatever animate says.
				cropView.applyAspectRatio(0.0f, false);
			} else {

				float width = (float)cropView.bitmap.getWidth();
				float height = (float)cropView.bitmap.getHeight();
				float imageRatio = width / height;
				if (aspectRatios.isSquare(ratioIndex)) {
					// Index 1 uses the bitmap's own width over height, inverted when key 40 is
					// nonzero, e.g. 3000 by 2000 gives 1.5, or 0.667 when rotated.
					cropView.setAspectRatio(rotated ? 1.0f / imageRatio : imageRatio, animate);
				} else {

					float ratio = aspectRatios.getRatio(ratioIndex);
					// Landscape images invert the ratio when rotated, portrait images when not.
					boolean invert = !(imageRatio < 1.0F) ? rotated : notRotated;
					// E.g. ratio 1.25 on an unrotated 3000 by 2000 bitmap stays 1.25, while on
					// 2000 by 3000 it becomes 0.8.
					cropView.setAspectRatio(invert ? 1.0f / ratio : ratio, animate);
				}
			}

			// The index is recorded only when an overlay exists, and the lock button is refreshed
			// because its eligibility depends on that index.
			this.applyParameterValueChecked(42, ratioIndex, false);
			ToolButton lockAspectButton = this.lockAspectButton;
			if (lockAspectButton != null) {
				lockAspectButton.setEnabled(canToggleAspect());
			}
		}

		return;
	}

	@Override
	protected final FilterParameter createDefaultParameter() {
		FilterParameter superDefault = super.createDefaultParameter();
		superDefault.setActiveParameterKey(42);
		this.useCropRect = false;
		return superDefault;
	}

	@Override
	protected final ValueHolder createBindings() {
		MediaResult settings = new MediaResult();
		settings.put(42, "crop_last_aspect_ratio");
		return settings.build();
	}

	@Override
	protected final DecodeHints getFormatterRegistry() {
		return formatterSpec;
	}

	public final CropView getCropOverlay() {
		// The cast assumes progressView holds a CropView; it yields null while progressView is
		// null, which applyAspectRatio and syncParamsFromOverlay check for.
		return (CropView)this.progressView;
	}

}
