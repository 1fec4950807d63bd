// Stands in for ZXing's BitMatrix under its rewritten name; reads the real matrix.
package unnamed;

import com.google.zxing.common.BitMatrix;

public final class BitGrid {
    public final int width;
    public final int height;
    private final BitMatrix matrix;

    BitGrid(BitMatrix matrix) {
        this.matrix = matrix;
        this.width = matrix.getWidth();
        this.height = matrix.getHeight();
    }

    /** Whether the module at column x, row y is dark. */
    public boolean get(int x, int y) {
        return matrix.get(x, y);
    }
}
