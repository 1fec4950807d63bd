package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * The lifecycle observers of one activity. The activity calls the dispatch methods from its own
 * callbacks; each observer gets the callbacks its interfaces name, in registration order.
 */
public final class ActivityObservers {
    private final List<ActivityListener> observers = new ArrayList<>();

    public void register(ActivityListener observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityListener observer : new ArrayList<>(observers)) {
            if (observer instanceof ActivityResultListener) {
                ((ActivityResultListener) observer).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    void dispatchPermissionResult(int requestCode, int[] grantResults) {
        for (ActivityListener observer : new ArrayList<>(observers)) {
            if (observer instanceof PermissionCallback) {
                ((PermissionCallback) observer).onPermissionResult(requestCode, grantResults);
            }
        }
    }

    /** The observers are dropped after their last callback. */
    void dispatchDestroy() {
        for (ActivityListener observer : new ArrayList<>(observers)) {
            if (observer instanceof DestroyObserver) {
                ((DestroyObserver) observer).onDestroy();
            }
        }
        observers.clear();
    }
}
