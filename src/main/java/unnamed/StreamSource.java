package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * An interface for supplying input streams.
 */
public interface StreamSource {

    /**
     * Opens an input stream for reading stream data. The reader is responsible for closing it.
     */
    public InputStream openStream() throws FileNotFoundException;
}
