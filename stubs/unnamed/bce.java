// Stand-in for the result of a log-upload auth provider of the analytics library.
package unnamed;

/** Auth result for log uploads. */
public final class bce {
}
