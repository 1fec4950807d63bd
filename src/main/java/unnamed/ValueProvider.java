package unnamed;

/**
 * The value entry with the given id (0 to 2), bound both as a source and as a consumer.
 */
public final class ValueProvider extends ValueSource implements ValueConsumer {

    public ValueProvider(int id) {
        super(id);
    }
}
