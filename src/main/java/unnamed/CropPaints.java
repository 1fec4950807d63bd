/*
 * Creates a fixed set of crop-drawing paints and sizes, converting dp to pixels with the display
 * metrics of the given Resources. The inner and shadow strokes are copies of the outline paint, so
 * they keep its anti-aliasing and stroke style and change only the width and, for the shadow, the
 * color.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class CropPaints
{
  public final Paint outlinePaint;
  public final Paint innerPaint;
  public final Paint shadowPaint;
  public final float handleRadius;
  public final Paint thinPaint;
  public final Paint plainPaint;
  public final Paint solidFillPaint;
  public final RectF scratchRect = new RectF();
  public final float largeSize;
  public final float smallSize;
  
  public CropPaints(Resources res)
  {
    DisplayMetrics displaymetrics = res.getDisplayMetrics();
    // At density 3 the outline is 6 px, the inner stroke 3 px, the shadow 9 px and the handle
    // radius 24 px.
    float outlinew = TypedValue.applyDimension(1, 2.0F, displaymetrics);
    this.outlinePaint = new Paint();
    this.outlinePaint.setAntiAlias(true);
    this.outlinePaint.setStyle(Paint.Style.STROKE);
    this.outlinePaint.setColor(-1);
    this.outlinePaint.setStrokeWidth(outlinew);
    this.innerPaint = new Paint(this.outlinePaint);
    this.innerPaint.setStrokeWidth(outlinew / 2.0F);
    float shadoww = TypedValue.applyDimension(1, 3.0F, displaymetrics);
    this.shadowPaint = new Paint(this.outlinePaint);
    // -16777216 is 0xFF000000, which is opaque black.
    this.shadowPaint.setColor(-16777216);
    this.shadowPaint.setStrokeWidth(shadoww);
    this.handleRadius = TypedValue.applyDimension(1, 16.0F, displaymetrics) / 2.0F;
    float miniw = TypedValue.applyDimension(1, 1.5F, displaymetrics);
    // thinPaint, plainPaint and solidFillPaint are not anti-aliased and keep the default Paint
    // color.
    this.thinPaint = new Paint();
    this.thinPaint.setStyle(Paint.Style.STROKE);
    this.thinPaint.setStrokeWidth(miniw);
    this.plainPaint = new Paint();
    this.solidFillPaint = new Paint();
    this.solidFillPaint.setStyle(Paint.Style.FILL);
    this.largeSize = TypedValue.applyDimension(1, 32.0F, displaymetrics);
    this.smallSize = TypedValue.applyDimension(1, 8.0F, displaymetrics);
  }
}
