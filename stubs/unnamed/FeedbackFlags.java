// Stands in for the feedback library's server flags: random report ids stay off.
package unnamed;

public final class FeedbackFlags {
    public static final ValueSupplier RANDOM_REPORT_ID = () -> Boolean.FALSE;

    private FeedbackFlags() {}
}
