/*
 * Renaming goes through a builder copy of the look rather than changing it in place, and the
 * rebuilt message is written to disk before call returns it.
 */
package unnamed;

import android.net.Uri;

import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;

import java.io.File;
import java.util.concurrent.Callable;

/** Renames a saved look: writes its .looks file again with the new name and returns the new look. */
public final class StackTask implements Callable {
    private final LocalStacksActivity activity;
    private final FilterStackProto look;
    private final String name;

    public StackTask(LocalStacksActivity activity, FilterStackProto look, String name, int kind) {
        this.activity = activity;
        this.look = look;
        this.name = name;
    }

    @Override
    public Object call() {
        dhs builder = FilterStackProto.DEFAULT_INSTANCE.newBuilder();
        builder.mergeFrom(look);
        builder.copyOnWrite();
        FilterStackProto renamed = (FilterStackProto) builder.message;
        // Bit 2 is ORed in without clearing the other bits, so a version of 1 becomes 3.
        renamed.version |= 2;
        renamed.label = name;
        FilterStackProto result = (FilterStackProto) builder.build();
        // The file is named by the name field, which the rename leaves as it was, so the bytes are
        // written to the look's earlier path.
        File lookFile = new File(LookStorage.getLooksDir(activity), result.name + ".looks");
        FileUtils.writeBytes(activity.getContentResolver(), Uri.fromFile(lookFile), result.toByteArray());
        return result;
    }
}
