package unnamed;

/** A popup closed from one of its menu items (DispatchingMenuClickListener kind 2). */
public interface DismissableDialog {
    void dismiss();
}
