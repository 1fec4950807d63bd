/*
 * Handles three preference clicks chosen by mode: 0 opens the license list from the about
 * fragment, 1 sends feedback, and any other mode opens the EXIF export settings. Feedback first
 * writes the current session's filters as a JSON array and checks the installed Play services
 * version. It then builds feedback options with the pending screenshot, the JSON attachment and a
 * report id, and queues a send call on the feedback client. Each branch casts context to the type
 * its mode expects.
 */
package unnamed;

import android.app.Activity;
import android.app.ApplicationErrorReport;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.Preference;
import android.widget.Toast;

import com.google.android.apps.snapseed.activities.helpandfeedback.HelpAndFeedbackActivity;
import com.google.android.apps.snapseed.core.flags.ExportExifSettingsActivity;
import com.google.android.gms.feedback.FeedbackOptions;
import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {
	private final int mode;
	final Object context;


	public PreferenceClickListener(Activity context, int mode, byte[] marker) {
		this.mode = mode;
		this.context = context;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		int mode = this.mode;
		if (mode != 0) {
			if (mode != 1) {
				Object context;
				Object activity = context = this.context;
				Intent intent = new Intent((Context) context, ExportExifSettingsActivity.class);
				((Activity) activity).startActivity(intent);
				return true;
			}
			Bundle extras = ((Activity) this.context).getIntent().getExtras();
			List list = EditSessionIds.fromExtras((Context) this.context, extras).getFilterList();
			// Writes "[\n", then the entries with ",\n" between them, then "]\n"; two filters A
			// and B give "[\n" A ",\n" B "]\n", and an empty list gives "[\n]\n".
			StringWriter writer = new StringWriter(1024);
			String json = null;
			try {
				writer.append("[\n");
				if (!list.isEmpty()) {
					boolean first = true;
					for (FilterParameter param : (List<FilterParameter>) list) {
						if (!first) {
							writer.append(",\n");
						}
						FilterFactory.writeJson(param, writer);
						first = false;
					}
				}
				writer.append("]\n");
				// If writing throws, json stays null and no JSON attachment is sent.
				json = writer.toString();
			} catch (IOException e) {
			}
			Object context = this.context;
			if (context != null) {
				l1: {
					// Feedback needs a sufficiently recent Play services version.
					try {
						// A version code below 11925000, or a missing package, shows a toast and
						// ends the click without sending.
						if (((Activity) context).getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode
								>= 11925000) {
							break l1;
						}
					} catch (PackageManager.NameNotFoundException e) {
					}
					String string = ((Activity) context).getString(2131886560);
					Toast.makeText((Context) context, string, 0).show();
					return true;
				}
				ApiClientBase service = (FeedbackServiceClient) ServiceLocator.get((Context) context, FeedbackServiceClient.class);
				StrictModeUtils.apply(((Activity) context).getApplicationContext());
				Bundle bundle = new Bundle();
				List attachments = new ArrayList();
				new ApplicationErrorReport();
				String reportId;
				try {
					// With the flag on, the id is the current millis, an underscore, and the
					// absolute value of a random long; otherwise, or if reading the flag throws
					// SecurityException, a new session id is used.
					reportId = ((Boolean) FeedbackFlags.RANDOM_REPORT_ID.get()).booleanValue()
							? System.currentTimeMillis() + "_" + Math.abs(new SecureRandom().nextLong()) : ProjectStorage.newSessionId();
				} catch (SecurityException e) {
					reportId = ProjectStorage.newSessionId();
				}
				Bitmap screenshot = HelpAndFeedbackActivity.pendingData;
				if (screenshot == null) {
					screenshot = null;
				}
				ButtonHolder attachment;
				// The JSON is attached only when it exists and is shorter than 100000 characters.
				if (json == null || json.length() >= 100000) {
					attachment = null;
				} else {
					attachment = new ButtonHolder(json);
					if (bundle.isEmpty()) {
						attachments.isEmpty();
					}
				}
				FeedbackOptions options = new FeedbackOptions(new ApplicationErrorReport());
				options.m = screenshot;
				options.f = null;
				options.a = null;
				options.c = null;
				options.b = bundle;
				options.e = null;
				options.h = attachments;
				options.i = false;
				options.j = null;
				options.k = null;
				options.l = false;
				options.t = attachment;
				options.n = reportId;
				options.o = false;
				options.p = 0L;
				options.q = false;
				options.r = null;
				options.s = null;
				ApiConnection client = service.connection;
				// The send call gets the client, the options, the client owner's context and a
				// start timestamp, and is queued on the client before it is tracked.
				long nanoTime = System.nanoTime();
				Context appContext = ((ApiConnectionImpl) client).owner.context;
				SendFeedbackCall task = new SendFeedbackCall(client, options, appContext, nanoTime);
				client.execute(task);
				TaskTracker.track(task);
			}
			return true;
		}
		// In mode 0 the context is the about fragment, whose activity serves as the intent's
		// Context.
		Object fragment = this.context;
		Intent intent = new Intent((Context) ((AboutPreferenceFragment) fragment).getActivity(), LicenseMenuActivity.class);
		((AboutPreferenceFragment) this.context).startActivity(intent);
		return true;
	}

	public PreferenceClickListener(Object context, int mode) {
		this.mode = mode;
		this.context = context;
	}
}
