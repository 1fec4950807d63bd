package unnamed;

import android.content.Intent;

/** Receives every activity result of the activity it is registered with. */
public interface ActivityResultListener extends ActivityListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
