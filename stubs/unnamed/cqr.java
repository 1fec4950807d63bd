// Stands in for Guava's Functions.constant: a function that always gives one value.
package unnamed;

public final class cqr implements cqq {
    private final Object value;

    public cqr(Object value) {
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        return value;
    }
}
