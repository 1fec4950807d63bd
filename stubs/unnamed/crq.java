// Stands in for Guava's ImmutableList.Builder under its shortened name: g is add, f is build.
package unnamed;

public final class crq extends FixedListBuilder {
    crq() {
    }

    public crq g(Object element) {
        add(element);
        return this;
    }

    public ArrayReadOnlyList f() {
        return build();
    }
}
