// Stand-in for the visual-element tag of the interaction-logging library (a numeric element id).
package unnamed;

/** Tag of a visual element: the id under which a screen, panel or button is logged. */
public class ScreenType {
    public final int id;

    public ScreenType(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ScreenType && ((ScreenType) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return Integer.toString(id);
    }
}
