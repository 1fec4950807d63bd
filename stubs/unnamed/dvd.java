// Stands in for the reactive-streams runtime: the Consumer under its rewritten name (a = accept).
package unnamed;

public interface dvd extends Consumer {
    void a(Object value);

    @Override
    default void accept(Object value) {
        a(value);
    }
}
