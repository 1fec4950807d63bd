/*
 * Drives looks end to end under Robolectric. LookSaveTask stores a look from two filters and a
 * bitmap, LookStorage lists it, LookDataLoader reads its filters back, and those filters are
 * appended into another session. Other tests rename and delete a look on LocalStacksActivity,
 * export and re-import a look file, remove a step on FilterStackActivity, and save and reopen a
 * project through ProjectStorage. Sessions reach activities through EditSessionIds.writeToIntent.
 * Asynchronous results are awaited either by subscribing a BlockingWaiter or by polling while the
 * main looper is idled between checks.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;
import com.google.android.apps.snapseed.activities.localstacks.LocalStacksActivity;
import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Looks: saving, applying, renaming, deleting, export and import; the edit stack; projects. */
@RunWith(RobolectricTestRunner.class)
public class LooksTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static FilterParameter filter(int type, int key, int value) {
        FilterParameter parameter = FilterFactory.createFilterParameter(type);
        parameter.setParameterInteger(key, value);
        return parameter;
    }

    /** Tune image (4) and details (13): two filters a look keeps. */
    private static List<FilterParameter> twoFilters() {
        return Arrays.asList(filter(4, 0, 30), filter(13, 16, -20));
    }

    private FilterStackProto saveLook(String name) {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        // The task's call runs straight on the test thread with a filled 64 x 48 bitmap, and its
        // result is the stored look.
        return (FilterStackProto) new LookSaveTask(name, context, twoFilters(), photo).call();
    }

    private static Object await(RxObservable source) throws InterruptedException {
        // Blocks on a subscribed waiter and turns any error it received into an assertion failure;
        // otherwise it returns the captured value.
        BlockingWaiter waiter = new BlockingWaiter();
        source.subscribe(waiter);
        waiter.await();
        if (waiter.error != null) {
            throw new AssertionError(waiter.error);
        }
        return waiter.value;
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 500 times, about 5 seconds with 10 ms sleeps, running queued main-looper
        // work before each sleep so posted UI updates can land; the last assert fails if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private byte[] dataFile(String name) throws Exception {
        return Files.readAllBytes(new File(LookStorage.getDataDir(context), name).toPath());
    }

    @Test
    public void lookSavedFromTwoFiltersAppliesToAnotherPhotosSession() throws Exception {
        FilterStackProto look = saveLook("Warm");
        assertEquals("Warm", look.label);
        // dataList keeps the saved filters' types in their order.
        assertEquals(Arrays.asList(4, 13), new ArrayList<>(look.dataList));

        List listed = (List) await(LookStorage.loadLooks(context).toList());
        assertEquals(1, listed.size());
        // The listed look is matched by its name field, which also names its .looks file.
        assertEquals(look.name, ((FilterStackProto) listed.get(0)).name);
        // The looks panel reads a saved look's filters this way before it previews the look.
        List lookFilters = (List) new LookDataLoader(context, listed.get(0), 1).call();
        // Comparing packed bytes checks that the loaded filters carry the same types and values as
        // the two that were saved.
        assertArrayEquals(NativeProtoPacker.packEditList(twoFilters()), NativeProtoPacker.packEditList(lookFilters));

        ContentSettings other = EditSessionIds.createSession();
        other.setFilters(Arrays.asList(filter(4, 1, 50)), 0);
        // The look goes right after the selected filter, at 0 + 1 = 1: one own filter plus two
        // from the look makes three, and selection moves to the last one added, index 2.
        other.apply(StackState.append(other.getState().selectedIndex + 1, lookFilters));
        FilterResult applied = other.getState();
        assertEquals(3, applied.filters.size());
        assertEquals(2, applied.selectedIndex);
        assertArrayEquals(NativeProtoPacker.packEditList(twoFilters()),
                NativeProtoPacker.packEditList(applied.filters.subList(1, 3)));
    }

    @Test
    public void savedLookIsRenamedThenDeleted() throws Exception {
        FilterStackProto look = saveLook("Warm");
        Intent intent = new Intent(context, LocalStacksActivity.class);
        EditSessionIds.writeToIntent(context.getContentResolver(), EditSessionIds.createSession(), intent);
        // setup takes the screen through create, start and resume; its list loads asynchronously,
        // so the test waits for the single row.
        ActivityController<LocalStacksActivity> controller = Robolectric.buildActivity(LocalStacksActivity.class, intent).setup();
        LocalStacksActivity activity = controller.get();
        waitUntil(() -> activity.recyclerView.getChildCount() == 1);

        activity.recyclerView.getChildAt(0).findViewById(R.id.local_look_rename).performClick();
        // The dialog wires its save button in its show listener, which runs from the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name_input)).setText("Tan");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button saves the new label; the adapter's copy updates asynchronously,
        // hence the wait.
        waitUntil(() -> "Tan".equals(((FilterStackProto) activity.lookAdapter.stacks.get(0)).label));
        File lookFile = new File(LookStorage.getLooksDir(context), look.name + ".looks");
        // Parsing the look's .looks file shows the label was rewritten on disk while url still
        // names the same data file.
        byte[] saved = Files.readAllBytes(lookFile.toPath());
        FilterStackProto onDisk = (FilterStackProto) ProtoMessage.parsePartialFrom(FilterStackProto.DEFAULT_INSTANCE,
                saved, 0, saved.length, ExtensionRegistry.EMPTY);
        assertEquals("Tan", onDisk.label);
        assertEquals(look.url, onDisk.url);

        // The rename rebinds the list, so the row is awaited again before its delete button is
        // clicked.
        waitUntil(() -> activity.recyclerView.getChildCount() == 1);
        activity.recyclerView.getChildAt(0).findViewById(R.id.local_look_delete).performClick();
        // The adapter empties at once, before any file is touched.
        assertTrue(activity.lookAdapter.stacks.isEmpty());
        // The delete can be undone until the screen is left; then the look's files go.
        controller.pause();
        // Pausing commits the delete: the .looks file and both data files named by url and path
        // are removed, and listing finds nothing.
        assertFalse(lookFile.exists());
        assertFalse(new File(LookStorage.getDataDir(context), look.url).exists());
        assertFalse(new File(LookStorage.getDataDir(context), look.path).exists());
        assertTrue(((List) await(LookStorage.loadLooks(context).toList())).isEmpty());
    }

    @Test
    public void exportedLookFileImportsUnchanged() throws Exception {
        FilterStackProto look = saveLook("Warm");
        // A plain Activity is enough as the context that exportLook takes.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File exported = new File(context.getCacheDir(), "warm.bslook");

        assertTrue(belneren_local_look_bundle.exportLook(activity, look, Uri.fromFile(exported)));
        // Import adds a second look beside the original; its label, overlay colour, filter types
        // and both data files must match the exported look's byte for byte.
        FilterStackProto imported = belneren_local_look_importer.importLook(context, Uri.fromFile(exported));

        assertNotNull(imported);
        assertEquals(look.label, imported.label);
        assertEquals(look.colorOverlay, imported.colorOverlay);
        assertEquals(new ArrayList<>(look.dataList), new ArrayList<>(imported.dataList));
        assertArrayEquals(dataFile(look.url), dataFile(imported.url));
        assertArrayEquals(dataFile(look.path), dataFile(imported.path));
        assertEquals(2, ((List) await(LookStorage.loadLooks(context).toList())).size());
    }

    @Test
    public void stackScreenShowsEachStepAndRemovesOne() throws Exception {
        ContentSettings session = EditSessionIds.createSession();
        // Three steps, with the last one, index 2, selected.
        session.setFilters(Arrays.asList(filter(4, 0, 30), filter(13, 16, -20), filter(4, 1, 10)), 2);
        Intent intent = new Intent(context, FilterStackActivity.class);
        EditSessionIds.writeToIntent(context.getContentResolver(), session, intent);
        FilterStackActivity activity = Robolectric.buildActivity(FilterStackActivity.class, intent).setup().get();
        ViewGroup cards = activity.itemContainer;
        // The original photo, then one card per step.
        waitUntil(() -> cards.getChildCount() == 4);

        // Child 2 is the card of the second step, filter index 1; the wait covers both the
        // session's selection and the card's selected state.
        cards.getChildAt(2).performClick();
        waitUntil(() -> session.getState().selectedIndex == 1 && cards.getChildAt(2).isSelected());
        // A second click on the selected card opens the menu popup that holds the remove button.
        cards.getChildAt(2).performClick();
        View remove = activity.menuPopup.getContentView().findViewById(R.id.remove_button);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();

        // Removal leaves the original and two cards, and the session keeps the first and third
        // filters in order.
        waitUntil(() -> cards.getChildCount() == 3);
        assertArrayEquals(NativeProtoPacker.packEditList(Arrays.asList(filter(4, 0, 30), filter(4, 1, 10))),
                NativeProtoPacker.packEditList(session.getState().filters));
    }

    @Test
    public void savedProjectReopensWithItsPhotoAndEdits() throws Exception {
        File photo = new File(context.getCacheDir(), "photo.png");
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff0000);
        ImageIO.write(image, "png", photo);
        ContentSettings session = EditSessionIds.createSession();
        session.load(context, Uri.fromFile(photo));
        session.setFilters(twoFilters(), 1);

        File project = new File(context.getCacheDir(), "photo.project");
        // buildProjectBundle gathers the session's source and edits, and saveProject writes them
        // to the given file and reports success.
        assertTrue(ProjectStorage.saveProject(context, Uri.fromFile(project), ProjectStorage.buildProjectBundle(context, session)));
        ContentSettings reopened = EditSessionIds.createSession();
        // loadProject fills a fresh session from that file; restoreProject runs before anything is
        // checked.
        assertTrue(ProjectStorage.loadProject(context, Uri.fromFile(project), reopened));
        ProjectStorage.restoreProject(context, reopened);

        assertTrue(reopened.hasImage());
        // The reopened source must hold exactly the saved PNG's bytes, read through the content
        // resolver.
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                FileUtils.readBytes(context.getContentResolver(), reopened.getSourceUri()));
        assertEquals(1, reopened.getState().selectedIndex);
        assertArrayEquals(NativeProtoPacker.packEditList(twoFilters()), NativeProtoPacker.packEditList(reopened.getState().filters));
    }
}
