// Stands in for javax.inject.Provider. It is a BaseProvider, so every provider passes the
// (BaseProvider) casts of the generated component.
package unnamed;

public interface Provider extends BaseProvider {
}
