/*
 * Robolectric tests drive the edit activity as a user would, by building it, clicking its views,
 * feeding picker results back through ShadowActivity and dispatching touch events. Decoding and
 * rendering finish off the main thread, so every step that loads a photo or changes its edits is
 * followed by waitFor or waitLoaded, which idle the main looper until the activity's state flags
 * settle. The helpers write a JPEG to the cache, open it through the picker, add one edit, and
 * reach items of the edit popup by searching the view tree of every window. The tests cover launch
 * through the welcome screen, the empty state, comparing on a held press, opening from intents,
 * saving and reopening a project, undo, redo and revert, and the edit stack screen.
 */
package com.google.android.apps.snapseed.activities.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;
import com.google.android.apps.snapseed.activities.welcomescreen.WelcomeScreenActivity;
import com.google.android.libraries.snapseed.core.FilterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The edit screen driven as a user would: launch, open a photo, compare, undo, edit stack, projects. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /** A 400x200 JPEG in the app's cache. */
    private static Uri photo() throws Exception {
        // The name is fixed, so a second call in the same test overwrites the first file; the
        // returned uri has the file scheme.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Runs the main looper until the condition holds (background decode and render). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times with a 10 ms sleep, about five seconds in all, idling the main
        // looper each round so callbacks posted by background work run; the loop ends early once
        // the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle drains anything posted after the final check; the assertion then fails with
        // "timed out" if the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void waitLoaded(MainActivity activity) throws InterruptedException {
        // Having an image is not enough: loadingSource or busy can still be set while a render
        // runs, and edit counts read then could be stale.
        waitFor(() -> activity.contentSettings.hasImage() && !activity.loadingSource && !activity.busy);
    }

    /** The edit screen with the photo picked through the toolbar's open button. */
    private static MainActivity openedFromPicker(Uri uri) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.action_open).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivityForResult pops the recorded launch, so later calls only see
        // launches made after this one.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.getAction());
        // receiveResult delivers the result to the activity as if the picker had returned the uri
        // as the intent's data.
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        waitLoaded(activity);
        return activity;
    }

    /** Adds one edit, as applying a look does. */
    private static void addEdit(MainActivity activity) throws InterruptedException {
        // One filter parameter goes in as a one-item list, and the wait afterwards makes the edit
        // count include it before the caller reads it.
        activity.applyEditList(Collections.singletonList(FilterFactory.createFilterParameter(4)));
        waitLoaded(activity);
    }

    /** Opens the edit popup from the toolbar and picks the item, through the popup's list. */
    private static void editMenu(MainActivity activity, int itemId) throws Exception {
        MenuItem history = ((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.action_history);
        // The history item has to be enabled; the empty-state test shows it is once a photo has
        // loaded.
        assertTrue(history.isEnabled());
        // The activity's selection handler is called directly rather than through a toolbar click,
        // then the looper is idled so the popup gets shown.
        activity.onItemSelected(history);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = null;
        // The popup sits in a window of its own, not under the activity's content view, so the
        // root views of every window are read by reflection from WindowManagerGlobal and each one
        // is searched.
        Object windows = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        for (View root : ReflectionHelpers.<java.util.List<View>>getField(windows, "mViews")) {
            ListView found = findList(root);
            // The loop does not break, so the last root in the list that holds a ListView wins.
            if (found != null) {
                list = found;
            }
        }
        assertNotNull("edit popup shown", list);
        // Items are matched by id, not by position, and each adapter item is cast to MenuItem.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) list.getAdapter().getItem(i);
            if (item.getItemId() == itemId) {
                // performItemClick needs a row view, so a fresh one is made from the adapter;
                // position and id are both passed as i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no adapter item carries the id.
        throw new AssertionError("no item " + itemId);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * ListView found, or null if there is none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The launcher shows the welcome screen, which then opens the edit screen and goes. */
    @Test
    public void launcherOpensEditScreen() {
        WelcomeScreenActivity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        // The looper clock moves ahead one second, so anything the welcome screen posts with a
        // delay of up to a second runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent started = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** The empty state shows; once a photo is loaded the toolbar and the tabs work. */
    @Test
    public void emptyStateThenToolbarAndTabsEnabled() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any photo the empty text shows and the tabs are GONE; once a photo loads the text
        // becomes INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_bar_tabs).getVisibility());

        activity = openedFromPicker(photo());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_bar_tabs).getVisibility());
        assertTrue(((android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar))
                .getMenu().findItem(R.id.action_history).isEnabled());
        // Selecting the tools tab clears the selection on the looks tab.
        activity.findViewById(R.id.tools_tab).performClick();
        assertTrue(activity.findViewById(R.id.tools_tab).isSelected());
        assertFalse(activity.findViewById(R.id.looks_tab).isSelected());
    }

    /** Pressing and holding the photo shows the original; releasing shows the edits again. */
    @Test
    public void longPressShowsOriginal() throws Exception {
        MainActivity activity = openedFromPicker(photo());
        addEdit(activity);
        View overlay = activity.findViewById(R.id.image_overlay);
        // Both events share this down time; the up event's own time is 1000 ms later.
        long now = SystemClock.uptimeMillis();
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        // Idling for a second while no up event has been sent lets the long-press wait run out,
        // and that sets showingOriginal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.showingOriginal);
        overlay.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 50, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.showingOriginal);
    }

    /** The open button fires the picker; its result loads the photo. */
    @Test
    public void openFromPicker() throws Exception {
        Uri uri = photo();
        MainActivity activity = openedFromPicker(uri);
        assertEquals(uri, activity.contentSettings.getSourceUri());
    }

    /** A photo handed over by EDIT or SEND opens directly, without the open button. */
    @Test
    public void openFromEditAndSendIntents() throws Exception {
        Uri uri = photo();
        // EDIT carries the uri as the intent's data; after loading, the open button is GONE and
        // the save button is VISIBLE.
        MainActivity edit = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_EDIT).setDataAndType(uri, "image/jpeg")).setup().get();
        waitLoaded(edit);
        assertEquals(uri, edit.contentSettings.getSourceUri());
        assertEquals(View.GONE, edit.findViewById(R.id.action_open).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.save_button).getVisibility());

        // SEND carries the uri in EXTRA_STREAM, and the source uri still ends up the same.
        MainActivity send = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri)).setup().get();
        waitLoaded(send);
        assertEquals(uri, send.contentSettings.getSourceUri());
    }

    /** Save the project from the export menu, then open it again with its edit intact. */
    @Test
    public void saveAndReopenProject() throws Exception {
        MainActivity activity = openedFromPicker(photo());
        addEdit(activity);
        // Without a media store here the project goes to the Downloads folder itself.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "BelneRen Projects/photo.project");
        // Export opens a dialog, and its save-project row is found by the id of the MenuItem kept
        // in its tag.
        activity.findViewById(R.id.export_button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        View row = findRow(menu.getWindow().getDecorView(), R.id.export_menu_save_project);
        row.performClick();
        // Waits until the file has bytes and saving has cleared, so the project is complete before
        // the new activity reads it.
        waitFor(() -> saved.length() > 0 && !activity.saving);
        Uri project = Uri.fromFile(saved);

        // A new activity with no photo opens the project through ACTION_OPEN_DOCUMENT, not the
        // image picker.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        reopened.findViewById(R.id.open_project_button).performClick();
        ShadowActivity shadow = shadowOf(reopened);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(project));
        waitLoaded(reopened);
        // The one edit saved with the project comes back.
        assertEquals(1, reopened.contentSettings.getEditCount());
    }

    /**
     * Depth-first search for the view whose tag is a MenuItem with the given id; returns null when
     * no view matches.
     */
    private static View findRow(View view, int itemId) {
        if (view.getTag() instanceof MenuItem && ((MenuItem) view.getTag()).getItemId() == itemId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findRow(((ViewGroup) view).getChildAt(i), itemId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Undo, redo and revert from the edit menu. */
    @Test
    public void undoRedoRevertFromEditMenu() throws Exception {
        MainActivity activity = openedFromPicker(photo());
        addEdit(activity);
        assertEquals(1, activity.contentSettings.getEditCount());
        // Each menu pick moves the count by one: 1 becomes 0 on undo, then 1 again on redo.
        editMenu(activity, R.id.action_undo);
        assertEquals(0, activity.contentSettings.getEditCount());
        editMenu(activity, R.id.action_redo);
        assertEquals(1, activity.contentSettings.getEditCount());
        // Revert asks for confirmation first; the positive button of the latest dialog confirms
        // it, and the photo renders again with no edits.
        editMenu(activity, R.id.action_revert);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitLoaded(activity);
        assertEquals(0, activity.contentSettings.getEditCount());
    }

    /** View edits opens the edit stack screen with one card per edit; its result is one step. */
    @Test
    public void editStackFromEditMenu() throws Exception {
        MainActivity activity = openedFromPicker(photo());
        addEdit(activity);
        editMenu(activity, R.id.action_view_edits);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FilterStackActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(102, started.requestCode);
        // The stack screen is built from the exact intent the edit screen started, so it sees the
        // same edits.
        FilterStackActivity stack = Robolectric.buildActivity(FilterStackActivity.class, started.intent).setup().get();
        // The original comes first, then one card per edit.
        waitFor(() -> stack.itemContainer.getChildCount() == 2);
        // The screen's result is applied once: one undo step brings the edit back.
        Intent back = new Intent().putExtra("EditSessionCurrentState",
                new unnamed.FilterResult(new java.util.ArrayList(), -1).toBundle(activity.getContentResolver()));
        // The returned state holds an empty edit list with index -1.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, back);
        waitLoaded(activity);
        // Applying that empty list leaves no edits, and the single undo after it restores the one
        // edit.
        assertEquals(0, activity.contentSettings.getEditCount());
        editMenu(activity, R.id.action_undo);
        waitLoaded(activity);
        assertEquals(1, activity.contentSettings.getEditCount());
    }
}
