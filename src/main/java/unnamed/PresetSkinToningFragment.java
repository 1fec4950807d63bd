/*
 * Drives the beautify editor, which has two choosers. Preset styles use key 3 through a preview
 * parameter, and skin toning uses key 1514 through an icon chooser with five entries. Both choices
 * are saved to preferences on commit and restored into each new default parameter, with defaults
 * of 7 and 0. Which keys getParameterKeys returns depends on key 1523. The fragment is also the
 * FilterParameterHolder for the FilterPreviewController made in onSessionCreated, and setParameter
 * copies incoming parameters in and reacts to the tag and to key 451.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.libraries.snapseed.filterparameters.ArrayFilterParameterFormatter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public final class PresetSkinToningFragment extends FilterEditorFragment implements FilterParameterHolder {
    public static final FilterUiDescription DESCRIPTOR;
    private static final cru allStyles;
    private static final crx formatters;
    private static final int[] skinToningIcons;
    private static final int[] skinToningNames;
    private static final int[] presetNames;
    private static final cru skinToningStyles;
    public BitmapChoiceParameter styleParameter;
    public final PresetStyleListener presetListener = new PresetStyleListener(this);
    private final ResultListDispatcher stepListener = new ResultListDispatcher(this, 3);
    public SkinToningStyleListener skinToningListener;
    public FilterPreviewController presetController;
    public IndexedChoiceParameter presetAdapter;
    public View styleContainer;

    static {
        FilterInfoBuilder filterBuilder = FilterUiDescription.newBuilder(501);
        filterBuilder.setTitle(R.string.looks_category_beautify);
        filterBuilder.setIcon(R.drawable.ic_filter_presets);
        filterBuilder.filterClass = PresetSkinToningFragment.class;
        filterBuilder.setLastUpdateRevision(129190859L);
        filterBuilder.summary = EventCodes.PRESET_SKIN_TONING;
        DESCRIPTOR = filterBuilder.build();
        // The short key list, used while key 1523 is 0; allStyles starts with these same three
        // keys and adds eight more.
        skinToningStyles = cru.t(1512, 1510, 1511);
        allStyles = cru.n(1512, 1510, 1511, 1513, 0, 1, 2, 1533, 1534, 1535, 201);
        skinToningIcons = new int[]{R.drawable.thumb_beauty_warmfaces, R.drawable.thumb_beauty_coolface, R.drawable
                .thumb_beauty_brighten, R.drawable.thumb_beauty_over_exposed, R.drawable.thumb_beauty_tan_skin};
        skinToningNames = new int[]{R.string.skin_tone_warm_face, R.string.skin_tone_cool_face, R.string.skin_tone_brighten, R
                .string.skin_tone_over_exposed, R.string.skin_tone_tan_skin};
        presetNames = new int[]{R.string.beautify_clean_skin, R.string.beautify_smooth_skin, R.string.beautify_more_smooth_skin, R
                .string.beautify_smooth_skin_and_glow, R.string.beautify_add_make_up, R.string.beautify_more_make_up, R.string
                .beautify_remove_dark_circles, R.string.beautify_under_eye, R.string.beautify_teeth_whiten, R.string
                .beautify_enhance_eyes};
        // Thirteen formatters: one for each of the eleven keys in allStyles, plus name formatters
        // over skinToningNames and presetNames for style keys 1514 and 3.
        crv builder = crx.c();
        builder.d(1512, FilterParameterFormatter.createIntFormatter(2131886531));
        builder.d(1510, FilterParameterFormatter.createIntFormatter(R.string.beautify_quality_level_title));
        builder.d(1511, FilterParameterFormatter.createIntFormatter(R.string.beautify_blemishes));
        builder.d(1513, FilterParameterFormatter.createIntFormatter(R.string.beautify_size_limit_title));
        builder.d(0, FilterParameterFormatter.createIntFormatter(R.string.clarity_strength_title));
        builder.d(1, FilterParameterFormatter.createIntFormatter(R.string.blur_amount));
        builder.d(2, FilterParameterFormatter.createIntFormatter(R.string.contrast_strength_title));
        builder.d(1533, FilterParameterFormatter.createIntFormatter(2131886539));
        builder.d(1534, FilterParameterFormatter.createIntFormatter(2131886533));
        builder.d(1535, FilterParameterFormatter.createIntFormatter(2131886534));
        builder.d(201, FilterParameterFormatter.createIntFormatter(R.string.beautify_skin_toning));
        builder.d(1514, new ArrayFilterParameterFormatter(R.string.looks_style_title, skinToningNames, R.string.value_text_format));
        builder.d(3, new ArrayFilterParameterFormatter(R.string.looks_style_title, presetNames, R.string.value_text_format));
        formatters = builder.b();
    }

    @Override
    public final void onSettingsChanged() {
        if (this.styleParameter == null) {
            // Key 1524 is 1 only while the preview parameter is created and is set back to 0
            // straight afterwards, so the edited parameter keeps 0.
            this.filterParameter.setParameterInteger(1524, 1);
            this.styleParameter = createPreviewTask(3, this.stepListener);
            this.filterParameter.setParameterInteger(1524, 0);
        }
    }

    @Override
    protected final void bindToolPanel(ToolPanelController controller) {
        super.bindToolPanel(controller);
        controller.reset();
        this.styleContainer = controller.addToolButton(R.drawable.ic_style, getText(2131886548), new ClickHandler
                (this, controller, 11));
        // The key 1514 chooser and its listener are created here rather than at field
        // initialization like presetListener, so each binding replaces both.
        this.presetAdapter = new IndexedChoiceParameter(this, 1514, skinToningIcons);
        this.skinToningListener = new SkinToningStyleListener(this);
        controller.addToolButton(R.drawable.ic_skin_tone, getText(R.string.filter_category_skin), new ClickHandler(this, controller,
                12));
    }

    @Override
    public final cru getParameterKeys() {
        // For example, with key 1523 at 1 all eleven keys are returned; at 0, only 1512, 1510 and
        // 1511 are.
        if (this.filterParameter.getParameterInteger(1523) != 0) {
            return allStyles;
        }
        return skinToningStyles;
    }

    @Override
    public final void commitFilter() {
        // The parent commit runs before the two choices are read and saved, and each value goes
        // into its own preference edit, applied asynchronously.
        super.commitFilter();
        FilterParameter parameter = this.filterParameter;
        int styleValue = parameter.getParameterInteger(3);
        EditorContext context = this.context;
        SettingsPreferences.getPreferences(context).edit().putInt("last_preset_style", styleValue).apply();
        styleValue = parameter.getParameterInteger(1514);
        SettingsPreferences.getPreferences(context).edit().putInt("last_skin_toning_style", styleValue).apply();
    }

    @Override
    public final void onFilterReset() {
        this.toolPanel.showPanelWithParameter(this.styleContainer, this.styleParameter, this.presetListener);
    }

    @Override
    protected final FilterUiDescription getFilterInfo() {
        return DESCRIPTOR;
    }

    @Override
    protected final FilterParameter createDefaultParameter() {
        EditorContext context = this.context;
        FilterParameter parameter = super.createDefaultParameter();
        // Each stored choice is first written to the new parameter and then activated on it; with
        // no saved values, the preset falls back to 7 and skin toning to 0.
        int styleValue = SettingsPreferences.getPreferences(context).getInt("last_preset_style", 7);
        parameter.setParameterInteger(3, styleValue);
        parameter.activateStyleOrPreset(3, styleValue);
        styleValue = SettingsPreferences.getPreferences(context).getInt("last_skin_toning_style", 0);
        parameter.setParameterInteger(1514, styleValue);
        parameter.activateStyleOrPreset(1514, styleValue);
        return parameter;
    }

    @Override
    protected final crx getFormatterRegistry() {
        return formatters;
    }

    @Override
    protected final void onSessionCreated(FilterSession state) {
        // Uses the fragment's filterSession field rather than the state argument, and passes this
        // fragment as the FilterParameterHolder.
        this.presetController = new FilterPreviewController(this.filterSession, this);
    }

    @Override
    public final FilterParameter getParameter() {
        return this.filterParameter;
    }

    @Override
    public final void setParameter(int tag, FilterParameter parameter) {
        // The incoming parameter is copied in before any message, so its values take effect even
        // when an error is shown.
        this.filterParameter.copyFrom(parameter);
        if (tag > 0) {
            // Any positive tag shows a long toast (duration 1 is Toast.LENGTH_LONG) and skips the
            // dialog branch.
            Toast.makeText(this.context, R.string.null_faces_error, 1).show();
        } else if (parameter.getParameterInteger(451) == 0) {
            // With no host activity the method returns here; key 451 is 0 on this path, so the
            // final check would not have fired anyway.
            HostActivity activity = getHostActivity();
            if (activity == null) {
                return;
            }
            // The dialog cannot be cancelled, so the user must pick one of its two buttons, which
            // pass codes 8 and 9 to DialogChoiceClickListener.
            new AlertDialog.Builder(activity).setMessage(R.string.two_faces_error_title).setPositiveButton(R.string.two_faces_super_faces_button,
                    new DialogChoiceClickListener(this, 8)).setNegativeButton(R.string.two_faces_dismiss_btn, new
                    DialogChoiceClickListener(this, 9)).setCancelable(false).show();
        }

        // This check runs for every tag, so a positive tag with key 451 nonzero both shows the
        // toast and calls addSessionListener.
        if (parameter.getParameterInteger(451) != 0) {
            this.addSessionListener(null);
        }
    }
}
