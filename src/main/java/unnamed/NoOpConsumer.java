/*
 * Takes a Throwable and ignores it in both branches; kind changes nothing, and any other input
 * type fails the cast.
 */
package unnamed;

public final class NoOpConsumer implements Consumer {
    private final int kind;

    public NoOpConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object input) {
        if (this.kind != 0) {
            Throwable error = (Throwable) input;
        } else {
            Throwable error = (Throwable) input;
        }
    }
}
