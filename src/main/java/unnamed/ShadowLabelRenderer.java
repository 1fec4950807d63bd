/*
 * Lays out labels as a vertical column of round thumbs, drawn by RangeThumb over one padded
 * background, and shows the selected label's full text beside a thumb pinned at the touch point.
 * createItem ignores subtext and gives each item the thumb's size. createLayout stacks the thumbs
 * with spacing and padding and records the background area in an ExtendedLayout. draw moves the
 * column by the scroll offset, then draws the selected thumb unscrolled. Apart from the empty
 * layout, which draw returns on before its cast, draw needs a layout made by this class's
 * createLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

public final class ShadowLabelRenderer extends LabelRenderer
{

    // Spacing in pixels between each item.
	private final int itemSpacing;
	
	// Padding in pixels around items.
	private final int padding;
	
	// Offset in pixels from the thumb center to the text.
    private final int textOffset;

    private final RangeThumb thumb;
	private final Drawable background;
	private final Paint textPaint;
	private final boolean rtl;
	
	private final Rect textBounds = new Rect();

	public ShadowLabelRenderer(Context context, int defStyle)
	{
	    this.rtl = DimensionsHelper.isRtl(context);

	    thumb = new RangeThumb(context, defStyle);
	    
        // The NO_ATTRS indices are passed below; values missing from defStyle fall back to the
        // fixed style resource.
        AttributeReader reader = new AttributeReader(context, StyleAttrs.NO_ATTRS, defStyle, 
                2131951924);
	    
	    background = reader.getDrawable2(2);
	    Checks.checkState(background != null);
	    
	    int textSize = reader.getDimensionPixelSize2(0);
        ColorStateList textColor = reader.getColorStateList2(1);
        
	    textPaint = new Paint();
	    textPaint.setAntiAlias(true);
	    // Only the list's default colour is used, so the label text does not change colour with
	    // state.
	    textPaint.setColor(textColor.getDefaultColor());
	    textPaint.setTextSize(textSize);
	    
	    int shadowColor = reader.selectArray(6).getColor(6, 0xFFFFFFFF);
	    int shadowRadius = reader.getDimensionPixelSize2(9);
        // A shadow is added only when its colour has non-zero alpha and its radius is positive;
        // otherwise the offsets are never read.
        if (Color.alpha(shadowColor) != 0 && shadowRadius > 0) {
            int shadowDx = reader.getDimensionPixelOffset2(7);
            int shadowDy = reader.getDimensionPixelOffset2(8);
            textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }

        itemSpacing = reader.getDimensionPixelSize2(4);
        padding = reader.getDimensionPixelSize2(3);
        textOffset = reader.getDimensionPixelSize2(5); 

        reader.recycle();
	}

    @Override
    public LabelItem createItem(CharSequence text, CharSequence subtext)
    {
        textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        // Subtext is dropped because this renderer draws only the main text.
        LabelItem item = new LabelItem(text, textBounds, null);
        item.bounds.set(0, 0, thumb.size, thumb.size);
        return item;
    }
    
    @Override
    public LabelLayout createLayout(List<LabelItem> items)
    {
        if (items.isEmpty())
            return LabelLayout.EMPTY;
        
        // The widest text decides how far the layout's bounds reach to the right of the column.
        int maxTextWidth = 0;
        for (LabelItem item : items) {
            maxTextWidth = Math.max(maxTextWidth, item.textBounds.width());
        }
        
        RangeThumb thumb = this.thumb;
        ExtendedLayout layout = new ExtendedLayout(items);
        // Example: thumb size 48, padding 8, spacing 4 and three items give a background 64 wide
        // and (52 * 3 - 4 + 16) = 168 high; the spacing is subtracted once because there is no gap
        // after the last thumb.
        layout.paddedBounds.set(0, 0, thumb.size + padding + padding, 
                (thumb.size + itemSpacing) * items.size() - itemSpacing + padding + padding);
        
        layout.bounds.set(layout.paddedBounds);
        layout.centerX = layout.paddedBounds.centerX();
        
        // bounds then runs from the column's left edge to the far edge of the text: the column's
        // centre plus textOffset, the widest text and padding. paddedBounds keeps only the column.
        layout.bounds.right = (layout.bounds.centerX() + textOffset) + maxTextWidth + padding;
        
        Rect item = new Rect(0, 0, thumb.size, thumb.size);
        // The first thumb starts inside the padding, and each one after it is placed one thumb
        // size plus the spacing lower.
        item.offsetTo(padding, padding);
        for (LabelItem labelItem : items) {
            labelItem.bounds.set(item);
            item.offset(0, thumb.size + itemSpacing);
        }
        
        return layout;
    }
	
    @Override
    public void draw(Canvas canvas, LabelLayout layout, int x, int y)
    {
        if (layout.isEmpty())
            return;

        canvas.save();
        
        ExtendedLayout elayout = (ExtendedLayout) layout;
        // Centres the column on (x, y) and shifts it up by scrollOffset, the same convention
        // LabelLayout.selectItemAt uses.
        canvas.translate(x - elayout.centerX, y - elayout.paddedBounds.centerY() -
                layout.scrollOffset);

        background.setBounds(elayout.paddedBounds);
        background.draw(canvas);

        LabelItem selectedItem = null;
        float maxTextWidth = 0;
        for (int i = 0; i < layout.items.size(); ++i) {
            LabelItem item = (LabelItem) layout.items.get(i);

            // The widest label is measured here with measureText, for choosing the label's side
            // below.
            maxTextWidth = Math.max(maxTextWidth, 
                    textPaint.measureText(item.text, 0, item.text.length()));
            
            if (layout.isSelected(i)) {
                selectedItem = item;
                continue;
            }

            // Draw label
            thumb.drawUnselected(canvas, item.bounds.centerX(), item.bounds.centerY(), 
                    item.text, 0);
        }

        if (selectedItem != null) {
            // Restoring drops the scroll translation, so the selected thumb is centred exactly on
            // (x, y).
            canvas.restore();
            canvas.save();

            canvas.translate(x, y);
            thumb.drawSelected(canvas, 0, 0, selectedItem.text, 0 /* range */);

            int screenWidth = canvas.getWidth();
            // The space the label needs beside the thumb. Example: textOffset 20 and widest text
            // 100 give 30 + 100 = 130. For left-to-right text at x 500 on a 600 px canvas, 630 is
            // not less than 600, so the label goes on the left.
            float textWidth = Math.round(textOffset * 3 / 2 + maxTextWidth);

            Align textAlign;
            if (rtl)
                textAlign = x - textWidth >= 0 ? Align.LEFT : Align.RIGHT;
            else
                textAlign = x + textWidth < screenWidth ? Align.RIGHT : Align.LEFT;
            
            // Here textAlign names the side of the thumb the label goes on, so it is the opposite
            // of the paint's alignment: on the right means the text starts at textOffset and runs
            // rightward.
            if (textAlign == Align.RIGHT) {
                textPaint.setTextAlign(Align.LEFT);
                canvas.drawText(selectedItem.text, 0, selectedItem.text.length(), textOffset, 
                        selectedItem.baselineOffset / 2.0f, textPaint);
            } else {
                textPaint.setTextAlign(Align.RIGHT);
                canvas.drawText(selectedItem.text, 0, selectedItem.text.length(), -textOffset, 
                        selectedItem.baselineOffset / 2.0f, textPaint);
            }
        }

        canvas.restore();
    }
}
