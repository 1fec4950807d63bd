// Stands in for Guava's Preconditions under another rewritten name (see Checks).
package unnamed;

public final class Preconditions extends Checks {
}
