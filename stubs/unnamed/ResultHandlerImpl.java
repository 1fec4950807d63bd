// Stand-in for the logging-result handler binding of the analytics library; handles nothing.
package unnamed;

/** The default handler of logging results. */
public final class ResultHandlerImpl {
}
