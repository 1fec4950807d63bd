/*
 * On a selection, writes the chosen index into style parameter 3 of a GradientToolFragment, then
 * shows that fragment's selector in its tool panel.
 */
package unnamed;

public final class StyleChangeListener extends NullCallback {
    final GradientToolFragment owner;

    public StyleChangeListener(GradientToolFragment toolFragment) {
        super();
        this.owner = toolFragment;
    }

    @Override
    public final void onItemSelected(Integer selectedIndex) {
        GradientToolFragment toolFragment = this.owner;
        // Applied with true, unlike the false that setPosition and setGradient pass.
        toolFragment.applyParameterValueChecked(3, selectedIndex, true);
        GradientToolFragment toolFragment2 = this.owner;
        toolFragment2.toolPanel.showParameter(toolFragment2.selector, true);
    }
}
