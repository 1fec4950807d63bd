/*
 * Carries three lists and a CardStorage that MultiplexConsumer feeds into a new LookAdapter.
 */
package unnamed;

import java.util.List;

public final class ListHolder {

    public List primaryList;
    public List secondaryList;
    public List tertiaryList;
    public CardStorage repository;

    public ListHolder() {
    }
}
