/*
 * Session observer for the local looks screen. On show it announces a string to accessibility
 * services through the session's view. On dismissal it clears the activity's session holder.
 */
package unnamed;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

public final class LocalStacksDialogListener extends SessionObserver {
    final LocalStacksActivity activity;

    public LocalStacksDialogListener(LocalStacksActivity localStacksActivity) {
        this.activity = localStacksActivity;
    }

    @Override
    public final void onDismissed(Object session, int which) {
        onSessionDismissed(which);
    }

    @Override
    public final void onSessionShown(LookSessionHolder session) {
        LocalStacksActivity localStacksActivity = this.activity;
        AccessibilityAnnouncer.announceText(session.view, localStacksActivity.getString(2131886364));
    }

    @Override
    public final void onShown(Object session) {
        onSessionShown((LookSessionHolder) session);
    }

    @Override
    public final void onSessionDismissed(int which) {
        // Only reason code 2 deletes the pending look files; any other dismissal keeps them.
        if (which == 2) {
            this.activity.deletePendingLookFiles();
        }
        this.activity.sessionHolder = null;
    }
}
