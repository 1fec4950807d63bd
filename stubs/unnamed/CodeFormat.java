// Stands in for ZXing's BarcodeFormat under its rewritten name.
package unnamed;

import com.google.zxing.BarcodeFormat;

public enum CodeFormat {
    QR_CODE(BarcodeFormat.QR_CODE);

    final BarcodeFormat format;

    CodeFormat(BarcodeFormat format) {
        this.format = format;
    }
}
