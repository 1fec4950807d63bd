/*
 * Wraps either a target Class or another Converter and picks its conversion by kind: 0 forwards a
 * byte array, 1 Base64-decodes a string first, 2 casts to Boolean and any other value casts to
 * Long.
 */
package unnamed;

import android.util.Base64;

public final class ConverterAdapter implements Converter {

    private final int kind;
    public final Object target;

    public ConverterAdapter(Object converter, int i) {
        this.kind = i;
        this.target = converter;

    }

    @Override
    public final Object convert(Object input) {
        switch (kind) {
            default:
                return (Long) ((Class) target).cast(input);
            case 0:
                byte[] byteArr = (byte[]) input;
                return ((Converter) target).convert(byteArr);
            case 1:
                // Flag value 3 combines NO_PADDING and NO_WRAP; a malformed string makes decode
                // throw IllegalArgumentException.
                byte[] base64Arr = Base64.decode((String) input, 3);
                return ((Converter) target).convert(base64Arr);
            case 2:
                return (Boolean) ((Class) target).cast(input);
        }
    }
}
