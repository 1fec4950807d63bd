// Stands in for the appcompat ListPopupWindow internals under a rewritten name: the popup window,
// its handler and the resize action that a touch inside the popup posts.
package unnamed;

import android.os.Handler;
import android.widget.PopupWindow;

public final class DropDownListPopup {
    public PopupWindow popup;
    public Handler handler;
    public Runnable delayedAction;
}
