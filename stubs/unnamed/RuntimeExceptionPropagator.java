// Stands in for the reactive-streams runtime, under the names the code uses: ExceptionHelper.wrapOrThrow.
package unnamed;

/** Rethrows errors as they are and wraps checked exceptions, for blocking calls. */
public final class RuntimeExceptionPropagator {
    private RuntimeExceptionPropagator() {
    }

    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
