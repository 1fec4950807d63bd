/*
 * In-memory CardModel whose getters return what the matching setters last stored: null for objects
 * and 0 for the scale before any set.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public final class CardModelImpl implements CardModel {
  /**
   * Kept by reference as passed, so later changes to the caller's list show here.
   */
  private List cards;
  private ConfigMessage card;
  private Parcelable state;
  private float scale;

  @Override
  public final float getScale() { return scale; }

  @Override
  public final Parcelable getState() {
    return state;
  }

  @Override
  public final ConfigMessage getCard() {
    return card;
  }

  @Override
  public final List getCards() {
    return cards;
  }

  @Override
  public final void setCards(List cards) {
    this.cards = cards;
  }

  @Override
  public final void setState(Parcelable state) {
    this.state = state;
  }

  @Override
  public final void setCard(ConfigMessage card) {
    this.card = card;
  }

  @Override
  public final void setScale(float scale) { this.scale = scale; }
}
