package unnamed;

/**
 * Index 0 touches PhenotypeFlag, and any other index touches Handlers. Nothing else happens.
 */
public final class ConditionalAction implements DeferredTask {

    private final int index;

    public ConditionalAction(int i) {
        this.index = i;
    }

    @Override
    public final void execute() {
        // Reading these static fields only forces their classes to initialize.
        if (index == 0) {
            int version = PhenotypeFlag.initialVersion;
        } else {
            TaskHandle handle = Handlers.main;

        }
    }
}
