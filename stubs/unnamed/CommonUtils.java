// Stands in for Guava under another rewritten name: Preconditions (see Checks) and the identity
// function used by future transforms.
package unnamed;

public final class CommonUtils extends Checks {
    public static final Transform identity = value -> value;
}
