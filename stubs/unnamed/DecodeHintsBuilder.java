// Stands in for Guava's ImmutableMap.Builder under another rewritten name (see ImmutableMapBuilder).
package unnamed;

public class DecodeHintsBuilder extends ImmutableMapBuilder {
    DecodeHintsBuilder() {
    }
}
