// Stands in for the reactive-streams runtime: the Action under its rewritten name (a = run).
package unnamed;

public interface dvb extends Action {
    void a();

    @Override
    default void run() {
        a();
    }
}
