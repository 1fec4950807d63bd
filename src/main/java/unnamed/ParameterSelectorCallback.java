package unnamed;

/**
 * Slider dialog bound to a {@link ParameterEditFragment}.
 */
final class ParameterSelectorCallback extends SliderDialog {
	/**
	 * ParameterGestureListener casts the panel presenter to this class to reach this fragment.
	 */
	final ParameterEditFragment owner;
	public ParameterSelectorCallback(ParameterEditFragment parameterEditFragment) {
		this.owner = parameterEditFragment;
	}
}
