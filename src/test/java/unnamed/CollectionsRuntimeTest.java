/*
 * Exercises small runtime helpers in isolation: an unmodifiable key list, a builder that rejects
 * duplicate keys, and an optional value. It also covers asynchronous transform, fallback and
 * combine operations on futures. The future tests use the inline executor and complete their
 * inputs by hand through Settable, so each step's effect is asserted right after the call that
 * causes it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsRuntimeTest {

    /** A future completed by hand. */
    private static final class Settable extends cze {
    }

    @Test
    public void parameterKeyListRefusesChange() {
        cru keys = cru.t(23, 22, 4);
        try {
            keys.add(5);
            // Reached only if add does not throw.
            fail("add succeeded");
        } catch (UnsupportedOperationException expected) {
        }
        // The list keeps the given order, so 23, 22, 4 compares equal to an immutable list in that
        // same order.
        assertEquals(ImmutableList.of(23, 22, 4), keys);
    }

    @Test(expected = IllegalArgumentException.class)
    public void formatterMapRefusesAKeyGivenTwice() {
        // Key 23 is put twice, so build() must throw; the test passes only on
        // IllegalArgumentException.
        DecodeHints.builder().put(23, "strength").put(23, "again").build();
    }

    @Test
    public void transformDeliversTheValueOfTheFutureItReturns() throws Exception {
        Settable input = new Settable();
        DataSource result = DataSourceOps.transformAsync(input, value -> new dao((Integer) value + 1), InlineExecutor.INSTANCE);
        // The result stays pending until the input completes.
        assertFalse(result.isDone());
        input.set(41);
        // The function receives 41 and returns a source holding 42, which is what the outer result
        // delivers.
        assertEquals(42, result.get());
    }

    @Test
    public void transformPassesAFailureOnWithoutCallingTheFunction() throws Exception {
        IOException failure = new IOException("offline");
        AtomicInteger calls = new AtomicInteger();
        // The input has already failed, so the function must never run; calls staying at 0 proves
        // it.
        DataSource result = DataSourceOps.transformAsync(new dan(failure), value -> {
            calls.incrementAndGet();
            return new dao(value);
        }, InlineExecutor.INSTANCE);
        try {
            result.get();
            fail("get succeeded");
        } catch (ExecutionException e) {
            // The same exception object is passed on as the cause.
            assertSame(failure, e.getCause());
        }
        assertEquals(0, calls.get());
    }

    @Test
    public void fallbackReplacesAFailure() throws Exception {
        DataSource result = DataSourceOps.withFallback(new dan(new IllegalStateException()), new cqr("stored"), InlineExecutor.INSTANCE);
        // The failure of the first source is replaced by the value of the second.
        assertEquals("stored", result.get());
    }

    @Test
    public void cancellingATransformCancelsItsInput() {
        Settable input = new Settable();
        DataSource result = DataSourceOps.transformAsync(input, value -> new dao(value), InlineExecutor.INSTANCE);
        // false requests no interrupt, yet the cancel still reaches the input.
        result.cancel(false);
        assertTrue(input.isCancelled());
    }

    @Test
    public void combinerRunsTheCallableOnceEveryInputIsDoneEvenAFailedOne() throws Exception {
        Settable first = new Settable();
        Settable second = new Settable();
        AtomicInteger runs = new AtomicInteger();
        DataSource all = new daj(false, cru.s(first, second)).call(runs::incrementAndGet, InlineExecutor.INSTANCE);
        first.set("done");
        // One finished input is not enough: the callable has not run and the combined result is
        // still pending.
        assertEquals(0, runs.get());
        assertFalse(all.isDone());
        second.setException(new IOException());
        // The failure of the second input does not fail the combined result; the callable runs
        // once, and its return value, the counter's 1, is the result.
        assertEquals(1, all.get());
    }

    @Test
    public void absentOptionalGivesTheDefault() {
        assertEquals("default", OptionalValue.fromNullable(null).or("default"));
        assertEquals("value", OptionalValue.fromNullable("value").or("default"));
    }
}
