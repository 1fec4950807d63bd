package unnamed;

/** Where a slider dialog hands the values its sliders were set to. */
public interface SliderTool {
}
