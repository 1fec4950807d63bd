// Stands in for Guava's Charsets under the name the EXIF/XMP code uses.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    /** XMP packets and EXIF headers are read and written as UTF-8. */
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private Encodings() {}
}
