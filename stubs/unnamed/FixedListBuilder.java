// Stands in for Guava's ImmutableList.Builder under another rewritten name (see ImmutableListBuilder).
package unnamed;

public class FixedListBuilder extends ImmutableListBuilder {
    FixedListBuilder() {
    }
}
