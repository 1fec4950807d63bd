package unnamed;

/**
 * Multibinding key of the value collectors of the logging client.
 */
public interface ValueCollector {
}
