package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Support data packages the RAW decoder asks for (camera profiles "cml", "lens", "color",
 * "noise"), kept under files/raw/kind/.
 */
public final class RawPackages {

    private RawPackages() {}

    /** Checks that the named package is present; nothing is asked for when the name is null. */
    public static void load(Context context, String kind, String packageName) throws FileNotFoundException {
        if (packageName == null) {
            return;
        }
        File file = new File(new File(new File(context.getFilesDir(), "raw"), kind), packageName);
        if (!file.isFile()) {
            throw new FileNotFoundException("Missing RAW " + kind + " package " + packageName);
        }
    }
}
