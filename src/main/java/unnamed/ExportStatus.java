package unnamed;

/**
 * A step of an export job, sent in order: 0 SET_UP, 1 LOAD_SOURCE, 2 APPLY_FILTER (once per
 * filter), 3 SAVING_OUTPUT, 4 COMPLETE.
 */
public abstract class ExportStatus {
    public final int state;

    protected ExportStatus(int state) {
        this.state = state;
    }
}
