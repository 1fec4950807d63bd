package unnamed;

import java.util.List;

/** Takes a refreshed list of cards. */
public interface CardListConsumer {
    void update(List cards);
}
