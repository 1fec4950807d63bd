package unnamed;

import android.util.SparseArray;

/**
 * Collects which filter parameter is remembered under which preference key, so an editor can
 * restore the last choice (see FilterEditorActivity.createBindings). Also carries the uri a media
 * scan reports.
 */
public final class MediaResult {
    private final SparseArray<String> bindings = new SparseArray<>();
    public Object uri;

    public final MediaResult put(int parameterKey, String preferenceKey) {
        bindings.put(parameterKey, preferenceKey);
        return this;
    }

    public final MediaResult bindKey(int parameterKey, String preferenceKey) {
        return put(parameterKey, preferenceKey);
    }

    /** A holder whose value is a copy of the bindings made so far. */
    public final ValueHolder build() {
        return new ValueHolder(bindings.clone());
    }
}
