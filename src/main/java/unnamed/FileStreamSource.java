/*
 * Opens the file at the stored path anew on each openStream call, buffered; a missing file
 * surfaces as FileNotFoundException from FileInputStream.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * Supplies buffered input streams to a local file.
 */
public final class FileStreamSource implements StreamSource {

    private final String path;

    public FileStreamSource(String path) {
        this.path = path;
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        return new BufferedInputStream(new FileInputStream(path));
    }
}
