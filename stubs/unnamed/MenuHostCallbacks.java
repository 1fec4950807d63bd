// Stands in for androidx core's MenuHost, which the fragment host adapter implements.
package unnamed;

/** A host of menu providers (no member is reached here). */
public interface MenuHostCallbacks {
}
