// Stand-in for the logging API of the Flogger library (with its rewritten short names).
package unnamed;

/** One log statement: h sets the call site, p logs the message. */
public interface ctk {
    ctk h(String className, String methodName, int line, String fileName);

    void p(String message);
}
