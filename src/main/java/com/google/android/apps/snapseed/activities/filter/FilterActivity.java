/*
 * Opens a filter editor inside an activity and passes events to it. createIntent packs the filter
 * id, index, blending-brush flag and session ids into an Intent, and onCreate reads them back,
 * reuses a fragment already tagged "FilterFragment" or builds one from the filter's fragment
 * class, and adds it with the extras as its arguments. The fragment kept in filterFragment is
 * shared by onBackPressed and onActivityResult. onCreate dereferences componentHolder, so
 * onInjectDependencies must have stored it first. onPause unregisters the accessibility listeners
 * held in static fields of AccessibilityAnnouncer.
 */
package com.google.android.apps.snapseed.activities.filter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;

import unnamed.AccessibilityAnnouncer;
import unnamed.ActivityModule;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsEventBuilder;
import unnamed.AnalyticsTracker;
import unnamed.AppUtils;
import unnamed.ButtonHolder;
import unnamed.ComponentFactory;
import unnamed.ConfigProvider;
import unnamed.ContentSettings;
import unnamed.EditSessionIds;
import unnamed.EventCodes;
import unnamed.FilterEditorActivity;
import unnamed.FilterListProvider;
import unnamed.FilterUiDescription;
import unnamed.FilterViewBinding;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.NightModeActivity;
import unnamed.ServiceLocator;
import unnamed.TouchExplorationListenerAdapter;

public class FilterActivity extends NightModeActivity {
    private ActivityModule componentHolder;
    private FilterEditorActivity filterFragment;

    public FilterActivity() {
        new AnalyticsTracker(EventCodes.FILTER_SCREEN).attach(this.binder);
    }

    /**
     * The extra keys written here are the same keys onCreate reads back, and the whole extras
     * Bundle later becomes the fragment's arguments.
     */
    public static Intent createIntent(Context context, int filterId, int filterIndex, boolean blendingBrush, ContentSettings contentSettings) {
        Intent intent = new Intent(context, FilterActivity.class);
        intent.putExtra("filter_id", filterId);
        intent.putExtra("filter_index", filterIndex);
        intent.putExtra("filter_blending_brush", blendingBrush);
        EditSessionIds.writeToIntent(context.getContentResolver(), contentSettings, intent);
        return intent;
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK, so any other result, such as a cancel, is
        // dropped without reaching the fragment.
        if (resultCode == -1) {
            if (requestCode != 101) {
                // Request 102 forwards its result data unchanged as this activity's own result and
                // closes it; request codes other than 101 and 102 are ignored.
                if (requestCode == 102) {
                    setResult(-1, data);
                    finish();
                    return;
                }
                return;
            }
            // Request 101 hands the returned Uri to the fragment, and data is dereferenced without
            // a null check.
            filterFragment.onUriReceived(data.getData());
        }
    }

    @Override
    public final void onBackPressed() {
        FilterEditorActivity filterEditActivity = filterFragment;
        if (filterEditActivity != null) {
            // While the fragment reports itself enabled, the back press is consumed and super is
            // not called. With no fragment at all, the default back behaviour runs.
            if (filterEditActivity.isEnabled()) {
                return;
            }
            AnalyticsEventBuilder eventBuilder = new AnalyticsEventBuilder();
            eventBuilder.addEvent(new AnalyticsEvent(EventCodes.BACK_BUTTON));
            eventBuilder.addSource(filterFragment.analyticsSource);
            AppUtils.logVisualElementEvent(this, 4, eventBuilder);
            // The fragment finishes with result 0 before the default handling closes the activity.
            filterFragment.finishWithResult(0);
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = new FrameLayout(this);
        setContentView(frameLayout);
        // The factory is cast to ComponentFactory and keyed by the filter screen's event id.
        FilterViewBinding filterView = ((ComponentFactory) this.componentHolder.factory).create(EventCodes.FILTER_SCREEN.id);
        filterView.setConfig(ConfigProvider.getDefault());
        filterView.attach(this);
        Bundle extras = getIntent().getExtras();
        EditSessionIds.readFromExtras(this, extras);
        int filterId = extras.getInt("filter_id");
        // When no filter matches the id, findItem returns null and the title is left as it was.
        FilterUiDescription filterDefinition = ((FilterListProvider) this.binder.get(FilterListProvider.class)).findItem(filterId);
        if (filterDefinition != null) {
            setTitle(filterDefinition.getTitle(this));
        }
        FragmentManager fragmentManager = ca();
        // Looking up the tag first means a fragment the manager already holds, for example after
        // recreation, is reused rather than added a second time.
        FilterEditorActivity filterEditActivity = (FilterEditorActivity) fragmentManager.d("FilterFragment");
        if (filterEditActivity == null) {
            // The blending brush is opened with filter 22 instead of the requested one.
            int effectiveFilterId = extras.getBoolean("filter_blending_brush") ? 22 : filterId;
            FilterUiDescription filter = ((FilterListProvider) ServiceLocator.get(this, FilterListProvider.class)).findItem(effectiveFilterId);
            FilterEditorActivity filterEditActivity2 = null;
            try {
                // The fragment class needs a public no-arg constructor. Any exception here,
                // including when no filter matches effectiveFilterId, is caught and leaves the new
                // fragment null.
                Class<?> filterClass = filter.fragmentClass;
                Class<?>[] emptyParamTypes = new Class[0];
                Constructor<?> noArgConstructor = filterClass.getConstructor(emptyParamTypes);
                Object[] emptyArgs = new Object[0];
                filterEditActivity2 = (FilterEditorActivity) noArgConstructor.newInstance(emptyArgs);
            } catch (Exception e) {
            }
            filterEditActivity = filterEditActivity2;
        }
        // Only when the fragment is not added yet are the extras handed over and the fragment added under the
        // same tag used for the lookup above.
        if (!filterEditActivity.isAdded()) {
            filterEditActivity.setArguments(extras);
            FragmentTransaction fragmentTransaction = fragmentManager.i();
            fragmentTransaction.m(android.R.id.content, filterEditActivity, "FilterFragment");
            fragmentTransaction.f();
        }
        filterFragment = filterEditActivity;
        // styleCatalog is assigned on every onCreate, including for a reused fragment.
        filterEditActivity.styleCatalog = new ButtonHolder(this, null);
    }

    @Override
    public final void onPause() {
        Rect bounds = AccessibilityAnnouncer.tempRect;
        // "accessibility" is the value of Context.ACCESSIBILITY_SERVICE.
        AccessibilityManager accessibilityManager = (AccessibilityManager) getSystemService("accessibility");
        AppUtils touchHelper = AccessibilityAnnouncer.touchHelper;
        if (touchHelper != null) {
            TouchExplorationListenerAdapter listenerAdapter = new TouchExplorationListenerAdapter(touchHelper);
            accessibilityManager.removeTouchExplorationStateChangeListener(listenerAdapter);
            // Each static listener is set to null after removal, so a later onPause skips it until
            // it is set again.
            AccessibilityAnnouncer.touchHelper = null;
        }
        AccessibilityManager.AccessibilityStateChangeListener stateListener = AccessibilityAnnouncer.stateListener;
        if (stateListener != null) {
            accessibilityManager.removeAccessibilityStateChangeListener(stateListener);
            AccessibilityAnnouncer.stateListener = null;
        }
        super.onPause();
    }

    @Override
    protected final void onInjectDependencies(Bundle savedInstanceState) {
        super.onInjectDependencies(savedInstanceState);
        // The module comes from the binder and is stored for the factory lookup in onCreate.
        this.componentHolder = (ActivityModule) this.binder.get(ActivityModule.class);
    }
}
