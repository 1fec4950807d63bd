package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;

/**
 * Three roles under one name: the component's context module (context), the interaction logger
 * of the activity scope (logClick, record, handleStatus), and the key of a logging node (keyFor).
 */
public final class IntroTracker {
    /** The view tag under which a view keeps its visual element (see AppUtils.setVisualElement). */
    private static final int ELEMENT_TAG = 2131296371;
    public final Context context;
    public final int id;
    private final IntroBuilder log;

    public IntroTracker(Context context) {
        this.context = context;
        this.id = 0;
        this.log = null;
    }

    public IntroTracker(IntroBuilder log) {
        this.context = null;
        this.id = 0;
        this.log = log;
    }

    private IntroTracker(int id) {
        this.context = null;
        this.id = id;
        this.log = null;
    }

    /** The key of the node with the given element id. */
    public static IntroTracker keyFor(int id) {
        return new IntroTracker(id);
    }

    /** Logs an interaction of the given type with a view, naming the view's visual element. */
    public void logClick(int type, View view) {
        log.write(type, view.getTag(ELEMENT_TAG));
    }

    /** Logs an interaction of the given type with a logging node. */
    public void record(int type, ActivityComponent node) {
        log.write(type, node);
    }

    /** Logs the result that a logging request delivered. */
    public void handleStatus(Status status) {
        Log.i(IntroBuilder.TAG, "request result, status code " + status.statusCode);
    }
}
