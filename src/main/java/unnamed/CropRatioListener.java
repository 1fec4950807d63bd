/*
 * Handles a ratio pick by applying it with animation, showing the ratio chooser, and adding key 42
 * to the editor's selectedIds.
 */
package unnamed;

final class CropRatioListener extends NullCallback {

    final CropEditor editor;

    public CropRatioListener(CropEditor editor) {
        super();
        this.editor = editor;
    }

    @Override
    public final void onItemSelected(Integer ratio) {
        editor.applyAspectRatio(ratio, true);
        editor.toolPanel.showParameter(editor.aspectRatios, true);
        editor.selectedIds.add(Integer.valueOf(42));
    }
}
