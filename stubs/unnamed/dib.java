// Stands in for protobuf-lite's Internal.IntList under its rewritten name (c() is isModifiable).
package unnamed;

public interface dib extends IntList {

    boolean c();
}
