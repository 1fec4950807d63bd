/*
 * Shows the user's locally saved looks in a grid and lets them import a look from a picked
 * document or export one to a picked document. onCreate needs an edit-session id, taken from the
 * saved state or from the launching intent's extras, and finishes at once without one;
 * onSaveInstanceState writes that id back. Picker results come back through onActivityResult: an
 * import appends the parsed look to the adapter's list, and an export writes pendingExportLook.
 * onPause releases the session holder and deletes the files of any pendingLook.
 */
package com.google.android.apps.snapseed.activities.localstacks;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import unnamed.ActionBarHelper;
import unnamed.ActivityComponent;
import unnamed.ActivityModule;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsTracker;
import unnamed.ComponentFactory;
import unnamed.ConfigProvider;
import unnamed.ContentSettings;
import unnamed.EditSessionIds;
import unnamed.EventCodes;
import unnamed.FilterStackProto;
import unnamed.FilterViewBinding;
import unnamed.IntroTracker;
import unnamed.LocalStacksDialogListener;
import unnamed.LookSessionHolder;
import unnamed.LookStorage;
import unnamed.LoggingModule;
import unnamed.NightModeActivity;
import unnamed.SessionObserver;
import unnamed.StackAdapter;
import unnamed.belneren_local_look_bundle;
import unnamed.belneren_local_look_import_click;
import unnamed.belneren_local_look_importer;

public class LocalStacksActivity extends NightModeActivity {
    public RecyclerView recyclerView;
    public StackAdapter lookAdapter;
    /**
     * Created in the constructor and never replaced, so releaseSession can remove this exact
     * instance from the holder's observer list.
     */
    public final SessionObserver sessionObserver;
    public LookSessionHolder sessionHolder;
    /**
     * A look whose files are on disk but not kept; deletePendingLookFiles removes those files and
     * resets this to null.
     */
    public FilterStackProto pendingLook;
    public IntroTracker lookRepository;
    public ActivityComponent activityComponent;
    private ActivityModule injector;
    private ContentSettings editSessionId;
    public FilterStackProto pendingExportLook;
    /**
     * Request codes that tell the two picker results apart in onActivityResult, so they must
     * differ from each other.
     */
    private final int EXPORT_REQUEST = 8498;
    private final int IMPORT_REQUEST = 8497;
    public int lastRequest;

    public LocalStacksActivity() {
        this.sessionObserver = new LocalStacksDialogListener(this);
        // Attached to binder in the constructor, before onCreate or onInjectDependencies run.
        new AnalyticsTracker(new AnalyticsEvent(EventCodes.LOCAL_STACKS)).attachTo(binder);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131492941);

        // injector is set in onInjectDependencies, which must have run before this point or this
        // line throws.
        Object obj = this.injector.factory;
        FilterViewBinding binding = ((ComponentFactory) obj).create(EventCodes.LOCAL_STACKS.id);
        binding.addModule(LoggingModule.INSTANCE);
        binding.addModule(ConfigProvider.getDefault());
        this.activityComponent = binding.attach(this);
        if (bundle != null) {
            this.editSessionId = EditSessionIds.fromBundle(this, bundle);
        } else {
            Bundle extra = this.getIntent().getExtras();
            // Without an EditSessionJobId the session cannot be identified, so the activity
            // closes; the return skips all view setup.
            if (extra == null || !extra.containsKey("EditSessionJobId")) {
                this.finish();
                return;
            }
            this.editSessionId = EditSessionIds.fromBundle(this, extra);
        }
        ActionBarHelper actionBar = this.getActionBarHelper();
        actionBar.prepare();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.refresh();
        actionBar.setTitle(this.getString(2131886640));
        this.recyclerView = (RecyclerView) this.findViewById(2131296475);
        // The grid's column count comes from an integer resource.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, this.getResources().getInteger(2131361797)));
        this.lookAdapter = new StackAdapter(this, this);
        this.recyclerView.setAdapter(this.lookAdapter);
        View importButton = this.findViewById(2131296341);
        // The layout may have no import button, so a listener is attached only when it is found.
        if (importButton != null) {
            importButton.setOnClickListener(new belneren_local_look_import_click(this));
        }
        this.pendingLook = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == 16908332) {
            this.finish();
            return true;
        }
        // This menu item shares its id with the import button and opens a picker for any document
        // type; the chosen document comes back under IMPORT_REQUEST.
        if (itemId == 2131296341) {
            Intent openDocIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
            openDocIntent.addCategory("android.intent.category.OPENABLE");
            openDocIntent.setType("*/*");
            openDocIntent.addFlags(65);
            startActivityForResult(openDocIntent, IMPORT_REQUEST);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void onPause() {
        // Releasing before super.onPause means the session and any pending look files never
        // outlive the paused screen.
        releaseSession();
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        ContentResolver contentResolver = this.getContentResolver();
        EditSessionIds.saveToBundle(contentResolver, this.editSessionId, savedInstanceState);
    }

    public final void deletePendingLookFiles() {
        FilterStackProto pendingLook = this.pendingLook;
        if (pendingLook != null) {
            // The look file is <name>.looks in the looks directory; a null name yields
            // "null.looks" through String.valueOf. The two images live in the data directory under
            // the look's path and url.
            final File lookFile = new File(LookStorage.getLooksDir(this), String.valueOf(pendingLook.name).concat(".looks"));
            final File cacheDirectory = LookStorage.getDataDir(this);
            final File cropImageFile = new File(cacheDirectory, pendingLook.path);
            final File fullImageFile = new File(cacheDirectory, pendingLook.url);
            // Delete results are ignored, so files that are already missing are not an error.
            lookFile.delete();
            cropImageFile.delete();
            fullImageFile.delete();
            this.pendingLook = null;
        }
    }

    public final void releaseSession() {
        deletePendingLookFiles();
        LookSessionHolder sessionHolder = this.sessionHolder;
        if (sessionHolder != null) {
            final SessionObserver sessionObserver = this.sessionObserver;
            if (sessionObserver != null) {
                // The listener is unsubscribed before release so the holder no longer calls back
                // into this activity.
                final List sessionObservers = sessionHolder.observers;
                if (sessionObservers != null) {
                    sessionObservers.remove(sessionObserver);
                }
            }
            this.sessionHolder.release();
            // Nulling the field makes a second releaseSession call delete nothing and release
            // nothing.
            this.sessionHolder = null;
        }
    }

    @Override
    protected final void onInjectDependencies(Bundle bundle) {
        super.onInjectDependencies(bundle);

        injector = (ActivityModule) binder.get(ActivityModule.class);
        lookRepository = (IntroTracker) binder.get(IntroTracker.class);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri toImport;

        if (requestCode == IMPORT_REQUEST) {

            // Any failure (cancelled, no intent, no URI, or importLook returning null) falls
            // through to the error toast below; only a successful import returns early.
            if (resultCode == RESULT_OK && data != null) {
                toImport = data.getData();

                if (toImport != null) {

                    FilterStackProto imported = belneren_local_look_importer.importLook(this, toImport);
                    if (imported != null) {
                        StackAdapter lookAdapter = this.lookAdapter;
                        lookAdapter.stacks.add(imported);
                        // The new look is appended and its index reported; a list of 3 items gets
                        // the look at index 3.
                        lookAdapter.notifyInserted(lookAdapter.stacks.size() - 1);
                        return;
                    }
                }
            }
            Toast.makeText(this, 2131886960, 0).show();
        } else if (requestCode == EXPORT_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Short-circuit order means exportLook runs only with a URI and a pending look;
                // the toast shows if either is missing or the export returns false.
                if (data == null || (toImport = data.getData()) == null || pendingExportLook == null || !belneren_local_look_bundle.exportLook(this, pendingExportLook, toImport)) {
                    Toast.makeText(this, 2131886961, 0).show();
                }
                // Cleared on both success and cancel so a stale look is never exported by a later
                // result.
                pendingExportLook = null;
            } else {
                pendingExportLook = null;
            }
        } else {
            // Results for any other request code go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
