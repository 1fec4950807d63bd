// Stands in for the Material BottomSheetDialog under a rewritten name: a dialog that shows a view
// at the bottom of the screen; a tap outside it cancels the dialog when it is cancelable.
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.android.libraries.snapseed.widget.menu.MenuView;

public class CardPopupDialog extends Dialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelOnTouchOutsideSet;

    private CardPopupDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** A dialog holding {@code view}; a menu view is dismissed before its item action runs. */
    public static CardPopupDialog create(View view) {
        CardPopupDialog dialog = new CardPopupDialog(view.getContext());
        FrameLayout outside = new FrameLayout(view.getContext());
        outside.setOnClickListener(new DispatchingClickListener(dialog, 3));
        view.setClickable(true);
        view.setBackgroundColor(0xFFFFFFFF);
        outside.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(outside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        if (view instanceof MenuView) {
            ((MenuView) view).primaryClickListener = new DispatchingMenuClickListener(dialog, 3);
        }
        return dialog;
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelOnTouchOutside = cancel;
        cancelOnTouchOutsideSet = true;
    }
}
