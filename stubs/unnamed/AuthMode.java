// Stand-in for the identity modes of the clearcut logging client.
package unnamed;

import java.util.EnumSet;

/** How logged events are attributed. */
public enum AuthMode {
    ZWIEBACK, ACCOUNT;

    public static final EnumSet<AuthMode> SCOPES_DEFAULT = EnumSet.of(ZWIEBACK);
    public static final EnumSet<AuthMode> SCOPES_LEGACY = EnumSet.of(ZWIEBACK, ACCOUNT);
}
