package unnamed;

/** Tutorial state shared by the tool screens: whether the intro is showing. */
public final class TutorialController {
    public boolean active;
}
