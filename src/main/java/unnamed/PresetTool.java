/*
 * Defines a preset tool with four integer parameters (keys 0, 35, 14 and 12) and a list-valued
 * parameter 800 that picks one of fourteen labels. onSettingsChanged creates the slider for key
 * 800 once. onFilterReset shows that slider in the panel with PresetSliderListener attached. Key
 * 800 is bound to a named setting, and TOOL_INFO registers the tool's icon, title and class.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class PresetTool extends FilterEditorFragment {
   /**
    * Key order returned by getParameterKeys. It does not include 800.
    */
   private static final KeyList PRESET_ORDER;
   private static final int[] PRESET_LABELS;
   /**
    * Maps each of the four integer keys to an integer formatter, and 800 to an array formatter
    * built from PRESET_LABELS.
    */
   private static final DecodeHints PRESET_FORMATTERS;
   private final ResultListDispatcher presetCallback = new ResultListDispatcher(this, 6);
   public BitmapChoiceParameter presetSlider;
   public final PresetSliderListener presetListener = new PresetSliderListener(this);
   private View presetView;
   public static final FilterUiDescription TOOL_INFO;

   @Override
   protected final void bindToolPanel(ToolPanelController panel) {
      super.bindToolPanel(panel);
      panel.reset();
      this.presetView = panel.addToolButton(2131231379, this.getString(2131886685), new ClickHandler(this, panel, 18));
   }

   @Override
   public final void onFilterReset() {
      this.toolPanel.showPanelWithParameter(this.presetView, this.presetSlider, this.presetListener);
   }

   @Override
   public final KeyList getParameterKeys() {
      return PRESET_ORDER;
   }

   @Override
   public final void onSettingsChanged() {
      // Created lazily only once; later settings changes keep the same slider and callback.
      if(this.presetSlider == null) {
         this.presetSlider = this.createPreviewTask(800, this.presetCallback);
      }

   }

   @Override
   protected final ValueHolder createBindings() {
      // Binds key 800 to a named setting.
      MediaResult bindings = new MediaResult();
      bindings.put(800, "noir_last_preset");
      return bindings.build();
   }

   @Override
   protected final FilterUiDescription getFilterInfo() {
      return TOOL_INFO;
   }

   @Override
   protected final DecodeHints getFormatterRegistry() {
      return PRESET_FORMATTERS;
   }

   static {
      Integer firstKey = Integer.valueOf(0);
      Integer secondKey = Integer.valueOf(35);
      Integer thirdKey = Integer.valueOf(14);
      Integer fourthKey = Integer.valueOf(12);
      // The same Integer objects are reused as the formatter keys below, so the key order and the
      // formatters stay in step.
      PRESET_ORDER = KeyList.of(firstKey, secondKey, thirdKey, fourthKey);
      PRESET_LABELS = new int[]{2131886751, 2131886752, 2131886753, 2131886754, 2131886720, 2131886721, 2131886722, 2131886727, 2131886728, 2131886729, 2131886730, 2131886731, 2131886732, 2131886733};
      PRESET_FORMATTERS = DecodeHints.of(firstKey, FilterParameterFormatter.createIntFormatter(2131886660), secondKey, FilterParameterFormatter.createIntFormatter(2131886698), thirdKey, FilterParameterFormatter.createIntFormatter(2131886669), fourthKey, FilterParameterFormatter.createIntFormatter(2131886666), Integer.valueOf(800), new ArrayFilterParameterFormatter(2131886685, PRESET_LABELS, 2131886863));
      FilterInfoBuilder builder = FilterUiDescription.newBuilder(207);
      builder.setIcon(2131230977);
      builder.setTitle(2131886584);
      builder.filterClass = PresetTool.class;
      builder.summary = EventCodes.PRESET_TOOL;
      TOOL_INFO = builder.build();
   }
}
