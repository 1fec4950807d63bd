// Stands in for the appcompat AppCompatImageView under a rewritten name (base of the overflow
// button).
package unnamed;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class BaseImageButton extends AppCompatImageView {
    public BaseImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
