// Stands in for the reactive-streams runtime, under the names the code uses: BackpressureStrategy.
package unnamed;

/** How a created stream holds values its subscriber has not taken yet: BUFFER keeps them all. */
public enum BackpressureMode {
    BUFFER
}
