// Stands in for the appcompat AlertController's button state under a rewritten name: the positive
// button, its message, and the handler that posts the dismiss message.
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

public final class ToolbarState {
    public View positiveButton;
    public Message positiveMessage;
    public Handler handler;
    public DialogInterface dialogInterface;
}
