package unnamed;

/** Slider dialog sink that applies each value through its editor. */
public final class ParameterSliderTool implements SliderTool {
    public final FilterEditorFragment editor;

    public ParameterSliderTool(FilterEditorFragment editor) {
        this.editor = editor;
    }
}
