/*
 * Handles dialog button presses for many screens by switching on the mode fixed at construction
 * and casting target to the screen type that mode expects. Depending on the mode it finishes or
 * cancels an activity, resets or restores edit state, opens the settings screen or the image
 * picker, or pushes slider values into a tool. It also validates text entered for a text tool and
 * falls back to a confirmation dialog when the current style can't draw that text. Modes 0 and 3
 * both finish the edit activity, but only mode 3 logs a discard and resets the content settings
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.InputMethodManager;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;
import com.google.photos.editing.algorithms.text.TextStyle;

import java.util.List;
import java.util.Locale;

public final class DialogChoiceClickListener implements DialogInterface.OnClickListener {
    private final int mode;
    public final Object target;

    public DialogChoiceClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int index = 0;
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // Result code 0 is RESULT_CANCELED, so the caller sees the edit as cancelled.
                mainActivity.setResult(0);
                mainActivity.finish();
                return;
            case 1:
                ((MainActivity) this.target).contentSettings.applyStackState(new StackState(5, Integer.MIN_VALUE, null));
                return;
            case 2:
                ((MainActivity) this.target).openImagePicker();
                return;
            case 3:
                ScreenType[] screenTypeArr = {EventCodes.DISCARD};
                MainActivity mainActivity2 = (MainActivity) this.target;
                mainActivity2.valueHolder.logAction(4, screenTypeArr);
                mainActivity2.contentSettings.reset();
                mainActivity2.finish();
                return;
            case 4:
                // Only the positive button (-1) reloads the cached filter list, and any other
                // button does nothing. The target must be a FilterStackActivity, which also serves
                // as the Context.
                if (i == -1) {
                    List list = CopyPasteCache.loadCachedList((Context) this.target);
                    ((FilterStackActivity) this.target).setFilterList(list, false);
                    return;
                }
                return;
            case 5:
                ((BaseActivity) this.target).finish();
                return;
            case 6:
                Intent intent = new Intent();
                // Opens the system app-details screen for this app, addressed by a package: URI
                // built from the activity's package name.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity activity = (Activity) this.target;
                Uri fromParts = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(fromParts);
                activity.startActivity(intent);
                return;
            case 7:
                // With no tool attached, no values are pushed, but the pending work on lock is
                // still cancelled.
                if (((SliderDialog) this.target).tool != null) {
                    while (index < ((SliderDialog) this.target).tags.size()) {
                        SliderDialog sliderDialog = (SliderDialog) this.target;
                        int keyAt = ((SliderDialog) this.target).tags.keyAt(index);
                        // Walks every entry of tags by index, offsets each stored value for its
                        // key, and applies the result to the tool's editor with the flag set to
                        // true.
                        int value = sliderDialog.getValueWithOffset(keyAt, (Integer) ((SliderDialog) this.target).tags.valueAt(index));
                        ParameterSliderTool holder = (ParameterSliderTool) ((SliderDialog) this.target).tool;
                        holder.editor.applyParameterValueChecked(keyAt, (Number) value, true);
                        index++;
                    }
                }
                ((SliderDialog) this.target).lock.cancelPending();
                return;
            case 8:
                ((PresetSkinToningFragment) this.target).presetController.refresh();
                return;
            case 9:
                ((FilterEditorActivity) this.target).cancel();
                return;
            case 10:
                // The language starts as the ISO-3 code of the default locale. It is replaced by
                // the current keyboard subtype's locale string when both an input method and a
                // subtype are available.
                InputMethodManager inputMethodManager = (InputMethodManager) ((android.support.v4.app.Fragment) this.target).requireContext().getSystemService("input_method");
                String iSO3Language = Locale.getDefault().getISO3Language();
                if (!(inputMethodManager == null || inputMethodManager.getCurrentInputMethodSubtype() == null)) {
                    iSO3Language = inputMethodManager.getCurrentInputMethodSubtype().getLocale();
                }
                TextInputDialogFragment textInputDialogFragment = (TextInputDialogFragment) this.target;
                ButtonHolder buttonHolder = textInputDialogFragment.listener;
                String text = textInputDialogFragment.editText.getText().toString();
                Object host = buttonHolder.host;
                // Empty input is replaced by a resource string, and the language is reset to the
                // default locale's code, so the keyboard locale never applies to that placeholder.
                if (text.isEmpty()) {
                    text = ((BaseFragment) host).getString(2131886928);
                    iSO3Language = Locale.getDefault().getISO3Language();
                }
                // Text is applied only if the style in parameter 3 supports it. In that case the
                // text goes to key 2300 and the language to key 2310, both with the flag false,
                // and then the selection view is shown and the dialog callback refreshed.
                // Otherwise a confirmation dialog is shown carrying the text. host is cast to four
                // types here, so one object must be all of them.
                if (TextStyle.doesStyleSupportText(((FilterEditorActivity) host).filterParameter.getParameterInteger(3), text)) {
                    FilterEditorFragment filterEditorFragment = (FilterEditorFragment) host;
                    filterEditorFragment.applyParameterValueChecked(2300, text, false);
                    filterEditorFragment.applyParameterValueChecked(2310, iSO3Language, false);
                    ToolPanelController toolPanelController = filterEditorFragment.toolPanel;
                    ToneTool headPoseTool = (ToneTool) host;
                    toolPanelController.showParameter(headPoseTool.selectionView, false);
                    headPoseTool.textDialogCallback.refresh();
                    return;
                }
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                confirmDialogFragment.setListener(((ToneTool) host).dialogListener);
                confirmDialogFragment.text = text;
                confirmDialogFragment.show(((BaseFragment) host).fragmentManager, "InvalidTextDialogFragment");
                return;
            case 11:
                ((ToneTool) ((ConfirmDialogFragment) this.target).listener.host).showTextDialog();
                return;
            case 12:
                ConfirmDialogFragment confirmDialogFragment2 = (ConfirmDialogFragment) this.target;
                ButtonHolder buttonHolder2 = confirmDialogFragment2.listener;
                Object owner = buttonHolder2.host;
                // Applies the confirmed text to key 2300 with the flag true, unlike the validated
                // path, and then notifies and refreshes the tool. The language key is not written
                // on this path.
                String confirmedText = confirmDialogFragment2.text;
                ((FilterEditorFragment) owner).applyParameterValueChecked(2300, confirmedText, true);
                ((ToneTool) buttonHolder2.host).onTextApplied();
                ((ToneTool) buttonHolder2.host).textDialogCallback.refresh();
                return;
            case 13:
                ((HeadPoseTool) this.target).pointHandlerHolder.refresh();
                return;
            default:
                ((FilterEditorActivity) this.target).cancel();
                return;
        }
    }

    /**
     * The byte array is ignored, so this behaves like the two-argument constructor.
     */
    public DialogChoiceClickListener(Object obj, int i, byte[] bArr) {
        this.mode = i;
        this.target = obj;
    }
}
