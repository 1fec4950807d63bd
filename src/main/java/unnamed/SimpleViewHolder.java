package unnamed;

import android.view.View;

/**
 * A ViewHolder that does nothing except hold a View.
 */
public final class SimpleViewHolder extends ItemViewHolder {

  public final View itemView;

  /**
   * The byte array is ignored; this constructor behaves like the one taking only a view.
   */
  public SimpleViewHolder(View view, byte[] unused) {
    super(view);
    this.itemView = view;
  }

  /**
   * Constructs a simple view holder.
   * @param view A simple view.
   */
  public SimpleViewHolder(View view) {
    super(view);
    this.itemView = view;
  }
}
