/*
 * Describes one selectable step list: type and enabled are what applyOption writes, and index
 * picks the current value from steps. The five instances are static and shared, so every user sees
 * a changed index.
 */
package unnamed;

/**
 * The various presets exposed in the UI.
 */
public final class ParameterPreset {
    public static final float STEPS[] = { 0.0F, 0.25F, 0.5F, 0.75F, 1F };
    private static final float BIPOLAR_STEPS[] = { -1F, -0.7F, -0.3F, 0.0F, 0.3F, 0.7F, 1F };
    private static final float SYMMETRIC_STEPS[] = { -0.10F, -0.05F, 0.0F, 0.05F, 0.10F };
    final int type;
    final boolean enabled;
    final int labelRes;
    final int iconRes;
    public final float[] steps;
    public int index;
    final int defaultIndex;

    /**
     * Defaults: BIPOLAR index 5 gives 0.7; TOGGLE, MID and HIGH index 4 give 0.10; NONE index 4
     * gives 1.0.
     */
    static final ParameterPreset OPTION_BIPOLAR = new ParameterPreset(1, false, 2131886528, BIPOLAR_STEPS, 5, 2131230931);
    static final ParameterPreset OPTION_TOGGLE = new ParameterPreset(1, true, 2131886428, SYMMETRIC_STEPS, 4, 2131230929);
    static final ParameterPreset OPTION_MID = new ParameterPreset(2, true, 2131886452, SYMMETRIC_STEPS, 4, 2131230935);
    static final ParameterPreset OPTION_HIGH = new ParameterPreset(3, true, 2131886493, SYMMETRIC_STEPS, 4, 2131230933);
    public static final ParameterPreset OPTION_NONE = new ParameterPreset(0, false, 2131886424, STEPS, 4, 0);

    private ParameterPreset(final int type, final boolean enabled, final int labelRes, final float[] steps, final int index, final int iconRes) {
        this.type = type;
        this.enabled = enabled;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.steps = steps;
        // defaultIndex keeps the starting index so a double tap can restore it.
        this.index = index;
        this.defaultIndex = index;
    }
    
    public final float getValue() {
        // An index outside steps throws ArrayIndexOutOfBoundsException.
        return this.steps[index];
    }

}
