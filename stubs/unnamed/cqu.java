// Stands in for Guava's MoreObjects.ToStringHelper.
package unnamed;

public final class cqu {
    private final String className;

    public cqu(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        // Always className{} here: no fields can be added, unlike Guava's helper, which lists each
        // added field inside the braces.
        return className + "{}";
    }
}
