/*
 * Passes session visibility on to the controller. A shown session sets display state 1 and every
 * dismissal sets state 2, whatever the reason code. The Object callbacks forward to the typed
 * ones.
 */
package unnamed;

final class ExportDialogListener extends SessionObserver {
    final ActivityComponent controller;

    public ExportDialogListener(ActivityComponent controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismissed(Object session, int which) {
        onSessionDismissed(which);
    }

    @Override
    public final void onSessionShown(LookSessionHolder session) {
        this.controller.setDisplayState(1);
    }

    @Override
    public final void onShown(Object session) {
        onSessionShown((LookSessionHolder) session);
    }

    @Override
    public final void onSessionDismissed(int which) {
        this.controller.setDisplayState(2);
    }
}
