package unnamed;

/**
 * Multibinding key of the value consumers of the root module.
 */
public interface ValueConsumer {
}
