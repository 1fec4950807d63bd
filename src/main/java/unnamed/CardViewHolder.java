/*
 * View holder whose layout is chosen by card type, with helpers that skip ids the chosen layout
 * lacks. It keeps the bound card's id and a reusable preview client for CardListAdapter. It also
 * holds a typeface, shared by every holder, that CardResultConsumer reads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * View holder for a single insights card.
 */
public final class CardViewHolder extends ItemViewHolder {
  public CardDataClient previewLoader;
  public String cardId;
  public static Typeface cardTypeface;

  /**
   * Types 2 and 4 share a layout, and any unlisted type falls back to type 4. For example, type 9
   * inflates the same view as type 4, and the recursion ends after one step.
   */
  private static View inflateCard(ViewGroup parent, int type) {
    switch (type) {
      case 1:
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.docs_style_emphasis_card, parent, false);
      case 2:
      case 4:
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.playandwin_card, parent, false);
      case 3:
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photos_card, parent, false);
      case 5:
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.multi_image_card_two, parent, false);
        return v;
      case 6:
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_article_card, parent, false);
      case 0:
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.compound_image_card, parent, false);

      default:
        String.format("Card of type %d not defined.", type);
        return CardViewHolder.inflateCard(parent, 4);
    }
  }

  /**
   * Also makes the view visible, so fields hidden at bind time reappear only when given text.
   */
  final void setTextById(int id, String text) {
    TextView view = (TextView) this.itemView.findViewById(id);
    if (view != null) {
      view.setVisibility(View.VISIBLE);
      view.setText(text);
    }
  }

  public final void setVisibilityById(int id, int visibility) {
    View view = this.itemView.findViewById(id);
    if (view != null) {
      view.setVisibility(visibility);
    }
  }

  /**
   * A null bitmap leaves the current image in place; binding clears the image first.
   */
  final void setPreview(Bitmap image) {
    ImageView view = (ImageView) this.itemView.findViewById(2131296570);
    if (view != null && image != null) {
      view.setImageBitmap(image);
    }
  }

  public CardViewHolder(ViewGroup parent, int type) {
    super(CardViewHolder.inflateCard(parent, type));
    // Static and reloaded from assets each time a holder is created; it stays null until the first
    // holder exists.
    cardTypeface = Typeface.createFromAsset(parent.getContext()
                    .getAssets(),
            "font/RobotoSlab-Regular.ttf");
  }
}
