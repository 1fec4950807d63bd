/*
 * When the naming dialog appears, logs a visual-element event for the given screen and disables
 * the positive button. It then gives that button to a text watcher on the name field and sets a
 * click handler that receives the field, the confirm listener and the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

public final class NameDialogShowListener implements DialogInterface.OnShowListener {
   public final Context context;
   public final ScreenType helper;
   public final AlertDialog dialog;
   public final EditText nameField;
   public final CardRenameListener onConfirm;

   public NameDialogShowListener(Context context, ScreenType helper, AlertDialog dialog, EditText nameField, CardRenameListener onConfirm) {
      this.context = context;
      this.helper = helper;
      this.dialog = dialog;
      this.nameField = nameField;
      this.onConfirm = onConfirm;
   }

   @Override
   public final void onShow(DialogInterface dialogInterface) {
      AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
      ScreenType helper = this.helper;
      eventBuilder.setEvent(new AnalyticsEvent(helper));
      Context context = this.context;
      eventBuilder.setContext(context);
      AppUtils.logVisualElementEvent(context, -1, eventBuilder);
      AlertDialog dialog = this.dialog;
      // getButton returns the button only after the dialog is shown, which is why this work runs
      // in onShow. The button starts disabled, and from then on its state is left to the watcher,
      // which receives it through ButtonHolder.
      Button positiveButton = dialog.getButton(-1);
      positiveButton.setEnabled(false);
      ButtonHolder buttonHolder = new ButtonHolder(positiveButton, null);
      EditText nameField = this.nameField;
      nameField.addTextChangedListener(new MaxLengthTextWatcher(nameField, buttonHolder));
      CardRenameListener onConfirm = this.onConfirm;
      // Setting the button's own click listener replaces the dialog's default click handling, so
      // the dialog is not dismissed automatically.
      positiveButton.setOnClickListener(new CardClickHandler(nameField, onConfirm, dialog, 1));
   }
}
