/*
 * Reads styled attribute values for one attrs array. Values come first from the style chosen by
 * defStyleAttr, or by defStyleRes when that is 0. For any index that style leaves unset, they come
 * from the defStyleRes style, which selectArray obtains only when first needed. Every typed getter
 * goes through selectArray. Callers must call recycle when done; it nulls both arrays, so any
 * getter called afterwards throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class AttributeReader
{

    private final int[] attrs;
    private final Context context;
    private final int defStyleRes;
    
    private TypedArray typedArray;
    private TypedArray defaultTypedArray;

    public AttributeReader(Context context, int[] attrs, int defStyleAttr, int defStyleRes)
    {
        this.context = context;
        this.attrs = attrs;
        this.defStyleRes = defStyleRes;
        
        // A zero defStyleAttr means no attribute style was given, so the resource style itself
        // becomes the primary source.
        int defStyleId = defStyleAttr == 0 ? defStyleRes : defStyleAttr;
        typedArray = context.obtainStyledAttributes(defStyleId, attrs);
        
        // When both sources are the same style, the array is shared rather than obtained twice;
        // recycle compares identity so it releases that array only once.
        if (defStyleId == defStyleRes) {
            defaultTypedArray = typedArray;
        }
    }

    public int getDimensionPixelOffset2(int index)
    {
        return selectArray(index).getDimensionPixelOffset(index, 0);
    }

    public int getDimensionPixelSize2(int index)
    {
        return selectArray(index).getDimensionPixelSize(index, 0);
    }
    
    public int getInt2(int index)
    {
        return selectArray(index).getInt(index, -1);
    }
    
    public ColorStateList getColorStateList2(int index)
    {
        return selectArray(index).getColorStateList(index);
    }

    /**
     * Falls back to the default style even if it also lacks the index; the caller's getter then
     * returns its own default, such as 0, -1 or null.
     */
    public TypedArray selectArray(int index)
    {
        if (typedArray.hasValue(index)) {
            return typedArray;
        }

        if (defaultTypedArray == null)
            defaultTypedArray = context.obtainStyledAttributes(defStyleRes, attrs);

        return defaultTypedArray;
    }

    public Drawable getDrawable2(int index)
    {
        return selectArray(index).getDrawable(index);
    }

    public void recycle()
    {
        if (typedArray != null) {
            typedArray.recycle();
        }

        if (defaultTypedArray != null && defaultTypedArray != typedArray) {
            defaultTypedArray.recycle();
        }

        typedArray = null;
        defaultTypedArray = null;
    }
}
