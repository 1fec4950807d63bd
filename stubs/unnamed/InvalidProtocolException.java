// Stands in for protobuf-lite's InvalidProtocolBufferException: bytes that are not a valid message.
package unnamed;

import java.io.IOException;

public class InvalidProtocolException extends IOException {

    public InvalidProtocolException(String description) {
        super(description);
    }
}
