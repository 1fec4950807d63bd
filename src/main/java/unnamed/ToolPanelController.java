/*
 * Operations a screen uses on its tool area: adding tool buttons, enabling confirm, showing,
 * hiding and toggling the sliding panel with a selected view, and filling that panel with content
 * or a parameter selector.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.snapseed.view.ToolButton;

public interface ToolPanelController {
    ToolButton addToolButton(int i, CharSequence charSequence, View.OnClickListener onClickListener);

    void showParameter(SelectorItem selectorItem, boolean z);

    void reset();

    void setConfirmEnabled(boolean z);

    void setParameterCallbacks(SelectorItem selectorItem, SelectionListener selectionListener);

    boolean hidePanel();

    boolean isPanelShown();

    void showPanel(View view);

    void showPanelWithContent(View view, View view2);

    void showPanelWithParameter(View view, SelectorItem selectorItem, SelectionListener selectionListener);

    void togglePanel(View view);

    Context getContext();
}
