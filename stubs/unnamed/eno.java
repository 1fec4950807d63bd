// Stands in for okio's GzipSink under its rewritten name; hands on to java.util.zip.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

/** Gzips what is written and appends the compressed bytes to the sink buffer on close. */
public final class eno {
    private final enh sink;
    private final ByteArrayOutputStream compressed = new ByteArrayOutputStream();
    private final GZIPOutputStream gzip;

    public eno(enh sink) {
        this.sink = sink;
        try {
            this.gzip = new GZIPOutputStream(compressed);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Moves count bytes from source into the gzip stream. */
    public void cN(enh source, long count) throws IOException {
        gzip.write(source.take(count));
    }

    public void close() throws IOException {
        gzip.close();
        sink.M(compressed.toByteArray());
    }
}
