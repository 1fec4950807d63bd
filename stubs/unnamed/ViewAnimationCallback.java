// Stands in for the androidx-core ViewPropertyAnimatorListener under a rewritten name.
package unnamed;

import android.view.View;

public interface ViewAnimationCallback {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
