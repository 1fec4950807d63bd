package unnamed;

import android.content.Context;

/** An app event handed to the event logger; its text form is its toString(). */
public interface EventPayload {
    /** Names the log the event goes to. */
    String describe(Context context, LocalizedString logName);

    /** Releases what the event holds once it is logged. */
    void flush();
}
