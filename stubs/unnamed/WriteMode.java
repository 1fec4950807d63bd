// Stands in for Guava's FileWriteMode: how a byte sink opens its file.
package unnamed;

public enum WriteMode {
    APPEND
}
