package unnamed;

/**
 * The generated module that binds the filter processors; it keeps no state.
 */
final class SharedState {
}
