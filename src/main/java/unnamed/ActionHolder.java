package unnamed;

/** Click target that runs its action (DispatchingClickListener2 kind 0). */
public interface ActionHolder {
    void performAction();
}
