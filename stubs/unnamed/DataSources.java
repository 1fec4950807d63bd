// Stands in for Guava's immediate null future constant.
package unnamed;

public final class DataSources {
    public static final DataSource EMPTY = dao.a;

    private DataSources() {
    }
}
