package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the file of the given name in any letter case, e.g. the .DNG beside a JPEG. */
public final class DngFileFilter implements FilenameFilter {

    private final String name;

    public DngFileFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean accept(File dir, String fileName) {
        return fileName.equalsIgnoreCase(name);
    }
}
