/*
 * Produces slider labels for an editor by passing each progress value and title to the owner's
 * describeParameter and returning that text as is.
 */
package unnamed;

/**
 * Formats parameter labels through the owning editor fragment.
 */
public final class FragmentLabelFormatter implements LabelFormatter {

    private final int mode;
    public final FilterEditorActivity owner;

    /**
     * ParameterEditFragment creates this with mode 0 and attaches it to its slider dialog's
     * labelFormatter.
     */
    public FragmentLabelFormatter(FilterEditorActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final CharSequence formatLabel(int progress, Object title) {
        if (mode == 0) {
            FilterEditorActivity owner = this.owner;
            return owner.describeParameter(progress, title);

        } else {
            return owner.describeParameter(progress, title);
        }

    }

}
