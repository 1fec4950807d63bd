package unnamed;

import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * A requested change of the edit stack, applied by ContentSettings: replace the whole stack, insert
 * filters, remove or replace one, revert everything or select the step shown.
 */
public final class StackState {

    public static final int SET = 0;
    public static final int INSERT = 1;
    public static final int REMOVE = 2;
    public static final int REPLACE = 3;
    public static final int REVERT = 5;
    public static final int SELECT = 6;

    public final int mode;
    public final int index;
    public final Object payload;
    /** Index of the filter shown after the change, or Integer.MIN_VALUE for the mode's default. */
    private int filterIndex = Integer.MIN_VALUE;
    /** Set when the change is not recorded in the undo history. */
    boolean bypassUndo;
    /** Set when the stack is final as given, so the filter processors do not run over it. */
    boolean ready;

    public StackState(int mode, int index, Object payload) {
        this.mode = mode;
        this.index = index;
        this.payload = payload;
    }

    /** The whole stack, with the filter at index shown last. */
    public static StackState create(List filters, int index) {
        return new StackState(SET, index, filters);
    }

    public static StackState ofFilters(List filters, int index) {
        return create(filters, index);
    }

    /** Inserts the filters at index; the last inserted one is shown. */
    public static StackState append(int index, List filters) {
        return new StackState(INSERT, index, filters);
    }

    public static StackState replace(int index, FilterParameter parameter) {
        return new StackState(REPLACE, index, parameter);
    }

    public static StackState ofReplacement(int index, FilterParameter parameter) {
        return replace(index, parameter);
    }

    public StackState markReady() {
        ready = true;
        return this;
    }

    public StackState bypassUndo() {
        bypassUndo = true;
        return this;
    }

    public StackState setFilterIndex(int index) {
        filterIndex = index;
        return this;
    }

    /** The state after this change, from the given one. Parameters are copied in. */
    FilterResult applyTo(FilterResult current) {
        List<FilterParameter> filters = new ArrayList<>(current.filters);
        int shown = current.selectedIndex;
        switch (mode) {
            case SET:
                filters = copies((List) payload);
                shown = index;
                break;
            case INSERT:
                List<FilterParameter> inserted = copies((List) payload);
                filters.addAll(index, inserted);
                shown = index + inserted.size() - 1;
                break;
            case REMOVE:
                filters.remove(index);
                shown = index <= shown ? shown - 1 : shown;
                break;
            case REPLACE:
                filters.set(index, ((FilterParameter) payload).clone());
                break;
            case REVERT:
                filters.clear();
                shown = -1;
                break;
            case SELECT:
                shown = index;
                break;
            default:
                throw new IllegalArgumentException("Unknown stack change " + mode);
        }
        if (filterIndex != Integer.MIN_VALUE) {
            shown = filterIndex;
        }
        return new FilterResult(filters, shown).withBundles(current.metadata, current.extras);
    }

    private static List<FilterParameter> copies(List filters) {
        List<FilterParameter> copies = new ArrayList<>();
        for (Object filter : filters) {
            copies.add(((FilterParameter) filter).clone());
        }
        return copies;
    }
}
