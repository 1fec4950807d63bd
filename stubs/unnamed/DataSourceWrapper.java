// Stands in for Guava's FluentFuture.from: every future here is already fluent, so it is returned as is.
package unnamed;

public final class DataSourceWrapper {
    private DataSourceWrapper() {
    }

    public static DataSource adapt(DataSource future) {
        if (future == null) {
            throw new NullPointerException();
        }
        return future;
    }
}
