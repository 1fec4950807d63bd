package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;

/** File streams, and the enum lookups of two proto field verifiers. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** A stream writing the file, appended to when modes holds APPEND, else replaced. */
    public static OutputStream openOutputStream(File file, Set modes) throws IOException {
        return new FileOutputStream(file, modes.contains(WriteMode.APPEND));
    }

    /** The whole content of the file. */
    public static ByteArrayOutputStream readFile(File file) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream((int) Math.max(32, file.length()));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return out;
    }

    /**
     * The experiment type of a proto number, counted from 1 (number 0 gives 1); 0 for a negative,
     * unknown number.
     */
    public static int getTypeNumber(int number) {
        return number >= 0 ? number + 1 : 0;
    }

    // The enum tables behind these verifiers are not in the code: as with Checks, any non-negative
    // number is taken as a known value (non-zero result), a negative one as unknown (0).
    public static int lookupForFilter5(int code) {
        return code >= 0 ? 1 : 0;
    }

    public static int lookupForFilter20(int code) {
        return code >= 0 ? 1 : 0;
    }
}
