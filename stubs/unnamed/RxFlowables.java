// Stands in for the reactive-streams runtime, under the names the code uses: Flowable.bufferSize().
package unnamed;

public final class RxFlowables {
    /** The default buffer size of the buffering operators. */
    public static final int BUFFER_SIZE = 128;

    private RxFlowables() {
    }
}
