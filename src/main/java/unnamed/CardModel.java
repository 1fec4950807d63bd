/*
 * Holds card view state: a card list, one current card, a saved Parcelable state and a scale.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public interface CardModel {
  List getCards();

  ConfigMessage getCard();

  Parcelable getState();

  float getScale();

  void setCards(List cards);

  void setState(Parcelable state);

  void setCard(ConfigMessage card);

  void setScale(float scale);
}
