// Stand-in for the open options of the file-storage library.
package unnamed;

/** Options for opening a storage URI as a File. */
public final class FileOpenerOptions {
    public boolean enabled;
}
