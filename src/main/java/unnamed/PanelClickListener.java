/*
 * Opens one tool control's selector panel when its button is clicked. The fixed mode picks the
 * tool type the owner fragment is cast to, and which control and listener of that tool go to
 * showPanelWithParameter along with the clicked view.
 */
package unnamed;

import android.view.View;

/**
 * Tool button click that opens a tool's selector panel; mode picks the tool and its selector.
 */
public final class PanelClickListener implements View.OnClickListener {
    private final int mode;
    private final FilterEditorFragment owner;
    private final ToolPanelController panel;

    public PanelClickListener(FilterEditorFragment owner, ToolPanelController panel, int mode) {
        this.owner = owner;
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Modes 2 and 3 both need a BlackAndWhiteToolPanel owner and mode 4 a ToneTool. Any other
        // value needs a VintageTool. A mismatched owner throws ClassCastException at the cast.
        switch (mode) {
            case 2: {
                BlackAndWhiteToolPanel tool = (BlackAndWhiteToolPanel) owner;
                panel.showPanelWithParameter(view, tool.primaryControl, tool.autoButtonListener);
                return;
            }
            case 3: {
                BlackAndWhiteToolPanel tool = (BlackAndWhiteToolPanel) owner;
                panel.showPanelWithParameter(view, tool.iconSelector, tool.iconListener);
                return;
            }
            case 4: {
                ToneTool tool = (ToneTool) owner;
                panel.showPanelWithParameter(view, tool.selectionView, tool.styleListener);
                return;
            }
            default: {
                VintageTool tool = (VintageTool) owner;
                panel.showPanelWithParameter(view, tool.presetSlider, tool.presetListener);
                return;
            }
        }
    }
}
