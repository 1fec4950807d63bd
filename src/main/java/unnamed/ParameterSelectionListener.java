/*
 * Handles a pick from the item selector: item n is OPTIONS[n]. Its icon goes on the brush button
 * before the preset is applied, the selector is redrawn and the panel hidden, and parameter id 901
 * is then added to the owner's selectedIds.
 */
package unnamed;

import com.google.android.apps.snapseed.views.ItemSelectorView;

/**
 * Applies the preset picked in the item selector.
 */
final class ParameterSelectionListener extends NullCallback {
	final ParameterEditFragment owner;
	public ParameterSelectionListener(ParameterEditFragment parameterEditFragment) {
		this.owner = parameterEditFragment;
	}
	@Override
	public final void onItemSelected(Integer n) {
		ParameterPreset parameterPreset = ParameterEditFragment.OPTIONS[n];
		this.owner.brushButton.setIcon(parameterPreset.iconRes);
		this.owner.applyOption(parameterPreset);
		final ParameterEditFragment owner = this.owner;
		ItemSelectorView itemSelectorView = owner.panelFragment.itemSelector;
		if (itemSelectorView != null) {
			itemSelectorView.showParameter(owner.itemAdapter, true);
		}
		this.owner.panelFragment.hidePanel();
		this.owner.addSessionListener(null);
		this.owner.selectedIds.add(901);
	}
}
