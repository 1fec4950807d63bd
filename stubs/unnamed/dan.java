// Stands in for Guava's ImmediateFailedFuture: a future already failed with a throwable.
package unnamed;

public final class dan extends cze {
    public dan(Throwable throwable) {
        setException(throwable);
    }
}
