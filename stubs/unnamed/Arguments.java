// Stands in for the Play services common Preconditions under another rewritten name (see ArgumentChecks).
package unnamed;

public final class Arguments extends ArgumentChecks {
}
