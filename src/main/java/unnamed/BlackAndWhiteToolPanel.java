/*
 * Defines the black and white tool. It has a static tool description, the parameter keys 0, 1 and
 * 14, and a formatter table keyed by parameter id. Parameter 3 is driven by primaryControl and
 * AutoModeListener. Parameter 241 is driven by iconSelector and ModeSelectListener. bindToolPanel
 * creates both listeners and the first button's view, and onFilterReset relies on them.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

/**
 * Tool panel for the black and white filter.
 */
public final class BlackAndWhiteToolPanel extends FilterEditorFragment {
  public static final FilterUiDescription toolInfo;

  /**
   * Holds ids 0, 1 and 14, which getParameterKeys returns and which get integer formatters below.
   */
  private static final cru modeValues;
  private static final DecodeHints formatters;

  /**
   * There are six entries, one per style, in the same index order as labelIds and descriptionIds.
   * Entry i of each array describes the same style.
   */
  private static final int[] iconIds = {
    R.drawable.ic_effect_white_balance_cloudy_thumb,
    R.drawable.ic_style_black_and_white_vintage_thumb,
    R.drawable.ic_style_black_and_white_high_contrast_thumb,
    R.drawable.ic_style_black_and_white_soft_thumb,
    R.drawable.ic_style_black_and_white_n_drradiance_thumb,
    R.drawable.ic_style_black_and_white_cool_thumb,
  };

  private static final int[] labelIds = {
    R.string.filters_bw_styles_neutral_label,
    R.string.filters_bw_styles_vintage_label,
    R.string.filters_bw_styles_contrasty_label,
    R.string.filters_bw_styles_soft_label,
    R.string.filters_bw_styles_drradiance_label,
    R.string.filters_bw_styles_cool_label,
  };

  private static final int[] descriptionIds = {
    R.string.filter_style_neutral_desc,
    R.string.filter_style_vintage_desc,
    R.string.filter_style_contrasty_desc,
    R.string.filter_style_soft_desc,
    R.string.filter_style_drradiance_desc,
    R.string.filter_style_cool_desc,
  };

  /**
   * Passed to createPreviewTask when primaryControl is first created.
   */
  private final ResultListDispatcher clickHandler = new ResultListDispatcher(this, 1);
  private View panelView;
  public BitmapChoiceParameter primaryControl;
  public AutoModeListener autoButtonListener;
  public ToolStyleChoiceParameter iconSelector;

  public ModeSelectListener iconListener;

  static {
    FilterInfoBuilder descriptorBuilder = FilterUiDescription.newBuilder(7);
    descriptorBuilder.setIcon(R.drawable.ic_style_white_black_scenic_thumb);
    descriptorBuilder.setTitle(2131886566);
    descriptorBuilder.filterClass = BlackAndWhiteToolPanel.class;
    descriptorBuilder.summary = ToolSummary.BLACK_AND_WHITE;
    toolInfo = descriptorBuilder.build();
    modeValues = cru.t(0, 1, 14);
    // Ids 0, 1 and 14 get integer formatters. Id 3 gets an array formatter over labelIds, and id
    // 241 gets one over descriptionIds.
    formatters =
        DecodeHints.of(
            0,
            FilterParameterFormatter.createIntFormatter(
                R.string.filters_strength_formatting_pattern),
            1,
            FilterParameterFormatter.createIntFormatter(
                R.string.filters_exposure_formatting_pattern),
            14,
            FilterParameterFormatter.createIntFormatter(
                R.string.filters_contrast_formatting_pattern),
            3,
            new ArrayFilterParameterFormatter(
                2131886685,
                labelIds,
                R.string.selected_filter_mode_content_description),
            241,
            new ArrayFilterParameterFormatter(
                2131886445,
                descriptionIds,
                R.string.selected_filter_mode_content_description));
  }

  @Override
  public final void onSettingsChanged() {
    // Creates the control only once, so later settings changes reuse the same primaryControl.
    if (primaryControl == null) {
      primaryControl = createPreviewTask(3, clickHandler);
    }
  }

  @Override
  protected final void bindToolPanel(ToolPanelController panelLayout) {
    super.bindToolPanel(panelLayout);
    // The listeners are created here, so onFilterReset and the button clicks depend on
    // bindToolPanel having run first.
    autoButtonListener = new AutoModeListener(this);
    panelLayout.reset();
    // Only this first button's view is kept, because onFilterReset shows its panel with
    // primaryControl.
    panelView =
        panelLayout.addToolButton(
            R.drawable.ic_adjust,
            getString(2131886685),
            new PanelClickListener(this, panelLayout, 2));
    // iconIds supplies the thumbnails for parameter 241. iconListener, created next, applies the
    // selections.
    iconSelector = new ToolStyleChoiceParameter(this, 241, iconIds);
    iconListener = new ModeSelectListener(this);
    panelLayout.addToolButton(
        R.drawable.ic_effect_white_balance_cloudy,
        getString(2131886445),
        new PanelClickListener(this, panelLayout, 3));
  }

  @Override
  public final cru getParameterKeys() {
    return modeValues;
  }

  @Override
  protected final ValueHolder createBindings() {
    MediaResult filterSettingsBuilder = new MediaResult();
    // Pairs parameter 3 with the "black_and_white_last_style" key.
    filterSettingsBuilder.put(3, "black_and_white_last_style");
    return filterSettingsBuilder.build();
  }

  @Override
  public final void onFilterReset() {
    // Depends on primaryControl from onSettingsChanged, and on panelView and autoButtonListener
    // from bindToolPanel.
    toolPanel.showPanelWithParameter(panelView, primaryControl, autoButtonListener);
  }

  @Override
  protected final FilterUiDescription getFilterInfo() {
    return toolInfo;
  }

  @Override
  protected final DecodeHints getFormatterRegistry() {
    return formatters;
  }
}
