// Stands in for protobuf-lite's ExtensionRegistryLite. Extensions made by ProtoMessage.newExtension
// are always recognised when parsing, so only the empty registry is needed.
package unnamed;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    private ExtensionRegistry() {
    }
}
