// Stand-in for a Phenotype registration handle.
package unnamed;

/** Handle of a flag registration. */
public final class Handle {
}
