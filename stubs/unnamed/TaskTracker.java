// Stands in for Play services' tracking of a submitted API call; the stand-in's calls finish at
// once, so there is nothing to track.
package unnamed;

public final class TaskTracker {
    private TaskTracker() {}

    public static void track(SendFeedbackCall call) {
    }
}
