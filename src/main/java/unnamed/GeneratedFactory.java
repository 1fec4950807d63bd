package unnamed;

/**
 * Base of the generated factories of AppComponent. A factory keeps its input providers and its
 * kind (merged factories build a different product per kind). Where the product is an internal
 * service of the telemetry or logging client library, which is not part of this program, get()
 * resolves the inputs and builds a HostService stand-in from them.
 */
public class GeneratedFactory implements Provider {
    protected final int kind;
    private final BaseProvider[] inputs;

    public GeneratedFactory(int kind, BaseProvider... inputs) {
        for (BaseProvider input : inputs) {
            input.getClass();
        }
        this.kind = kind;
        this.inputs = inputs;
    }

    protected final BaseProvider input(int index) {
        return inputs[index];
    }

    @Override
    public Object get() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = inputs[i].get();
        }
        String name = getClass().getName();
        return new HostService(name.substring(name.lastIndexOf('.') + 1) + "/" + kind, values);
    }
}
