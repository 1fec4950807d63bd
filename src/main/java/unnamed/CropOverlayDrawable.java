/*
 * Draws a crop frame with a grid and tick marks into a caller's Canvas, using stroke widths,
 * lengths and color lists read once from a style in the constructor. drawWithState checks the
 * rectangle's size, clamps the grid counts and picks one of two modes from the style value. Mode 1
 * insets the rectangle by half a stroke and chooses colors by view state. Any other mode draws a
 * shadowed grid, corner marks and mid-edge ticks, using only the default colors. disableTicks
 * stops every later call after the frame.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class CropOverlayDrawable {
    /**
     * Scratch rectangle for mode 1, overwritten on every call, so drawing calls must not overlap.
     */
    private final RectF insetBounds = new RectF();
    private final int style;
    private final float cornerLength;
    private final ColorStateList fillColors;
    private final ColorStateList lineColors;
    public final int defaultColor;
    private final Paint fillPaint;
    private final Paint linePaint;
    private final Paint gridPaint;
    private final Paint shadowPaint;
    private final Paint defaultPaint;
    private final float strokeWidth;
    /**
     * Half of the wider of the two stroke widths, rounded up to whole pixels: strokes of 3 and 2
     * give ceil(1.5) = 2.
     */
    public final int halfStrokeWidth;

    public CropOverlayDrawable(Context context) {
        // The attributes are read by index from the two style resources; recycle below must come
        // after the last read.
        AttributeReader attributereader = new AttributeReader(context, StyleAttrs.EMPTY_ATTRS, 2131951910, 2131951879);
        style = attributereader.getInt2(18);
        ColorStateList colorstatelist = attributereader.getColorStateList2(5);
        float gridStrokeWidth = attributereader.getDimensionPixelSize2(6);
        fillColors = attributereader.getColorStateList2(1);
        strokeWidth = attributereader.getDimensionPixelSize2(4);
        lineColors = attributereader.getColorStateList2(2);
        cornerLength = attributereader.getDimensionPixelSize2(3);
        defaultColor = attributereader.getColorStateList2(0).getDefaultColor();
        attributereader.recycle();
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(android.graphics.Paint.Style.STROKE);
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStrokeJoin(android.graphics.Paint.Join.MITER);
        // linePaint and gridPaint copy fillPaint after its stroke settings are applied, so all
        // three share anti-aliasing, stroke style and miter joins.
        linePaint = new Paint(fillPaint);
        gridPaint = new Paint(fillPaint);
        gridPaint.setStrokeWidth(gridStrokeWidth);
        gridPaint.setColor(colorstatelist.getDefaultColor());
        shadowPaint = new Paint();
        shadowPaint.setStyle(android.graphics.Paint.Style.STROKE);
        // The shadow is twice the grid width and is drawn under the grid, so it shows as a dark
        // edge half a grid width wide on each side.
        shadowPaint.setStrokeWidth(gridStrokeWidth + gridStrokeWidth);
        shadowPaint.setColor(0x4f000000);
        halfStrokeWidth = (int)Math.ceil(Math.max(strokeWidth, gridStrokeWidth) / 2.0F);
        defaultPaint = new Paint();
        defaultPaint.setColor(defaultColor);
    }

    /**
     * Looks up the color for the given state set and uses the list's default color when no entry
     * matches.
     */
    private static int colorForState(ColorStateList colorstatelist, int state[]) {
        return colorstatelist.getColorForState(state, colorstatelist.getDefaultColor());
    }

    /**
     * Draws two legs per corner, eight lines in all, each cornerLength long and pulled in by
     * inset. Each leg starts half a stroke beyond the other leg's line, so the two strokes meet in
     * a square corner. Example with stroke 4, length 20, inset 0 and the top-left at 0,0: the
     * vertical leg runs at x 0 from y 18 to -2, and the horizontal leg at y 0 from x -2 to 18.
     */
    private void drawCornerMarks(Canvas canvas, RectF rectf, float inset) {
        canvas.drawLine(inset + rectf.left, (inset + rectf.top) - strokeWidth / 2.0F + cornerLength, inset + rectf.left, (inset + rectf.top) - strokeWidth / 2.0F, linePaint);
        canvas.drawLine(inset + rectf.left - strokeWidth / 2.0F, inset + rectf.top, (inset + rectf.left) - strokeWidth / 2.0F + cornerLength, inset + rectf.top, linePaint);
        canvas.drawLine(rectf.right - inset, (inset + rectf.top) - strokeWidth / 2.0F + cornerLength, rectf.right - inset, (inset + rectf.top) - strokeWidth / 2.0F, linePaint);
        canvas.drawLine(rectf.right - inset + strokeWidth / 2.0F, inset + rectf.top, (rectf.right - inset) + strokeWidth / 2.0F - cornerLength, inset + rectf.top, linePaint);
        canvas.drawLine(rectf.right - inset, (rectf.bottom - inset) + strokeWidth / 2.0F - cornerLength, rectf.right - inset, (rectf.bottom - inset) + strokeWidth / 2.0F, linePaint);
        canvas.drawLine(rectf.right - inset + strokeWidth / 2.0F, rectf.bottom - inset, (rectf.right - inset) + strokeWidth / 2.0F - cornerLength, rectf.bottom - inset, linePaint);
        canvas.drawLine(rectf.left + inset, (rectf.bottom - inset) + strokeWidth / 2.0F - cornerLength, rectf.left + inset, (rectf.bottom - inset) + strokeWidth / 2.0F, linePaint);
        canvas.drawLine(rectf.left + inset - strokeWidth / 2.0F, rectf.bottom - inset, (rectf.left + inset) - strokeWidth / 2.0F + cornerLength, rectf.bottom - inset, linePaint);
    }

    /**
     * Draws the inner dividing lines of a rows by columns grid and no outer edges, shortening each
     * end by half a stroke. With 3 rows and 2 columns, k runs 1 to 2: horizontal lines at 1/3 and
     * 2/3 of the height, and one vertical line at 1/2 of the width, drawn only when k is 1. With 1
     * row and 1 column nothing is drawn.
     */
    private void drawGridLines(Canvas canvas, RectF rectf, int rows, int columns, Paint paint) {
        float cellWidth = rectf.width() / (float)columns;
        float cellHeight = rectf.height() / (float)rows;
        for (int k = 1; k <= Math.max(rows, columns) - 1; k++) {
            float halfStroke = strokeWidth / 2.0F;
            if (k < rows) {
                float top = rectf.top;
                float offset = cellHeight * (float)k;
                canvas.drawLine(halfStroke + rectf.left, top + offset, rectf.right - halfStroke, offset + rectf.top, paint);
            }
            if (k < columns) {
                float left = rectf.left;
                float offset = cellWidth * (float)k;
                canvas.drawLine(left + offset, halfStroke + rectf.top, offset + rectf.left, rectf.bottom - halfStroke, paint);
            }
        }
    }

    /**
     * Same as drawWithState with an empty state set.
     */
    public final void draw(Canvas canvas, RectF rectf, int i, int j) {
        drawWithState(canvas, rectf, i, j, EMPTY_STATE);
    }

    public final void drawWithState(Canvas canvas, RectF rectf, int i, int j, int state[]) {
        // Rectangles under one pixel in either direction draw nothing.
        if (rectf.width() < 1.0F || rectf.height() < 1.0F)
            return;
        // Counts below 1 are raised to 1, which keeps the cell-size division in drawGridLines from
        // using zero.
        int rows = Math.max(i, 1);
        int columns = Math.max(j, 1);
        if (style != 1) {
            // Order matters: shadow, then grid, then frame, so each layer covers the one before
            // it.
            drawGridLines(canvas, rectf, rows, columns, shadowPaint);
            drawGridLines(canvas, rectf, rows, columns, gridPaint);
            fillPaint.setColor(fillColors.getDefaultColor());
            canvas.drawRect(rectf, fillPaint);
            // Only the frame and grid are drawn once disableTicks has been called.
            if (ticksDisabled)
                return;
            linePaint.setColor(lineColors.getDefaultColor());
            // Corner marks here are pulled in by a full stroke width, so they sit just inside the
            // frame stroke.
            drawCornerMarks(canvas, rectf, strokeWidth);
            float inset = strokeWidth;
            // Mid-edge ticks appear only when the side is at least three tick lengths long. With
            // cornerLength 20 the height must be at least 60, and the tick spans centerY minus 10
            // to centerY plus 10.
            if (rectf.height() >= 3F * cornerLength) {
                float centerY = rectf.centerY();
                canvas.drawLine(inset + rectf.left, centerY - 0.5F * cornerLength, inset + rectf.left, 0.5F * cornerLength + centerY, linePaint);
                canvas.drawLine(rectf.right - inset, centerY - 0.5F * cornerLength, rectf.right - inset, centerY + 0.5F * cornerLength, linePaint);
            }
            if (rectf.width() >= 3F * cornerLength) {
                float centerX = rectf.centerX();
                canvas.drawLine(centerX - 0.5F * cornerLength, inset + rectf.top, centerX + 0.5F * cornerLength, inset + rectf.top, linePaint);
                canvas.drawLine(centerX - 0.5F * cornerLength, rectf.bottom - inset, centerX + 0.5F * cornerLength, rectf.bottom - inset, linePaint);
                return;
            }
        } else {
            // Insetting by half a stroke keeps the centered frame stroke inside the caller's
            // rectangle.
            insetBounds.set(rectf);
            RectF bounds = insetBounds;
            float halfStroke = strokeWidth / 2.0F;
            bounds.inset(halfStroke, halfStroke);
            drawGridLines(canvas, insetBounds, rows, columns, gridPaint);
            fillPaint.setColor(colorForState(fillColors, state));
            canvas.drawRect(insetBounds, fillPaint);
            if (ticksDisabled)
                return;
            linePaint.setColor(colorForState(lineColors, state));
            // The inset is already applied to insetBounds, so the marks use 0.
            drawCornerMarks(canvas, insetBounds, 0.0F);
        }
    }

    public static final int EMPTY_STATE[] = new int[0];
    public static final int ACTIVE_STATE[] = {
        android.R.attr.state_active
    };
    /**
     * Set only by disableTicks; nothing in this class clears it.
     */
    private boolean ticksDisabled;

    public final void disableTicks() {
        ticksDisabled = true;
    }
}
