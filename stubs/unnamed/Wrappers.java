// Stand-in for Guava's wrapping of an async callable as an async function.
package unnamed;

/** Turns a data-store task into an async transform. */
public final class Wrappers {
    public static AsyncTransform wrap(ComparisonTask task) {
        return task;
    }
}
