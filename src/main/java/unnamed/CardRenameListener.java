package unnamed;

/**
 * Receives the text a user entered: a new look name (onRename) or a search query (onSearch).
 * Callers deliver it through a; an implementation overrides the one it handles.
 */
public interface CardRenameListener {
    default void a(String text) {
        onRename(text);
        onSearch(text);
    }

    default void onRename(String name) {
    }

    default void onSearch(String query) {
    }
}
