// Stands in for the desugaring runtime's j$.time.Duration; hands on to java.time.Duration.
package j$.time;

public final class Duration {
    final java.time.Duration duration;

    Duration(java.time.Duration duration) {
        this.duration = duration;
    }

    public static Duration ofMillis(long millis) {
        return new Duration(java.time.Duration.ofMillis(millis));
    }

    public long toMillis() {
        return duration.toMillis();
    }
}
