/*
 * Builds a fixed set of paints from the display density and the color from
 * DimensionsHelper.getAccentColor: a translucent white fill, an opaque white 1 dp guide stroke
 * copied from it, a translucent accent fill and an opaque 2 dp accent stroke copied from that.
 * Everything is set once in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class BorderPaints
{
  public final Paint maskPaint;
  public final float strokeWidth;
  public final Paint guidePaint;
  public final Paint accentFillPaint;
  public final Paint accentStrokePaint;
  public final RectF boundsRect = new RectF();
  public final RectF  clipRect = new RectF();
  
  public BorderPaints(Context context)
  {
    DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
    this.maskPaint = new Paint();
    this.maskPaint.setAntiAlias(true);
    // -1 is opaque white as an ARGB int; alpha 51 of 255 leaves it about 20% opaque.
    this.maskPaint.setColor(-1);
    this.maskPaint.setAlpha(51);
    // Unit 1 is dp, so this is 1 dp in pixels, for example 3.0 at density 3.
    this.strokeWidth = TypedValue.applyDimension(1, 1.0F, displaymetrics);
    // The copy is made after maskPaint is set up, so it inherits anti-aliasing and white; setting
    // its own alpha to 255 leaves maskPaint at 51.
    this.guidePaint = new Paint(this.maskPaint);
    this.guidePaint.setStyle(Paint.Style.STROKE);
    this.guidePaint.setStrokeJoin(Paint.Join.ROUND);
    this.guidePaint.setStrokeWidth(this.strokeWidth);
    this.guidePaint.setAlpha(255);
    int accentColor = DimensionsHelper.getAccentColor(context);
    this.accentFillPaint = new Paint();
    this.accentFillPaint.setAntiAlias(true);
    this.accentFillPaint.setColor(accentColor);
    this.accentFillPaint.setAlpha(82);
    float accentStrokeWidth = TypedValue.applyDimension(1, 2.0F, displaymetrics);
    this.accentStrokePaint = new Paint(this.accentFillPaint);
    this.accentStrokePaint.setStyle(Paint.Style.STROKE);
    this.accentStrokePaint.setStrokeJoin(Paint.Join.MITER);
    this.accentStrokePaint.setStrokeCap(Paint.Cap.SQUARE);
    this.accentStrokePaint.setStrokeWidth(accentStrokeWidth);
    this.accentStrokePaint.setAlpha(255);
  }
}
