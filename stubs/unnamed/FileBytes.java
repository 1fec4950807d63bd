// Stands in for Guava's Files.asByteSource: the bytes of a file, read on demand.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileBytes {
    private final File file;

    private FileBytes(File file) {
        this.file = file;
    }

    public static FileBytes source(File file) {
        return new FileBytes(file);
    }

    public byte[] read() throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
