package unnamed;

import android.content.ContentResolver;
import android.os.Bundle;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A state of the edit stack: the filter parameters in order, the index of the last one applied
 * (-1 for none), the index of the last base filter that the processors put in front (-1 for
 * none), and the source image metadata and extras. filters, parameters and entries name the same
 * unmodifiable list.
 */
public final class FilterResult {

    /** The state with no filters. */
    public static final FilterResult EMPTY = new FilterResult(Collections.emptyList(), -1);

    /** The state before any stack is known. */
    public static final FilterResult INITIAL = new FilterResult(Collections.emptyList(), -1);

    private static final int RAW_FILTER_TYPE = 900;

    public final List filters;
    public final List parameters;
    public final List entries;
    public final int selectedIndex;
    public final int baseIndex;
    public final Bundle metadata;
    public final Bundle extras;

    public FilterResult(List filters, int selectedIndex) {
        this(filters, selectedIndex, leadingRawIndex(filters), null, null);
    }

    /** A processed state whose last filter is the selected one. */
    public FilterResult(List filters, Bundle metadata, Bundle extras) {
        this(filters, filters.size() - 1, leadingRawIndex(filters), metadata, extras);
    }

    public FilterResult(List filters, int selectedIndex, int baseIndex) {
        this(filters, selectedIndex, baseIndex, null, null);
    }

    private FilterResult(List filters, int selectedIndex, int baseIndex, Bundle metadata, Bundle extras) {
        this.filters = Collections.unmodifiableList(new ArrayList(filters));
        this.parameters = this.filters;
        this.entries = this.filters;
        this.selectedIndex = Math.max(-1, Math.min(selectedIndex, filters.size() - 1));
        this.baseIndex = baseIndex;
        this.metadata = metadata;
        this.extras = extras;
    }

    public List getFilters() {
        return filters;
    }

    public List filters() {
        return filters;
    }

    public boolean hasParameters() {
        return !filters.isEmpty();
    }

    /** Whether an applied filter changes the image: any filter up to the selected one. */
    public Boolean getImageSource() {
        return selectedIndex >= 0;
    }

    /** The same state with other metadata and extras. */
    FilterResult withBundles(Bundle metadata, Bundle extras) {
        return new FilterResult(filters, selectedIndex, baseIndex, metadata, extras);
    }

    /** The same filters with another selected index. */
    FilterResult withSelectedIndex(int index) {
        return new FilterResult(filters, index, baseIndex, metadata, extras);
    }

    public Bundle toBundle(ContentResolver resolver) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("filters", NativeProtoPacker.packEditList(filters));
        bundle.putInt("selected_index", selectedIndex);
        bundle.putInt("base_index", baseIndex);
        bundle.putBundle("metadata", metadata);
        bundle.putBundle("extras", extras);
        return bundle;
    }

    /** The state written by {@link #toBundle}, or null when the bundle holds none. */
    public static FilterResult fromBundle(ContentResolver resolver, Bundle bundle) {
        if (bundle == null || !bundle.containsKey("filters")) {
            return null;
        }
        try {
            List<FilterParameter> filters = NativeProtoPacker.unpack(bundle.getByteArray("filters"));
            return new FilterResult(filters, bundle.getInt("selected_index", filters.size() - 1),
                    bundle.getInt("base_index", -1), bundle.getBundle("metadata"), bundle.getBundle("extras"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** 0 when the list starts with a RAW develop filter, else -1. */
    private static int leadingRawIndex(List filters) {
        return !filters.isEmpty() && ((FilterParameter) filters.get(0)).getFilterType() == RAW_FILTER_TYPE ? 0 : -1;
    }
}
