/*
 * Handles the edit screen's menu items and the results of the activities they start. Items open
 * the filter stack screen (request 102), revert, undo, redo, build the more-menu popup, share the
 * edits as a QR look, or scan a QR look (request 105). onActivityResult applies what comes back: a
 * filter-stack result replaces the current edit state, and a scanned look's filters are applied at
 * once or after a confirmation when edits exist. The constructor registers the instance with the
 * activity's observers, and toolbar must be assigned before the more-menu item is clicked.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.apps.snapseed.activities.qrlooks.ShareQrLookActivity;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.snapseed.widget.menu.MenuView;

import java.util.List;

public final class EditMenuItemClickListener implements MenuItem.OnMenuItemClickListener, ActivityResultListener, ActivityListener {
	/**
	 * Anchor for the more-menu popup; checked non-null when that item is clicked.
	 */
	public Toolbar toolbar;


	public EditMenuItemClickListener(MainActivity activity) {
		this.activity = activity;
		activity.observers.register(this);
	}

	public final MainActivity activity;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("BSHistory", "lafe_c req=" + requestCode + " res=" + resultCode);
		// Only an OK result (-1) with data from the filter stack screen changes the edit state.
		if (requestCode == 102) {
			Intent intent = data;
			if (resultCode == -1 && data != null) {
				Bundle bundle = intent.getExtras();
				if (bundle != null) {
					FilterResult filterResult;
					// Uses the explicit current-state bundle when it parses; otherwise the state
					// is rebuilt from the session ids in the extras.
					Bundle bundle2 = bundle.getBundle("EditSessionCurrentState");
					if (bundle2 != null && (filterResult = FilterResult.fromBundle(this.activity.getContentResolver(), bundle2)) != null) {
					} else {
						filterResult = EditSessionIds.fromExtras((Context) this.activity, (Bundle) bundle).getState();
					}
					Log.d("BSHistory", "lafe_apply_view_edits");
					MainActivity activity = this.activity;
					// The returned state is stored first, then applied to the editor.
					activity.contentSettings.setState(new StateSnapshot(filterResult), true);
					activity.applyEditState(null);
				}
			}
		} else if (requestCode == 105 && resultCode == -1) {
			Activity host = this.activity;
			// Filters decoded from the scan result; a null or empty list shows a message instead
			// of applying anything.
			List list = CardRegistry.readFilters(host.getContentResolver(), data.getExtras());
			if (list != null && !list.isEmpty()) {
				MainActivity mainActivity = this.activity;
				ScreenType screenType = EventCodes.APPLY_LOOK;
				// With no existing edits the look is applied at once; otherwise a non-cancelable
				// dialog lets the user confirm replacing them or take the dialog-action path.
				if (!mainActivity.contentSettings.hasEdits()) {
					mainActivity.applyEditList(list);
				} else {
					new AlertDialog.Builder(mainActivity).setTitle(2131886420).setMessage(2131886419).setCancelable(false)
							.setPositiveButton(2131886416, new MainActivityApplyClickListener(mainActivity, screenType, list))
							.setNegativeButton(2131886441, new DialogActionClickListener(mainActivity, screenType, 0)).show();
				}
			} else {
				new AlertDialog.Builder(host).setMessage(2131886443).setPositiveButton(android.R.string.ok, null).show();
			}
		}
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == 2131296354) {
			Activity host = this.activity;
			Intent intent = new Intent(host, FilterStackActivity.class);
			EditSessionIds.writeToIntent(host.getContentResolver(), this.activity.contentSettings, intent);
			this.activity.zoomPan.saveZoomToIntent(intent);
			host.startActivityForResult(intent, 102);
		} else if (itemId == 2131296345) {
			this.activity.valueHolder.logEvent(EventCodes.REVERT);
			MainActivity mainActivity = this.activity;
			// Revert asks for confirmation only when edits exist; with none, the click is still
			// consumed and nothing else happens.
			if (mainActivity.contentSettings.hasEdits()) {
				new AlertDialog.Builder(mainActivity).setMessage(2131886903).setCancelable(true)
						.setPositiveButton(2131886787, new DialogChoiceClickListener(mainActivity, 1)).setNegativeButton(2131886441, null)
						.show();
			}
		} else if (itemId == 2131296353) {
			this.activity.valueHolder.logEvent(EventCodes.UNDO);
			this.activity.contentSettings.undo();
		} else if (itemId == 2131296344) {
			this.activity.valueHolder.logEvent(EventCodes.REDO);
			this.activity.contentSettings.redo();
		} else if (itemId == 2131296343) {
			this.activity.valueHolder.logEvent(EventCodes.MORE_MENU);
			// The popup is anchored to toolbar, so it must already be assigned.
			Checks.checkState(this.toolbar != null);
			MainActivity mainActivity = this.activity;
			PopupMenuBase popupMenuBase = new PopupMenuBase(mainActivity, this.toolbar);
			Menu menu = popupMenuBase.menu;
			popupMenuBase.getMenuInflater().inflate(2131623938, menu);
			ContentSettings settings = this.activity.contentSettings;
			MenuItem findItem = menu.findItem(2131296325);
			List list = settings.getState().getFilters();
			cru supportedTypes = FilterTypeUtils.SUPPORTED_FILTER_TYPES;
			boolean hasSupportedFilter = false;
			// The share item is enabled only if at least one filter, after unwrapping type 22, is
			// in the supported set; an empty filter list leaves it disabled.
			for (FilterParameter parameter : (List<FilterParameter>) list) {
				int type = parameter.getFilterType();
				// Type 22 wraps another filter; use the wrapped filter's type when present.
				if (type == 22) {
					FilterParameter inner = BlendingFilters.unwrap(parameter);
					if (inner != null) {
						type = inner.getFilterType();
					} else {
						type = 22;
					}
				}
				if (FilterTypeUtils.SUPPORTED_FILTER_TYPES.contains(type)) {
					hasSupportedFilter = true;
					break;
				}
			}
			findItem.setEnabled(hasSupportedFilter);
			MenuView view = MenuView.create((Activity) this.activity, menu);
			view.fallbackClickListener = this;
			if (DimensionsHelper.isSmallScreen((Context) this.activity)) {
				CardPopupDialog.create(view).show();
			} else {
				AppUtils.createMenuDialog(view).show();
			}
		} else if (itemId == 2131296325) {
			ContentSettings settings = this.activity.contentSettings;
			byte[] encoded = ShareLinkUtils.encodeFilters(settings.getState().getFilters());
			// Only encodings shorter than 1024 bytes are shared, so 1023 bytes goes ahead and 1024
			// does not; a null or longer encoding shows a message instead.
			if (encoded != null && encoded.length < 1024) {
				Activity host = this.activity;
				Intent intent = new Intent(host, ShareQrLookActivity.class);
				EditSessionIds.writeToIntent(host.getContentResolver(), settings, intent);
				host.startActivity(intent);
			} else {
				MainActivity mainActivity = this.activity;
				new AlertDialog.Builder((Context) mainActivity).setMessage(2131886442).setPositiveButton(android.R.string.ok, null).show();
			}
		} else if (itemId == 2131296347) {
			Activity host = this.activity;
			host.startActivityForResult(new Intent((Context) host, ScanQrLookActivity.class), 105);
		} else {
			// Unknown ids return false so the item can be handled elsewhere.
			return false;
		}
		return true;
	}
}
