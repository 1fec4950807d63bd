/*
 * Exercises the message runtime directly. A look message built with a list of filter types is
 * serialized, then reparsed with an unknown field appended. Nested and repeated messages and an
 * extension must round-trip unchanged. Several malformed inputs must raise
 * InvalidProtocolException. Every check parses through reparse, which hands the whole byte array
 * to parsePartialFrom with an empty extension registry.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtoRuntimeTest {

    private static <T extends ProtoMessage> T reparse(T defaultInstance, byte[] bytes)
            throws InvalidProtocolException {
        return ProtoMessage.parsePartialFrom(defaultInstance, bytes, 0, bytes.length,
                ExtensionRegistry.EMPTY);
    }

    @Test
    public void lookRoundTripsWithItsFilterListAndSkipsUnknownFields() throws Exception {
        dhs builder = FilterStackProto.DEFAULT_INSTANCE.m();
        FilterStackProto look = (FilterStackProto) builder.b;
        look.version |= 0x2b;
        look.name = "Warm";
        look.label = "Warm fade";
        look.colorOverlay = -16776961;
        look.url = "0d1f.stacks";
        look.dataList = ProtoMessage.mutableCopy(look.dataList);
        // Small, negative and larger values go in together, so the list is not tested on small
        // values alone.
        for (int filterType : new int[] {3, 16, -7, 900}) {
            look.dataList.addInt(filterType);
        }
        FilterStackProto built = (FilterStackProto) builder.j();
        byte[] bytes = built.toByteArray();
        // Field 99 is unknown to the look; it is skipped.
        byte[] withUnknown = Arrays.copyOf(bytes, bytes.length + 3);
        withUnknown[bytes.length] = (byte) 0x98;
        withUnknown[bytes.length + 1] = 0x06;
        withUnknown[bytes.length + 2] = 0x2a;

        FilterStackProto parsed = reparse(FilterStackProto.DEFAULT_INSTANCE, withUnknown);

        // The parsed look equals the built one yet is a separate object, and it comes back
        // immutable.
        assertEquals(built, parsed);
        assertNotSame(built, parsed);
        assertEquals("Warm fade", parsed.label);
        assertEquals(Arrays.asList(3, 16, -7, 900), parsed.dataList);
        assertEquals(-16776961, parsed.colorOverlay);
        assertFalse(parsed.isMutable());
        // Editing the builder after build, here renaming to Cold, must not reach the message it
        // already built.
        builder.m();
        ((FilterStackProto) builder.b).name = "Cold";
        assertEquals("Warm", built.name);
    }

    @Test
    public void nestedAndRepeatedMessagesRoundTrip() throws Exception {
        // The card state holds two config messages, one set up and one default, plus a token and a
        // time in milliseconds; all of them must survive a round trip.
        ProtoBuilder card = ConfigMessage.defaultInstance.createBuilder();
        ((ConfigMessage) card.instance).name = "card";
        ((ConfigMessage) card.instance).version = 5;
        ProtoBuilder state = CardState.DEFAULT_INSTANCE.createBuilder();
        CardState cards = (CardState) state.instance;
        cards.cards = ProtoMessage.mutableCopy(cards.cards);
        ProtoLists.addAll(Arrays.asList(card.build(), ConfigMessage.defaultInstance), cards.cards);
        cards.stateToken = "next";
        cards.lastUpdateMillis = 1_700_000_000_123L;
        CardState builtState = (CardState) state.build();
        assertEquals(builtState, reparse(CardState.DEFAULT_INSTANCE, builtState.toByteArray()));

        CurveDataBuilder curve = (CurveDataBuilder) CurveListMessage.DEFAULT_INSTANCE.createBuilder();
        // Three points on channel 3: inputs i / 2 give 0, 0.5 and 1, and outputs 1 - i / 4 give 1,
        // 0.75 and 0.5.
        for (int i = 0; i < 3; i++) {
            ProtoBuilder point = CurvePointMessage.DEFAULT_INSTANCE.createBuilder();
            ((CurvePointMessage) point.instance).channelId = 3;
            ((CurvePointMessage) point.instance).inputValue = i / 2f;
            ((CurvePointMessage) point.instance).outputValue = 1f - i / 4f;
            curve.addPoint((CurvePointMessage) point.build());
        }
        ProtoBuilder lut = CurveParamsMessage.DEFAULT_INSTANCE.createBuilder();
        ((CurveParamsMessage) lut.instance).curveStyle = dhc.copyFrom(new byte[] {0, 64, (byte) 255});
        // The byte buffer travels inside an extension of the curve list rather than in a regular
        // field.
        curve.setExtension(CurveParamsMessage.curvesExtension, lut.build());
        CurveListMessage builtCurve = (CurveListMessage) curve.build();

        CurveListMessage parsed = reparse(CurveListMessage.DEFAULT_INSTANCE, builtCurve.toByteArray());

        assertEquals(builtCurve, parsed);
        assertEquals(0.5f, ((CurvePointMessage) parsed.entries.get(2)).outputValue, 0f);
        // The extension is read back from extensionFields by its key, and its bytes must match the
        // three that were set.
        CurveParamsMessage parsedLut = (CurveParamsMessage) parsed.extensionFields.getField(
                (ExtensionKey) CurveParamsMessage.curvesExtension.key);
        assertArrayEquals(new byte[] {0, 64, (byte) 255}, parsedLut.curveStyle.toByteArray());
    }

    @Test
    public void badBytesRaiseTheParseError() {
        byte[][] bad = {
            {0x22, 0x05, 0x41},
            {0x08, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff,
                (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x01},
            {0x0f},
            {0x00, 0x01},
        };
        // Each input must be rejected: a parse that succeeds fails the test, naming the bytes it
        // accepted, and the expected exception is simply caught.
        for (byte[] bytes : bad) {
            try {
                reparse(FilterStackProto.DEFAULT_INSTANCE, bytes);
                fail("parsed " + Arrays.toString(bytes));
            } catch (InvalidProtocolException expected) {
            }
        }
    }
}
