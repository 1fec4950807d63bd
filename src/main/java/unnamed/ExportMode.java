/*
 * Export actions a connection can run; the connection rejects NONE.
 */
package unnamed;

public enum ExportMode {
    NONE, SHARE, SAVE, SAVE_AND_EXIT, EXPORT
}
