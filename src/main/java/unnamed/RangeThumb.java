/*
 * Draws a round thumb centred on a point. It has three layers: a drawable background that depends
 * on the selected state, the first character of a label, and, when selected, an arc that shows a
 * signed fraction of a full turn. Sizes, colours and the typeface are read once in the constructor
 * through AttributeReader. drawSelected and drawUnselected both pass to drawThumb, and
 * computeBounds reports the same square the drawable is drawn in.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class RangeThumb
{
    /**
     * State sets handed to the drawable and the text colour list, so both can change their look
     * with the selected state.
     */
    private static final int[] SELECTED_STATE = new int[] {android.R.attr.state_selected};
    private static final int[] EMPTY_STATE = new int[] {};
    
    public final int size;
    
    private final ColorStateList negativeColor;
    private final ColorStateList positiveColor;
    
    private final Paint arcPaint;
    private final RectF arcBounds = new RectF();
    
    private final Paint textPaint;
    private final ColorStateList textColor;
    
    private final Rect textBounds;
    
    private final Drawable thumb;

    public RangeThumb(Context context, int defStyle)
    {
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Style.STROKE);
        
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Style.FILL);
        textPaint.setTextAlign(Align.CENTER);
        textBounds = new Rect();

        // The indices passed below are positions in StyleAttrs.ATTRS; the fixed style resource
        // supplies any value that the defStyle style leaves unset.
        AttributeReader reader = new AttributeReader(context, StyleAttrs.ATTRS, defStyle, 
                2131951923);
        
        thumb = reader.getDrawable2(0);
        // A background drawable is required, because drawThumb and computeBounds use it without
        // any check.
        Checks.checkState(thumb != null);

        size = reader.getDimensionPixelSize2(3);
        int thumbHalfSize = size / 2;
        // Bounds are centred on the origin, so drawThumb only has to translate to (cx, cy).
        // Example: size 48 gives (-24, -24, 24, 24); an odd size such as 49 also gives a half of
        // 24, so one pixel is lost.
        thumb.setBounds(-thumbHalfSize, -thumbHalfSize, thumbHalfSize, thumbHalfSize);
        
        negativeColor = reader.getColorStateList2(1);
        positiveColor = reader.getColorStateList2(2);

        int arcWidth = reader.getDimensionPixelSize2(8);
        arcPaint.setStrokeWidth(arcWidth);
        arcBounds.set(-thumbHalfSize, -thumbHalfSize, thumbHalfSize, thumbHalfSize);
        // Strokes are centred on their path, so insetting by half the stroke width keeps the whole
        // ring inside the thumb square.
        arcBounds.inset(arcWidth / 2, arcWidth / 2);
        
        textColor = reader.getColorStateList2(4);
        textPaint.setTextSize(reader.getDimensionPixelSize2(6));
        
        int textTypefaceStyle = reader.getInt2(7);
        // The family name at index 5 is read from whichever array holds it, in the same way as the
        // typed getters.
        TypedArray a = reader.selectArray(5);
        textPaint.setTypeface(Typeface.create(a.getString(5), textTypefaceStyle));
        
        // The reader's arrays are released here; every value needed later has already been copied
        // into fields or paints.
        reader.recycle();
    }
    
    public void drawSelected(Canvas canvas, float cx, float cy, CharSequence label,
            float arcValue)
    {
        drawThumb(canvas, cx, cy, true, label, arcValue);
    }
    
    public void drawUnselected(Canvas canvas, float cx, float cy, CharSequence label, 
            float arcValue)
    {
        drawThumb(canvas, cx, cy, false, label, arcValue);
    }
    
    public void drawThumb(Canvas canvas, float cx, float cy, boolean selected, 
            CharSequence label, float arcValue)
    {
        canvas.save();
        canvas.translate(cx, cy);
        
        int[] state = selected ? SELECTED_STATE : EMPTY_STATE;
        
        // Draw thumb background
        thumb.setState(state);
        thumb.draw(canvas);
        
        // Draw thumb label
        if (label != null && label.length() > 0) {
            String s = Character.toString(label.charAt(0));
            // The text colour follows the same state set as the background; the literal is only
            // the fallback used when no state matches.
            textPaint.setColor(textColor.getColorForState(state, 0xff00ffff)); 
            textPaint.getTextBounds(s, 0, 1, textBounds);
            // The paint's centre alignment centres the character horizontally, and half its
            // measured height moves the baseline down so the glyph sits roughly centred on the
            // origin.
            canvas.drawText(s, 0, textBounds.height() / 2, textPaint);
        }
        
        // Draw thumb ring if selected
        if (selected && arcValue != 0)
        {
            // arcValue is a fraction of a full turn, starting at the top and going clockwise when
            // positive; its sign picks the negative or positive colour. Example: 0.25 draws a
            // quarter ring from 12 to 3 o'clock, and -0.25 draws one from 12 to 9.
            arcPaint.setColor(arcValue < 0 ? negativeColor.getDefaultColor() :
                positiveColor.getDefaultColor());
            canvas.drawArc(arcBounds, -90, arcValue * 360, false, arcPaint);
        }
        
        canvas.restore();
    }

    public void computeBounds(float cx, float cy, RectF outRect)
    {
        // Copies the drawable's origin-centred bounds and moves them to the given centre.
        outRect.set(thumb.getBounds());
        outRect.offset(cx, cy);
    }
}
