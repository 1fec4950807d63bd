/*
 * Checks the editing model under Robolectric. A JPEG carrying an EXIF orientation tag must load
 * and resolve upright. Edit lists holding every kind of parameter value must survive
 * NativeProtoPacker and the Bundle hand-off. A session's history must undo, redo, revert and
 * commit tool copies. The tests also run a crop through MinimumCropSizeEnforcer on a loaded photo
 * and walk a table of filter types, checking each type's keys, defaults and ranges, while the
 * jpegWithOrientation helper builds the oriented test image byte by byte.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.libraries.snapseed.core.FilterFactory;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;
import com.google.android.libraries.snapseed.filterparameters.FilterParameter;

import belneren.BoundaryConfig;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The editing model: decoding the source, packing edit lists, history, and filter keys. */
@RunWith(RobolectricTestRunner.class)
public class EditModelTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void photoIsDecodedUprightByItsExifOrientation() throws Exception {
        // 40 x 20 pixels stored, EXIF orientation 6: shown rotated, 20 wide and 40 high.
        File file = new File(context.getCacheDir(), "rotated.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the inserted tag says the picture is turned; a loader that ignored it would
            // report a width of 40.
            out.write(jpegWithOrientation(40, 20, 6));
        }
        // The loader the app registers; it asks the RAW library first, which finds no RAW data.
        ImageLoader2 decoder = new RawImageLoader();

        // loadImage already reports the shown size, with width and height swapped from the stored
        // pixels.
        DecodedImage source = decoder.loadImage(context, Uri.fromFile(file), 1 << 20);
        assertEquals(20, source.getWidth());
        assertEquals(40, source.getHeight());

        // resolveSource yields a bitmap with the same swapped size and records the MIME type in
        // its extras under mime_type.
        DecodedImage decoded = decoder.resolveSource(context, source);
        assertEquals(20, decoded.bitmap.getWidth());
        assertEquals(40, decoded.bitmap.getHeight());
        assertEquals("image/jpeg", decoded.extras.getString("mime_type"));
    }

    @Test
    public void editListPacksAndUnpacksUnchanged() {
        // The four filters cover integers, a byte buffer, a sub-parameter holding a float, and a
        // string.
        FilterParameter tune = FilterFactory.createFilterParameter(4);
        tune.setParameterInteger(0, 35);
        tune.setParameterValue(11, -12);
        FilterParameter curves = FilterFactory.createFilterParameter(120);
        curves.setParameterValue(1602, new byte[] {0, 10, (byte) 200, (byte) 255});
        FilterParameter selective = FilterFactory.createFilterParameter(213);
        FilterParameter point = FilterFactory.createFilterParameter(305);
        point.setParameterFloat(501, 0.25f);
        selective.addSubParameters(point);
        FilterParameter overlay = FilterFactory.createFilterParameter(212);
        overlay.setParameterValue(2811, "overlay.jpg");
        List<FilterParameter> edits = Arrays.asList(tune, curves, selective, overlay);

        // Unpacking what was packed must give parameters equal to the originals; the typed getters
        // below confirm that each kind came back as its own type.
        List<FilterParameter> unpacked = NativeProtoPacker.unpack(NativeProtoPacker.packEditList(edits));

        assertEquals(edits, unpacked);
        assertEquals(35, unpacked.get(0).getParameterInteger(0));
        assertArrayEquals(new byte[] {0, 10, (byte) 200, (byte) 255}, unpacked.get(1).getParameterBuffer(1602));
        assertEquals(0.25f, unpacked.get(2).getSubParameters().get(0).getParameterFloat(501), 0f);
        assertEquals("overlay.jpg", unpacked.get(3).getParameterString(2811));
        // The session hands its state across screens in the same form.
        Bundle bundle = new FilterResult(edits, 2).toBundle(context.getContentResolver());
        // The selected index, 2, must come back with the list after toBundle and fromBundle pass
        // through the content resolver.
        FilterResult restored = FilterResult.fromBundle(context.getContentResolver(), bundle);
        assertEquals(edits, restored.filters);
        assertEquals(2, restored.selectedIndex);
    }

    @Test
    public void historyUndoesRedoesAndReverts() {
        ContentSettings session = EditSessionIds.createSession();
        FilterParameter tune = FilterFactory.createFilterParameter(4);
        tune.setParameterInteger(0, 50);
        FilterParameter crop = FilterFactory.createFilterParameter(6);
        // Each append is one undo step; positions 0 and 1 give the stack tune, then crop.
        session.apply(StackState.append(0, Collections.singletonList(tune)));
        session.apply(StackState.append(1, Collections.singletonList(crop)));
        assertEquals(2, session.getEditCount());
        assertTrue(session.history.canUndo());

        session.undo();
        assertEquals(Collections.singletonList(tune), session.getParameters());
        assertTrue(session.history.canRedo());
        session.redo();
        assertEquals(Arrays.asList(tune, crop), session.getParameters());
        assertFalse(session.history.canRedo());

        // A kind-5 StackState with Integer.MIN_VALUE as its index empties the stack yet still
        // counts as a step, so the undo after it restores both filters with index 1 current.
        session.applyStackState(new StackState(5, Integer.MIN_VALUE, null));
        assertTrue(session.getParameters().isEmpty());
        assertFalse(session.hasEdits());
        session.undo();
        assertEquals(Arrays.asList(tune, crop), session.getParameters());
        assertEquals(1, session.currentIndex);

        // An edit made in a tool's copy does not reach the stack until it is committed.
        FilterParameter copy = session.getParameterAt(0);
        // getParameterAt returns a copy: the -20 set on it leaves the stored tune at 50 until
        // StackState.replace commits it at index 0.
        copy.setParameterInteger(0, -20);
        assertEquals(50, session.getParameterAt(0).getParameterInteger(0));
        session.apply(StackState.replace(0, copy));
        assertEquals(-20, session.getParameterAt(0).getParameterInteger(0));
        // A change that bypasses undo is not a step of its own.
        session.apply(new StackState(6, 0, null).bypassUndo());
        // The bypassed change added no step, so this undo reverses the replace and key 0 reads 50
        // again.
        session.undo();
        assertEquals(50, session.getParameterAt(0).getParameterInteger(0));
    }

    @Test
    public void aCropAfterAnEnlargedCropKeepsTheMinimumOfWhatIsLeft() throws Exception {
        File file = new File(context.getCacheDir(), "square.jpg");
        // At 1000 x 1000 px each fraction maps to whole pixels: 0.1 is 100 px and 0.03 is 30 px.
        ImageIO.write(new BufferedImage(1000, 1000, BufferedImage.TYPE_INT_RGB), "jpg", file);
        ContentSettings session = EditSessionIds.createSession();
        session.load(context, Uri.fromFile(file));
        session.processors.add(new MinimumCropSizeEnforcer());
        // A strip 100 px wide and 30 px high, enlarged to 64 px high, then half of its 100 px.
        FilterParameter strip = FilterFactory.createFilterParameter(6);
        strip.setParameterFloat(44, 0.1f);
        strip.setParameterFloat(46, 0.03f);
        FilterParameter half = FilterFactory.createFilterParameter(6);
        half.setParameterFloat(44, 0.5f);
        // Both crops go in with one apply; the enforcer widens the second inside the 100 x 64 px
        // area the first one leaves.
        session.apply(StackState.append(0, Arrays.asList(strip, half)));
        FilterParameter second = session.getParameterAt(1);
        // Keys 43 and 44 bound the second crop as fractions of those 100 px: the 0.5 that was set,
        // 50 px, is below the 64 px minimum, so the span becomes 64 / 100 = 0.64.
        assertEquals(0.64f, second.getParameterFloat(44) - second.getParameterFloat(43), 0.001f);
    }

    @Test
    public void filterFactoryGivesEachToolItsKeys() {
        // Slider limits are process-wide and other tests change them; this one checks the defaults.
        BoundaryConfig.init(context);
        // Each row is a filter type followed by the keys it must have; {5, 38} requires filter 5
        // to expose key 38 with a non-null default.
        int[][] tools = {
            {4, 0, 1, 2, 10, 21, 20, 11}, {5, 38}, {6, 42, 43, 44, 45, 46}, {7, 0, 1, 14, 3, 241},
            {9, 12, 2, 3}, {10, 3, 0, 1, 2, 104, 4}, {11, 23, 22, 4, 24, 25}, {13, 16, 15},
            {16, 0, 1, 2, 9, 233, 232, 3}, {17, 221, 222, 223}, {105, 12, 0, 2, 3}, {109, 33, 34},
            {116, 1118, 2, 11, 3}, {120, 3, 241, 1601, 1605}, {121, 52, 59, 61}, {207, 0, 35, 14, 12, 800},
            {208, 14, 9, 800}, {210, 0, 2, 9, 6, 800, 19}, {211, 43, 46, 2700}, {212, 2800, 2807, 2808, 3},
            {305, 0, 1, 2, 16, 4}, {501, 1512, 1510, 1511, 1513, 0, 1, 2, 1533, 1534, 1535, 201, 3, 1514},
            {503, 1500, 1501, 1505, 201}, {900, 33, 34}};
        for (int[] tool : tools) {
            FilterParameter parameter = FilterFactory.createFilterParameter(tool[0]);
            assertEquals(tool[0], parameter.getFilterType());
            // Boxing the int array into a List<Integer> lets contains compare values;
            // Arrays.asList on the raw array would give a one-element list holding the array.
            List<Integer> keys = Arrays.asList(Arrays.stream(parameter.getParameterKeys()).boxed().toArray(Integer[]::new));
            for (int i = 1; i < tool.length; i++) {
                String where = "filter " + tool[0] + " key " + tool[i];
                assertTrue(where, keys.contains(tool[i]));
                Object value = parameter.getParameterValue(tool[i]);
                assertNotNull(where, value);
                // Only numeric defaults are range-checked: the range must be non-empty and must
                // hold the default, ends included.
                if (value instanceof Number) {
                    float number = ((Number) value).floatValue();
                    assertTrue(where, parameter.getMinValue(tool[i]) < parameter.getMaxValue(tool[i]));
                    assertTrue(where, number >= parameter.getMinValue(tool[i]) && number <= parameter.getMaxValue(tool[i]));
                }
            }
        }
        // Sliders keep to their range when set through the clamping setter.
        FilterParameter tune = FilterFactory.createFilterParameter(4);
        // The clamping setter stores the key's maximum instead of 10000.
        tune.setNumericValueAndClamp(0, 10000f);
        assertEquals(tune.getMaxValue(0), tune.getParameterFloat(0), 0f);
    }

    /** A baseline JPEG of the given size carrying an EXIF orientation tag. */
    private static byte[] jpegWithOrientation(int width, int height, int orientation) throws Exception {
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", plain);
        byte[] jpeg = plain.toByteArray();
        byte[] exif = {
            (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8,
            0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, (byte) orientation, 0, 0,
            0, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The segment is spliced in after the first two bytes, the JPEG start marker, ahead of
        // every segment ImageIO wrote.
        out.write(jpeg, 0, 2);
        out.write(exif);
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }
}
