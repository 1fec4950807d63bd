// Stands in for ZXing's QRCodeWriter under its rewritten name; hands on to com.google.zxing.
package unnamed;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class QrWriter {

    /** The smallest module grid of contents, quiet zone included. */
    public BitGrid encode(String contents, CodeFormat format, Map hints) throws EncodingException {
        Map<EncodeHintType, Object> real = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            for (Object o : hints.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                Object value = entry.getValue();
                real.put(((EncodeHint) entry.getKey()).type,
                        value instanceof ErrorCorrection ? ((ErrorCorrection) value).level : value);
            }
        }
        try {
            return new BitGrid(new QRCodeWriter().encode(contents, format.format, 0, 0, real));
        } catch (WriterException | IllegalArgumentException e) {
            throw new EncodingException(e);
        }
    }
}
