/*
 * Indexed choice parameter whose buttons come from the tool_button layout (variant 0) rather than
 * the recipe layout ChoiceParameter uses; both constructors pass straight through.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class ToolStyleChoiceParameter extends IndexedChoiceParameter {
	public ToolStyleChoiceParameter(FilterEditorActivity filtereditoractivity, int i, int ai[]) {
        super(filtereditoractivity, i, ai);
    }
	
	public ToolStyleChoiceParameter(FilterEditorActivity filtereditoractivity, Drawable[] drawable) {
		super(filtereditoractivity, drawable);
	}

	@Override
	public final ButtonFactory getButtonFactory() {
		return new ToolButtonFactory(0);
	}

}
