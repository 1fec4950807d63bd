/*
 * Handles a pick in the style list by writing the chosen style and variation into the editor's
 * parameters 3 and 2301, then showing the selection and refreshing the session.
 */
package unnamed;

final class EditorSelectionListener implements SelectionListener {
    final ToneTool editor;

    public EditorSelectionListener(ToneTool styleFragment) {
        this.editor = styleFragment;
    }

    @Override
    public final void onItemSelected(Integer num) {
        int intValue = num.intValue();
        // The pick is ignored while the session renders, or when the position is already the
        // current style and variation, so a repeated tap does nothing.
        if (this.editor.session.isRendering() || TextStyleCatalog.isSelected(this.editor.filterParameter, intValue)) {
            return;
        }
        int styleForPosition = TextStyleCatalog.styleForPosition(intValue);
        int variationForPosition = TextStyleCatalog.variationForPosition(intValue);
        ToneTool styleFragment = this.editor;
        int[] iArr = styleFragment.stylePicks;
        // Keeps a running count of picks for each style index.
        iArr[styleForPosition] = iArr[styleForPosition] + 1;
        // The style is applied with false and the variation with true, in that order. Both ids are
        // then marked selected before the panel is shown and the session refreshed.
        styleFragment.applyParameterValueChecked(3, Integer.valueOf(styleForPosition), false);
        this.editor.applyParameterValueChecked(2301, Integer.valueOf(variationForPosition), true);
        this.editor.selectedIds.add(3);
        this.editor.selectedIds.add(2301);
        ToneTool styleFragment2 = this.editor;
        styleFragment2.toolPanel.showParameter(styleFragment2.selectionView, true);
        this.editor.session.refresh();
    }

    @Override
    public final void onSelectionCleared() {
    }
}
