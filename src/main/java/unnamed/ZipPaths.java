package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipEntry;

/** Where a zip entry goes when unpacked into a directory. */
public final class ZipPaths {
    private ZipPaths() {}

    /** The entry's file under dir; an entry whose name leads outside dir is refused. */
    public static File resolve(File dir, ZipEntry entry) throws IOException {
        File target = new File(dir, entry.getName());
        String root = dir.getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(root)) {
            throw new IOException("Zip entry outside the target directory: " + entry.getName());
        }
        return target;
    }
}
