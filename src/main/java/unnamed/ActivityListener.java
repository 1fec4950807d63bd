package unnamed;

/**
 * An observer of an activity's lifecycle, registered with the activity's observers. Each
 * sub-interface names the callback it wants.
 */
public interface ActivityListener {
}
