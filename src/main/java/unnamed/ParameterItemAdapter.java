/*
 * Exposes parameter 901 as a choice among the four OPTIONS presets, treating item index n as
 * OPTIONS[n] for selection state and labels, with OPTION_ICONS supplying the icons.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Choice parameter over the presets of {@link ParameterEditFragment}.
 */
final class ParameterItemAdapter extends IndexedChoiceParameter {
	final ParameterEditFragment fragment;
	public ParameterItemAdapter(ParameterEditFragment parameterEditFragment) {
		super(parameterEditFragment, 901, ParameterEditFragment.OPTION_ICONS);
		this.fragment = parameterEditFragment;
	}
	@Override
	public final boolean isItemSelected(Integer n) {
		// Compares by identity, which works because presets are shared static instances.
		return fragment.getCurrentOption() == ParameterEditFragment.OPTIONS[n];
	}
	@Override
	public final ButtonFactory getButtonFactory() {
		return new ToolButtonFactory(2);
	}
	@Override
	public final CharSequence getDescription(Resources resources, Integer n) {
		int labelRes = ParameterEditFragment.OPTIONS[n].labelRes;
		return this.fragment.getStringResource(labelRes);
	}
}
