// Stands in for the reactive-streams runtime: the BiFunction under its rewritten name (a = apply).
package unnamed;

public interface dvc extends RxBiFunction {
    Object a(Object first, Object second);

    @Override
    default Object apply(Object first, Object second) {
        return a(first, second);
    }
}
