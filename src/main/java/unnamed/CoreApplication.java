/*
 * Sets up the application when it is created. It installs the native core into ParamRegistry and
 * hands it a wrapped context, then re-registers the activity lifecycle tracker. It sets the
 * orientation mode from a stored boolean and starts Primes when the locator holds one. Last, it
 * copies three settings from Android's default shared preferences into the app's own preferences.
 * Services are looked up through a ComponentRegistry created with a ThreadLimit of 1, which backs
 * getServiceLocator.
 */
package unnamed;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.google.android.libraries.snapseed.core.NativeCore;

public class CoreApplication extends Application implements ServiceLocatorOwner {

  /**
   * Created once per application instance; getServiceLocator passes this application to it on each
   * call.
   */
  private final ComponentRegistry componentHolder = new ComponentRegistry(true, new ThreadLimit(1));

  @Override
  public final ServiceLocator getServiceLocator() {
    return componentHolder.getLocator(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Must be assigned before the next line, which reaches the core only through this static
    // field.
    ParamRegistry.core = NativeCore.INSTANCE;

    ParamRegistry.core.setUpContext(new ContextWrapper(this));

    final ActivityLifecycleTracker activityLifecycleTracker =
        (ActivityLifecycleTracker) ServiceLocator.get(this, ActivityLifecycleTracker.class);
    // Unregistering first keeps the tracker from being registered twice if onCreate runs more than
    // once.
    activityLifecycleTracker.application.unregisterActivityLifecycleCallbacks(activityLifecycleTracker);
    activityLifecycleTracker.application.registerActivityLifecycleCallbacks(activityLifecycleTracker);
    // A stored true selects mode 2; false or a missing key selects mode 1.
    OrientationHelper.setMode(SettingsPreferences.getPreferences(this).getBoolean(getString(2131886219), false) ? 2 : 1);
    // Primes is optional in the locator; when it is absent, init and start are skipped.
    if (ServiceLocator.getOptional(this, Primes.class) != null) {
      Primes.getInstance().impl.init();
      Primes.getInstance().impl.start();
    }

    // Copy values from Android's default preferences when they are missing
    Resources resources = getResources();
    SharedPreferences sharedPrefs = SettingsPreferences.getPreferences(this);
    SharedPreferences defaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
    String key;

    key = resources.getString(2131886225);
    // Only missing keys are filled, so a value already in sharedPrefs is never overwritten; the
    // string resource is the fallback when the default preferences lack the key as well.
    if (!sharedPrefs.contains(key)) {
      String value = defaultSharedPrefs.getString(key, resources.getString(2131886188));
      sharedPrefs.edit().putString(key, value).apply();
    }

    key = resources.getString(2131886224);
    if (!sharedPrefs.contains(key)) {
      String value = defaultSharedPrefs.getString(key, resources.getString(2131886187));
      sharedPrefs.edit().putString(key, value).apply();
    }

    key = "prefDisplayRawIntroScreen";
    if (!sharedPrefs.contains(key)) {
      // Defaults to true when neither preference store holds the flag.
      boolean shouldShowIntroScreenForRawFiles = defaultSharedPrefs.getBoolean(key, true);
      sharedPrefs.edit().putBoolean(key, shouldShowIntroScreenForRawFiles).apply();
    }
  }
}
