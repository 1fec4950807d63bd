/*
 * Handles the save-project, export, export-as and share menu items of the main edit activity, plus
 * the results of the activities those actions start. Saving shows a progress view and writes a
 * project bundle to a URI on a background thread. Export and share go ahead directly on API 33 and
 * later. On older versions they first request write-storage permission and continue in a
 * subscriber observed on the main scheduler. Before an export, the supported current filters are
 * cached in the last-edits directory.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

import java.util.List;

public final class MenuCallback implements MenuItemSelectListener, ActivityResultListener, ActivityListener {
	public Toolbar toolbar;


	public MenuCallback(MainActivity activity) {
		this.activity = activity;
		activity.observers.register(this);
	}

	public final MainActivity activity;

	@Override
	public final boolean onItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == 2131296346) {
			try {
				this.activity.valueHolder.logEvent(EventCodes.SAVE_PROJECT);
				MainActivity activity = this.activity;
				// The saving flag and busy state are set before any work so the UI is blocked
				// while the project is written.
				activity.saving = true;
				activity.setBusy(true);
				ViewHolder holder = activity.viewHolder;
				// The progress view keeps only the subtitle text: the icon is removed from layout,
				// while the title is hidden but keeps its space.
				holder.show();
				((ImageView) holder.icon).setVisibility(View.GONE);
				((TextView) holder.title).setVisibility(View.INVISIBLE);
				((TextView) holder.subtitle).setText(2131886802);
				Uri uri = ProjectStorage.getProjectUri(activity, activity.contentSettings.getSourceUri());
				Bundle bundle = ProjectStorage.buildProjectBundle(this.activity, this.activity.contentSettings);
				// The worker thread starts and the method returns only when both the URI and the
				// bundle exist; otherwise, or after any exception, control falls through to report
				// failure.
				if (uri != null && bundle != null) {
					new Thread(new belneren_project_save_worker(this, uri, bundle)).start();
					return true;
				}
			} catch (Throwable e) {
				// Any failure is reported as an unsuccessful save below.
			}
			new belneren_project_save_result(this, false).run();
		} else if (itemId == 2131296330) {
			this.activity.valueHolder.logEvent(EventCodes.EXPORT);
			this.startExport(ExportMode.EXPORT);
		} else if (itemId == 2131296331) {
			MainActivity activity = this.activity;
			Uri uri = activity.contentSettings.getSourceUri();
			// Export format 0 selects PNG; any other value exports JPEG.
			if (SettingsPreferences.getExportFormat(activity) == 0) {
				ExportHelper.exportAs(activity, uri, "image/png", ".png");
			} else {
				ExportHelper.exportAs(activity, uri, "image/jpeg", ".jpeg");
			}
		} else {
			if (itemId != 2131296349) {
				return false;
			}
			this.activity.valueHolder.logEvent(EventCodes.SHARE);
			// On API 33 and later no storage permission is requested; older versions request it on
			// the IO scheduler and share from the subscriber.
			if (Build.VERSION.SDK_INT >= 33) {
				this.activity.shareImage();
			} else {
				AppUtils.requestPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE", 2131886862).subscribeOn(IoScheduler.get()).observeOn(AndroidScheduler.get())
						.subscribe(new MultiplexConsumer(this, 16));
			}
		}
		return true;
	}

	/**
	 * Caches the supported subset of the current filters; a null or empty list writes nothing.
	 */
	public final void writeFilterList() {
		List list = this.activity.contentSettings.getState().getFilters();
		List emptyList = CopyPasteCache.EMPTY_LIST;
		if (list != null && !list.isEmpty()) {
			MainActivity activity = this.activity;
			CopyPasteCache.writeCachedList(activity, FilterTypeUtils.filterSupported(list), CopyPasteCache.getLastEditsDir(activity));
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For request 104, an OK result (-1) caches the filters and exports to the URI the picker
		// returned; any other result is logged as a cancel.
		if (requestCode == 104) {
			if (resultCode == -1) {
				this.activity.valueHolder.logEvent(EventCodes.EXPORT_COMPLETED);
				this.writeFilterList();
				Uri uri = this.activity.contentSettings.getSourceUri();
				this.activity.startExport(ExportMode.EXPORT, uri, data.getData());
			} else {
				this.activity.valueHolder.logEvent(EventCodes.EXPORT_CANCELLED);
			}
		} else if (requestCode == 361) {
			Intent intent = data;
			if (resultCode == -1 && data != null) {
				Uri uri = intent.getData();
				if (uri != null) {
					Context ctx = this.activity;
					ContentSettings settings = this.activity.contentSettings;
					Bundle bundle = ProjectStorage.buildProjectBundle(ctx, settings);
					new Thread(new belneren_project_save_worker(this, uri, bundle)).start();
				}
			}
		}
	}

	public final void startExport(ExportMode mode) {
		int sdkInt = Build.VERSION.SDK_INT;
		BaseScanActivity activity = this.activity;
		if (sdkInt >= 33) {
			// Only SAVE and EXPORT cache the filter list; other modes skip it.
			if (mode == ExportMode.SAVE || mode == ExportMode.EXPORT) {
				this.writeFilterList();
			}
			Uri uri = this.activity.contentSettings.getSourceUri();
			// The output URI is read from the intent that launched the activity.
			Uri intentUri = IntentExtras.getOutputUri(activity, activity.getIntent());
			this.activity.startExport(mode, uri, intentUri);
			return;
		}
		// Below API 33 the export continues in SaveResultCallback once the permission request
		// completes.
		AppUtils.requestPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE", 2131886862).subscribeOn(IoScheduler.get()).observeOn(AndroidScheduler.get())
				.subscribe(new SaveResultCallback(this, activity, mode));
	}
}
