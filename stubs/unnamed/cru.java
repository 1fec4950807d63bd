// Stands in for Guava's ImmutableList under its shortened name; the short statics are its
// of/copyOf/builder (see ImmutableList).
package unnamed;

public abstract class cru extends FixedList {
    /** Read only to load the class. */
    public static int d;

    cru(Object[] array) {
        super(array);
    }

    public static ArrayReadOnlyList r(Object a) { return of(a); }
    public static ArrayReadOnlyList s(Object a, Object b) { return of(a, b); }
    public static ArrayReadOnlyList t(Object a, Object b, Object c) { return of(a, b, c); }
    public static ArrayReadOnlyList u(Object a, Object b, Object c, Object d) { return of(a, b, c, d); }
    public static ArrayReadOnlyList v(Object a, Object b, Object c, Object d, Object e) { return of(a, b, c, d, e); }
    public static ArrayReadOnlyList w(Object a, Object b, Object c, Object d, Object e, Object f) { return of(a, b, c, d, e, f); }
    public static ArrayReadOnlyList n(Object... elements) { return of(elements); }
    public static ArrayReadOnlyList o(Iterable elements) { return copyOf(elements); }
    public static ArrayReadOnlyList q(Object[] elements) { return copyOf(elements); }
    public static crq j() { return builder(); }
}
