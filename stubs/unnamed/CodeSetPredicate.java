// Stands in for protobuf-lite's Internal.EnumVerifier: which numbers an enum field accepts.
package unnamed;

public interface CodeSetPredicate {

    boolean accepts(int code);
}
