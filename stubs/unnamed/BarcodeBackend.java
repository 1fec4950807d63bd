// Stands in for Play services vision's native barcode detector: reads QR codes with ZXing.
package unnamed;

import android.content.Context;

import com.google.android.gms.vision.barcode.internal.client.BarcodeDetectorOptions;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BarcodeBackend {
    private static final int FORMAT_QR_CODE = 256;
    private static final Map<DecodeHintType, Object> HINTS =
            Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);

    private final int formats;

    public BarcodeBackend(Context context, BarcodeDetectorOptions options) {
        this.formats = options.a;
    }

    /** The codes in a frame whose first width * height bytes are luminance (NV21's Y plane). */
    List<String> decode(byte[] frame, int width, int height) {
        // Only QR codes are read, one per frame, as plain text; Play services reads many formats
        // and several codes per frame.
        if ((formats & FORMAT_QR_CODE) == 0) {
            return Collections.emptyList();
        }
        PlanarYUVLuminanceSource source =
                new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false);
        try {
            return Collections.singletonList(
                    new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText());
        } catch (ReaderException e) {
            return Collections.emptyList();
        }
    }
}
