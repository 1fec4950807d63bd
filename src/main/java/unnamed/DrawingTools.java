/*
 * Pairs one Paint and one Matrix, both created with the instance, with the fragment that owns
 * them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;

public final class DrawingTools {

    public final Paint paint;
    public final Matrix matrix;
    public final UPointToolFragment owner;

    public DrawingTools(UPointToolFragment owner) {
        this.owner = owner;
        this.paint = new Paint();
        this.matrix = new Matrix();
    }
}
