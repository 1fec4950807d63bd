// Stands in for the provider interface of the dependency-injection runtime (javax.inject.Provider
// and Dagger's Factory, which the code reaches under two names; see Provider).
package unnamed;

/** Supplies an instance on each call of get(). */
public interface BaseProvider {
    Object get();
}
