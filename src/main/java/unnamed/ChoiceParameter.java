/*
 * Base for selector items that stand for the values of one filter parameter. It stores the owning
 * editor and parameter id and fetches that parameter's formatter once at construction, which then
 * produces value descriptions and accessibility titles. The defaults give no icon, label or title
 * resource, report the item as not enabled, selectable or visible, treat every item as checked,
 * and build buttons from the recipe layout.
 */
package unnamed;

import android.content.res.Resources;

import com.google.android.libraries.snapseed.filterparameters.FilterParameterFormatter;

public abstract class ChoiceParameter implements SelectorItem {
    protected final FilterEditorActivity owner;
    protected final int parameterId;
    private final FilterParameterFormatter formatter;

    public ChoiceParameter(FilterEditorActivity filtereditoractivity, int i) {
        owner = filtereditoractivity;
        parameterId = i;
        // getFormatter fails its state check when the registry holds no formatter for this id, so
        // constructing a choice parameter for an unregistered id throws.
        formatter = filtereditoractivity.getFormatter(i);
    }

    @Override
    public CharSequence getDescription(Resources resources, Integer integer) {
        return formatter.getParameterValueString(resources, integer);
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public CharSequence getLabel() {
        return null;
    }

    @Override
    public CharSequence getTitle(Resources resources, Integer integer) {
        return formatter.getParameterAccessibilityDescription(resources, integer);
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isItemChecked(Integer integer) {
        return true;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public ButtonFactory getButtonFactory() {
        // Variant 1 inflates the recipe_button layout; ToolStyleChoiceParameter overrides this to
        // use the tool_button layout instead.
        return new ToolButtonFactory(1);
    }

}
