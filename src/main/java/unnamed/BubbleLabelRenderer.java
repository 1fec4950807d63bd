/*
 * Lays out labels as a vertical stack of equal rows and draws them on a filled column with an icon
 * above and below it. Each row shows its text on the start side and its subtext on the end side.
 * createItem measures the text and gives every item the same width and height, and createLayout
 * stacks the items from the top down. draw moves the stack by the layout's scroll offset and then
 * draws the selected row last, highlighted and centred on (x, y) instead of at its scrolled place.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

public final class BubbleLabelRenderer extends LabelRenderer
{

    private final int itemWidth;
    private final int itemHeight;
    
    // Horizontal padding of the text inside an item's bounds.
    private final int edgePadding;
    
    private final boolean rtl;
    
    private final Paint backgroundPaint;
    private final Paint highlightPaint;
    private final Paint textPaint;
    private final Paint selectedTextPaint;
    
    private final Drawable leftIcon;
    private final Drawable rightIcon;
    
    /**
     * Scratch rects reused across calls, so no Rect is allocated per item or per frame.
     */
    private final Rect textBounds = new Rect();
    private final Rect scratchRect = new Rect();

    public BubbleLabelRenderer(Context context)
    {
        Resources res = context.getResources();
        
        // Read once; drawLabelText mirrors the text and subtext sides when the layout direction is
        // right-to-left.
        rtl = DimensionsHelper.isRtl(context);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Style.FILL);
        backgroundPaint.setColor(ColorResolver.getColor(context, 2131099683));
        
        highlightPaint = new Paint();
        highlightPaint.setStyle(Style.FILL);
        highlightPaint.setColor(ColorResolver.getColor(context, 2131099681));
        
        leftIcon = DrawableLoader.getDrawable(res, 2131231204, null);
        rightIcon = DrawableLoader.getDrawable(res, 2131231203, null);
        
        textPaint = new Paint();
        textPaint.setColor(ColorResolver.getColor(context, 2131099682));
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(res.getDimensionPixelSize(2131165268));
        textPaint.setTextAlign(Align.LEFT);

        // Copying textPaint keeps its size, anti-aliasing and alignment, so only the colour
        // differs for the selected row.
        selectedTextPaint = new Paint(textPaint); 
        selectedTextPaint.setColor(ColorResolver.getColor(context, 2131099684));

        itemWidth = res.getDimensionPixelSize(2131165271);
        itemHeight = res.getDimensionPixelSize(2131165269);
        edgePadding = res.getDimensionPixelOffset(2131165270);
    }
    
    @Override
    public LabelItem createItem(CharSequence text, CharSequence subtext)
    {
        // Only the main text is measured. The item keeps these bounds and derives its
        // baselineOffset from their top, but its own bounds are the fixed row size whatever the
        // text length.
        textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        LabelItem item = new LabelItem(text, textBounds, subtext);
        item.bounds.set(0, 0, itemWidth, itemHeight);
        return item;
    }
    
    @Override
    public LabelLayout createLayout(List<LabelItem> items)
    {
        // The shared EMPTY layout is returned when there are no items, and draw then does nothing.
        if (items.isEmpty())
            return LabelLayout.EMPTY;
        
        LabelLayout layout = new LabelLayout(items);
        // Example: three items with itemWidth 200 and itemHeight 40 give bounds (0, 0, 200, 120),
        // with rows starting at tops 0, 40 and 80.
        layout.bounds.set(0, 0, itemWidth, itemHeight * items.size());
        layout.centerX = layout.bounds.centerX();
        
        int top = 0;
        for (LabelItem item : items) {
            item.bounds.offsetTo(0, top);
            top += itemHeight;
        }
        
        return layout;
    }
    
    @Override
    public void draw(Canvas canvas, LabelLayout layout, int x, int y)
    {
        if (layout.isEmpty())
            return;
        
        canvas.save();
        // Centres the whole stack on (x, y), then shifts it up by scrollOffset so that the row
        // lying that far from the centre lands on y.
        canvas.translate(x - layout.bounds.width() / 2,
                y - layout.bounds.height() / 2 - layout.scrollOffset);
        
        int centerX = layout.bounds.centerX();
        scratchRect.set(layout.bounds);
        // The background extends past the rows by each icon's height, so both icons sit on the
        // filled area.
        scratchRect.top -= leftIcon.getIntrinsicHeight();
        scratchRect.bottom += rightIcon.getIntrinsicHeight();
        canvas.drawRect(scratchRect, backgroundPaint);
        
        // Draw top icon.
        scratchRect.set(0, 0, leftIcon.getIntrinsicWidth(), leftIcon.getIntrinsicHeight());
        // Centres the icon horizontally and puts its bottom edge on the stack's top edge, y 0.
        scratchRect.offset(centerX - scratchRect.centerX(), 0 - scratchRect.height());
        leftIcon.setBounds(scratchRect);
        leftIcon.draw(canvas);
        
        // Draw bottom icon;
        scratchRect.set(0, 0, rightIcon.getIntrinsicWidth(), rightIcon.getIntrinsicHeight());
        // The bottom icon's top edge sits on the stack's bottom edge.
        scratchRect.offset(centerX - scratchRect.centerX(), layout.bounds.height());
        rightIcon.setBounds(scratchRect);
        rightIcon.draw(canvas);

        // Unselected rows are drawn in scrolled coordinates; the selected row is held back so it
        // can be drawn on top in unscrolled coordinates.
        LabelItem selectedItem = null;
        for (int i = 0; i < layout.items.size(); ++i) {
            LabelItem item = (LabelItem) layout.items.get(i);
            if (layout.isSelected(i)) {
                selectedItem = item;
                continue;
            }
            
            drawLabelText(canvas, item.text, item.subtext, false, item.bounds, item.baselineOffset);
        }
        
        if (selectedItem != null) {
            // Restoring and saving again drops the scroll translation, so the selected row is then
            // placed centred on (x, y) in the canvas's own coordinates.
            canvas.restore();
            canvas.save();
            
            scratchRect.set(selectedItem.bounds);
            scratchRect.offsetTo(x - scratchRect.width() / 2, y - scratchRect.height() / 2);
            drawLabelText(canvas, selectedItem.text, selectedItem.subtext, true, scratchRect, 
                    selectedItem.baselineOffset);
        }
        
        canvas.restore();
    }
    
    private void drawLabelText(Canvas canvas, CharSequence text, CharSequence subtext, boolean selected, 
            Rect bounds, float baselineOffset)
    {
        Paint paint;
        if (selected) {
            canvas.drawRect(bounds, highlightPaint);
            paint = selectedTextPaint;
        } else {
            paint = textPaint;
        }
        
        // baselineOffset is the text's height above its baseline, so adding half of it to the
        // row's centre vertically centres the part of the glyphs above the baseline.
        float baseline = bounds.centerY() + baselineOffset / 2.0f;
        int rightX = bounds.right - edgePadding;
        int leftX = bounds.left + edgePadding;
        
        if (text != null) {
            // Alignment is set on the paint on every call because text and subtext need opposite
            // alignments; in left-to-right layout the text starts at the left padding edge and the
            // subtext ends at the right one.
            paint.setTextAlign(rtl ? Align.RIGHT : Align.LEFT);
            int plainX = rtl ? rightX : leftX; 
            canvas.drawText(text, 0, text.length(), plainX, baseline, paint);
        }
        
        if (subtext != null) {
            paint.setTextAlign(rtl ? Align.LEFT : Align.RIGHT);
            int darkX = rtl ? leftX : rightX;
            canvas.drawText(subtext, 0, subtext.length(), darkX, baseline, paint);
        }
    }
}
