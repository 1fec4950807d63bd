package unnamed;

/**
 * Holder for FilterEngine.
 */
public final class FilterEngineHolder {

    public static final String filterClassName = FilterStep.class.getName();

    private static FilterEngine engine = null;

    /**
     * Synchronized so that concurrent first calls create only one FilterEngine.
     */
    public static synchronized void initEngine() {
        // We want this to be a single, global instance.
        if (engine == null) {
            engine = new FilterEngine();
        }
    }

}
