// Stands in for ZXing's ErrorCorrectionLevel under its rewritten name.
package unnamed;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

public enum ErrorCorrection {
    M(ErrorCorrectionLevel.M);

    final ErrorCorrectionLevel level;

    ErrorCorrection(ErrorCorrectionLevel level) {
        this.level = level;
    }
}
