// Stands in for ZXing's EncodeHintType under its rewritten name.
package unnamed;

import com.google.zxing.EncodeHintType;

public enum EncodeHint {
    ERROR_CORRECTION(EncodeHintType.ERROR_CORRECTION);

    final EncodeHintType type;

    EncodeHint(EncodeHintType type) {
        this.type = type;
    }
}
