package unnamed;

/** The filter session of the numeric-parameter editors. */
public class StandardFilterSession extends FilterSession {
}
