/*
 * Inflates a ToolButton from a layout chosen by the variant passed at construction: 0 gives
 * tool_button, 1 recipe_button and 2 control_panel_button, and any other value falls back to
 * tool_button. Each layout is inflated with attachToRoot false, so the parent supplies layout
 * parameters but the caller must add the button.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.libraries.snapseed.view.ToolButton;

public final class ToolButtonFactory implements ButtonFactory {
    private final int variant;

    public ToolButtonFactory(int i) {
        variant = i;
    }

    @Override
    public final ToolButton createButton(Context context, ViewGroup viewgroup) {
        ToolButton toolbutton;
        switch (variant) {
            case 0:
                toolbutton = (ToolButton)LayoutInflater.from(context).inflate(R.layout.tool_button, viewgroup, false);
                break;
            case 1:
                toolbutton = (ToolButton)LayoutInflater.from(context).inflate(R.layout.recipe_button, viewgroup, false);
                break;
            case 2:
                toolbutton = (ToolButton)LayoutInflater.from(context).inflate(R.layout.control_panel_button, viewgroup, false);
                break;
            default:
                toolbutton = (ToolButton)LayoutInflater.from(context).inflate(R.layout.tool_button, viewgroup, false);
                break;
        }
        return toolbutton;
    }
}
