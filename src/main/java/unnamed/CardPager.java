package unnamed;

/** Asks for the cards from the given position on. */
public interface CardPager {
    void load(int offset);
}
