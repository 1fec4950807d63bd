// Stands in for the storage library's exception for a uri it cannot map to a file.
package unnamed;

import java.io.IOException;

public final class MalformedUriException extends IOException {
    public MalformedUriException(String message) {
        super(message);
    }
}
