package unnamed;

/**
 * The generated module that binds the filter source; it keeps no state.
 */
final class FilterProviderHolder {
}
