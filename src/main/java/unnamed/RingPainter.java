/*
 * Draws ovals, circles and lines as two strokes of the same shape. A 1.5dp outer stroke is drawn
 * first, then a 1dp inner stroke over it, so a thin band of the outer stroke shows on each side.
 * drawRing, drawCircle and drawLine leave out the outer stroke when effects is 1, while
 * drawDashedRing always draws both strokes with dashed paints. The paints are built once in the
 * constructor, and every oval uses one shared rect.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.TypedValue;

public final class RingPainter
{
    /**
     * Dash pattern of 20 px on and 12 px off, applied below with a phase of 2 px.
     */
    private static final float[] DASH_INTERVALS = new float[] {20, 12};
    
    public final Paint outerPaint;
    public final Paint innerPaint;
    private final RectF bounds = new RectF();
    
    private final Paint dashedOuterPaint;
    private final Paint dashedInnerPaint;

    public RingPainter(Resources res)
    {
        new RectF();
        // Stroke widths are converted from dp to pixels so they scale with screen density; for
        // example, at density 2, 1dp is 2 px and 1.5dp is 3 px.
        float whiteWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1.0f, res.getDisplayMetrics());
        float blackWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1.5f, res.getDisplayMetrics());
        
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Style.STROKE);
        innerPaint.setColor(0xFFFFFFFF);
        innerPaint.setStrokeWidth(whiteWidth);
        
        // Copying the inner paint keeps anti-aliasing and the stroke style, so only the colour and
        // width change.
        outerPaint = new Paint(innerPaint);
        outerPaint.setColor(0xFF000000);
        outerPaint.setStrokeWidth(blackWidth);
        
        dashedOuterPaint = new Paint(outerPaint);
        // Both dashed paints use the same intervals and phase, so their dashes line up and each
        // inner dash lies over an outer one.
        dashedOuterPaint.setPathEffect(new DashPathEffect(DASH_INTERVALS, 2));

        dashedInnerPaint = new Paint(innerPaint);
        dashedInnerPaint.setPathEffect(new DashPathEffect(DASH_INTERVALS, 2));
        
        new Paint(innerPaint);
        new Paint(outerPaint);
        
    }

    // An effects value of 1 draws only the inner stroke, without the dark outline.
    public void drawRing(Canvas canvas, float left, float top, float right, float bottom, 
            int effects)
    {
        Paint inner = innerPaint;

        if (effects != 1) {
            drawDoubleOval(canvas, left, top, right, bottom, inner, outerPaint);
            return;
        }

        drawDoubleOval(canvas, left, top, right, bottom, inner, null);
    }

    public void drawDashedRing(Canvas canvas, float left, float top, float right, float bottom)
    {
        drawDoubleOval(canvas, left, top, right, bottom, dashedInnerPaint, dashedOuterPaint); 
    }
    
    private void drawDoubleOval(Canvas canvas, float left, float top, float right, float bottom, 
            Paint innerPaint, Paint outerPaint)
    {
        // One shared rect is used for every oval, so calls to these drawing methods must not
        // overlap.
        bounds.set(left, top, right, bottom);

        // The outer stroke is drawn first so the inner stroke is painted over it; a null outer
        // paint draws only the inner oval.
        if (outerPaint != null)
            canvas.drawOval(bounds, outerPaint);

        canvas.drawOval(bounds, innerPaint);
    }
    
    public void drawCircle(Canvas canvas, float cx, float cy, float radius, int effects)
    {
        // Same rule as drawRing: any effects value except 1 adds the outer stroke under the inner
        // one.
        if (effects != 1)
            canvas.drawCircle(cx, cy, radius, outerPaint);

        canvas.drawCircle(cx, cy, radius, innerPaint);
    }
    
    public void drawLine(Canvas canvas, float startX, float startY, float stopX, float stopY,
            int effects)
    {
        if (effects != 1) {
            canvas.drawLine(startX, startY, stopX, stopY, outerPaint);
        }
        
        canvas.drawLine(startX, startY, stopX, stopY, innerPaint);
    }
}
