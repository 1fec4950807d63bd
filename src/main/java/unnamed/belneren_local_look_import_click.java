package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

/** Opens the document picker for a look file; the result comes back to the activity as an import. */
public final class belneren_local_look_import_click implements View.OnClickListener {
    /** LocalStacksActivity's import request code. */
    private static final int IMPORT_REQUEST = 8497;

    private final LocalStacksActivity activity;

    public belneren_local_look_import_click(LocalStacksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activity.startActivityForResult(intent, IMPORT_REQUEST);
    }
}
