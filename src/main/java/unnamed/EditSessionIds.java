package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the open edit sessions by id and hands a session to another screen through an intent or a
 * saved bundle: the id finds the live session; the current state and source uri written alongside
 * rebuild it when the process was restarted.
 */
public final class EditSessionIds {

    private static final String KEY_ID = "EditSessionJobId";
    private static final String KEY_STATE = "EditSessionState";
    private static final String KEY_SOURCE = "EditSessionSourceUri";

    private static final Map<Integer, ContentSettings> SESSIONS = new HashMap<>();
    private static int lastId;

    private EditSessionIds() {}

    /** A new, empty session. */
    public static synchronized ContentSettings createSession() {
        ContentSettings session = new ContentSettings(++lastId);
        SESSIONS.put(session.sessionId, session);
        return session;
    }

    public static synchronized void releaseSession(int sessionId) {
        SESSIONS.remove(sessionId);
    }

    public static void writeToIntent(ContentResolver resolver, ContentSettings session, Intent intent) {
        Bundle extras = new Bundle();
        saveToBundle(resolver, session, extras);
        intent.putExtras(extras);
    }

    public static void attachToIntent(ContentResolver resolver, ContentSettings session, Intent intent) {
        writeToIntent(resolver, session, intent);
    }

    public static void saveToBundle(ContentResolver resolver, ContentSettings session, Bundle bundle) {
        bundle.putInt(KEY_ID, session.sessionId);
        bundle.putBundle(KEY_STATE, session.getCurrentState().toBundle(resolver));
        Uri source = session.getSourceUri();
        if (source != null) {
            bundle.putString(KEY_SOURCE, source.toString());
        }
    }

    /**
     * The session named in the bundle: the live one, or one rebuilt from the saved state. Without
     * an id in the bundle, a new session.
     */
    public static synchronized ContentSettings fromBundle(Context context, Bundle bundle) {
        if (bundle == null || !bundle.containsKey(KEY_ID)) {
            return createSession();
        }
        int id = bundle.getInt(KEY_ID);
        ContentSettings session = SESSIONS.get(id);
        if (session == null) {
            session = new ContentSettings(id);
            lastId = Math.max(lastId, id);
            SESSIONS.put(id, session);
            String source = bundle.getString(KEY_SOURCE);
            FilterResult state = FilterResult.fromBundle(context.getContentResolver(), bundle.getBundle(KEY_STATE));
            session.restore(source != null ? Uri.parse(source) : null, state != null ? state : FilterResult.EMPTY);
        }
        return session;
    }

    public static ContentSettings fromExtras(Context context, Bundle extras) {
        return fromBundle(context, extras);
    }

    public static ContentSettings readFromExtras(Context context, Bundle extras) {
        return fromBundle(context, extras);
    }

    public static ContentSettings restoreSession(Context context, Bundle savedState) {
        return fromBundle(context, savedState);
    }

    public static ContentSettings create(Context context, Bundle arguments) {
        return fromBundle(context, arguments);
    }
}
