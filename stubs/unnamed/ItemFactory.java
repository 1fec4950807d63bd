// Stand-in for the analytics library's value collectors (one per kind); they collect nothing here.
package unnamed;

/** A value collector of the given kind. */
public final class ItemFactory implements ValueCollector {
    public final int kind;

    public ItemFactory(int kind) {
        this.kind = kind;
    }
}
