/*
 * Lays out the look list as positioned rows. When the search query is empty (showingAll), the rows
 * are: an optional last-edit row, then the built-in looks, a More row, the user looks, then a
 * create row and a manage (footer) row. While a query is active, the create and footer rows give
 * way to a current-look row at position 0. In that mode the More row stays only if user looks
 * exist. The position helpers all derive from looks.size, builtinCount, recentLooks and
 * showingAll, so changing any of these needs a matching notify call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LookAdapter extends AdapterBase {

  public static final List EMPTY = Collections.emptyList();

  public static final TagSet SPECIAL_ITEM_TYPES = TagSet.of(105, 501);

  public boolean createEnabled;

  public LookPanelPresenter presenter;

  /**
   * Built-in looks come first, followed by user looks. builtinCount marks the boundary between
   * them.
   */
  public final List looks = new ArrayList<>();

  public boolean showingAll = true;

  /**
   * Starts as the empty string, which means showingAll. View holders subscribe to it to update
   * their selected state.
   */
  public final PermissionSubject searchQuery = PermissionSubject.withValue("");

  public final DisposableBag subscriptions = new DisposableBag();

  public final int builtinCount;

  public final FilterStackProto currentLook;

  public final FilterStackProto lastEditLook;

  public List recentLooks;

  public final CardStorage cardsData;

  public final int thumbSize;

  /**
   * Builds two synthetic looks, current_look and last_edit_look, with localized labels. Version
   * bits 1 and 2 record that name and label are set, and copyOnWrite runs before each mutation of
   * the builder's instance.
   */
  public LookAdapter(Context context, List builtIn, List user, List recent, CardStorage cardsData) {
    looks.addAll(builtIn);
    looks.addAll(user);
    builtinCount = builtIn.size();
    Builder modern = FilterStackProto.DEFAULT_INSTANCE.newBuilder();
    if (!modern.instance.isMutable()) {
      modern.copyOnWrite();
    }
    FilterStackProto global = (FilterStackProto) modern.instance;
    global.version |= 1;
    global.name = "current_look";
    String currentTitle = context.getString(2131886641);
    if (!modern.instance.isMutable()) {
      modern.copyOnWrite();
    }
    FilterStackProto message = (FilterStackProto) modern.instance;
    currentTitle.getClass();
    message.version |= 2;
    message.label = currentTitle;
    currentLook = (FilterStackProto) modern.build();
    Builder inner = FilterStackProto.DEFAULT_INSTANCE.newBuilder();
    if (!inner.instance.isMutable()) {
      inner.copyOnWrite();
    }
    FilterStackProto message2 = (FilterStackProto) inner.instance;
    message2.version |= 1;
    message2.name = "last_edit_look";
    String s = context.getString(2131886642);
    if (!inner.instance.isMutable()) {
      inner.copyOnWrite();
    }
    FilterStackProto field = (FilterStackProto) inner.instance;
    s.getClass();
    field.version |= 2;
    field.label = s;
    lastEditLook = (FilterStackProto) inner.build();
    this.recentLooks = recent;
    this.cardsData = cardsData;
    Resources resources = context.getResources();
    resources.getInteger(2131361803);
    thumbSize = resources.getDimensionPixelSize(2131165399);
  }

  /**
   * Counts looks, the optional last-edit row and the More row. This equals the create row's
   * position and, plus one, the footer's. For example, 3 built-ins, 2 user looks, recent looks
   * present and showingAll gives 5 + 1 + 1 = 7.
   */
  private final int lookRowCount() {
    return looks.size() + (hasRecentLooks() ? 1 : 0) + trailingRowCount();
  }

  /**
   * Always true while showingAll. While filtering, true only if there are user looks beyond the
   * built-ins.
   */
  private final boolean hasMoreLooks() {
    if (!showingAll) {
      List looks = this.looks;
      int builtinCount = this.builtinCount;
      if (looks.size() <= builtinCount) {
        return false;
      }
    }
    return true;
  }

  private final boolean isCreateRow(int position) {
    return showingAll && position == lookRowCount();
  }

  private final boolean isCurrentRow(int position) {
    return !showingAll && position == 0;
  }

  /**
   * The last-edit row is at position 0 while showingAll, or position 1 while filtering (after the
   * current row). It appears only when recent looks exist.
   */
  private final boolean isLastEditRow(int position) {
    boolean hasRecent = hasRecentLooks();
    boolean result = false;
    if (hasRecent) {
      if (showingAll) {
        if (position != 0) {
          return false;
        }
        result = true;
      } else if (position == 1) {
        return true;
      }
    }
    return result;
  }

  private final boolean isFooterRow(int position) {
    return showingAll && position == lookRowCount() + 1;
  }

  private final boolean isMoreRow(int position) {
    // The More row sits right after the built-in looks. For example, with recent looks and 3
    // built-ins it is at position 4.
    return hasMoreLooks() && position == leadingRowCount() + builtinCount;
  }

  private static final void bindButtonRow(View view, View.OnClickListener listener, int descriptionRes, int iconRes) {
    Context context = view.getContext();
    view.setOnClickListener(listener);
    view.setContentDescription(context.getString(descriptionRes));
    ((ImageView) view.findViewById(android.R.id.icon)).setImageDrawable(context.getDrawable(iconRes));
    ((android.widget.TextView) view.findViewById(android.R.id.title)).setText(descriptionRes);
  }

  @Override
  public final int getItemCount() {
    // Adds 2 action rows while showingAll, or 1 current row while filtering, on top of the look,
    // last-edit and More rows.
    return looks.size() + (showingAll ? 2 : 1) + (hasRecentLooks() ? 1 : 0) + trailingRowCount();
  }

  @Override
  public final int getItemViewType(int position) {
    // The checks run in order, so a position that matches an earlier special row never reaches the
    // later tests. Any remaining position gets the look layout's id as its type.
    if (isCurrentRow(position)) {
      return 4714;
    }
    if (isLastEditRow(position)) {
      return 4713;
    }
    if (isMoreRow(position)) {
      return 4715;
    }
    if (isCreateRow(position)) {
      return 4711;
    }
    if (isFooterRow(position)) {
      return 4712;
    }
    return 2131492943;
  }

  @Override
  public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Create and footer rows get a plain holder with the look layout, and the More row gets its
    // own layout. Every other type, including current and last edit, gets a LookViewHolder.
    if (viewType != 4711 && viewType != 4712) {
      if (viewType != 4715) {
        return new LookViewHolder(this, inflater.inflate(2131492943, parent, false));
      }
      return new ItemViewHolder(inflater.inflate(2131493001, parent, false));
    }
    return new ItemViewHolder(inflater.inflate(2131492943, parent, false));
  }

  @Override
  public final void onBindViewHolder(ItemViewHolder vh, int position) {
    if (isMoreRow(position)) {
      return;
    }
    View itemView = vh.itemView;
    if (isFooterRow(position)) {
      // The manage button is enabled only when at least one user look exists.
      itemView.setEnabled(looks.size() - builtinCount > 0);
      AppUtils.setVisualElement(itemView, new AnalyticsEvent(EventCodes.MANAGE_LOOKS));
      bindButtonRow(itemView, new DispatchingClickListener2(this, 3, null), 2131886382, 2131231178);
      return;
    }
    if (isCreateRow(position)) {
      itemView.setEnabled(createEnabled);
      AppUtils.setVisualElement(itemView, new AnalyticsEvent(EventCodes.CREATE_LOOK));
      bindButtonRow(itemView, new DispatchingClickListener2(this, 4, null), 2131886351, 2131230892);
      return;
    }
    Context context = itemView.getContext();
    LookViewHolder vh3 = (LookViewHolder) vh;
    if (isLastEditRow(position)) {
      vh3.bindLook(context, lastEditLook);
      return;
    }
    if (isCurrentRow(position)) {
      vh3.bindLook(context, currentLook);
      return;
    }
    // Converts the position to an index into looks by dropping the leading rows. Indexes below
    // builtinCount are built-ins.
    int rowCount = position - leadingRowCount();
    if (rowCount < this.builtinCount) {
      vh3.bindLook(context, (FilterStackProto) this.looks.get(rowCount));
      return;
    }
    // User looks sit after the More row, so one is subtracted. For example, with recent looks, 3
    // built-ins and showingAll, position 5 gives rowCount 4 and looks index 3, the first user
    // look.
    FilterStackProto userLook = (FilterStackProto) this.looks.get(rowCount - trailingRowCount());
    vh3.bindBasics(userLook);
    DisposableBag subscriptions = vh3.subscriptions;
    // Loads and scales the thumbnail on the IO scheduler and sets it on the icon view on the main
    // thread. The subscription lives in the holder's bag, so the next bind clears it.
    RxSingle thumbnail = LookStorage.loadLook(context, userLook).map(new ActionDispatcher(vh3, 0)).subscribeOn(IoScheduler.io()).observeOn(AndroidScheduler.mainThread());
    ImageView iconView = vh3.iconView;
    subscriptions.add(thumbnail.subscribe(new MultiplexConsumer(iconView, 4)));
    vh3.subscriptions.add(RxSingle.fromCallable(new LookDataLoader(context, userLook, 1)).mapResult(new MappingFunction(2)).subscribe(new MultiplexConsumer(vh3, 3)));
    vh3.iconRes = EventCodes.USER_LOOK;
  }

  public final int leadingRowCount() {
    return (!showingAll ? 1 : 0) + (hasRecentLooks() ? 1 : 0);
  }

  public final int trailingRowCount() {
    if (hasMoreLooks()) {
      return 1;
    }
    return 0;
  }

  /**
   * Emits the query first so every holder can update its selection. Row changes are signalled only
   * when the query switches between empty and non-empty.
   */
  public final void setSearchQuery(String query) {
    searchQuery.emit(query);
    boolean showingAll = "".equals(query);
    if (showingAll == this.showingAll) {
      return;
    }
    boolean hadMoreLooks = hasMoreLooks();
    this.showingAll = showingAll;
    // Switching to filtering removes the create and footer rows, plus the More row when it no
    // longer applies, then inserts the current-look row at 0. The positions use the counts after
    // the flag changes.
    if (!showingAll) {
      if (hasMoreLooks()) {
        notifyItemRangeRemoved(lookRowCount(), 2);
      } else {
        notifyItemRangeRemoved(lookRowCount(), 3);
      }
      notifyItemRangeInserted(0, 1);
      return;
    }
    // Switching back removes the current-look row. It then inserts the action rows, and the More
    // row too if it was hidden.
    notifyItemRangeRemoved(0, 1);
    if (hadMoreLooks) {
      notifyItemRangeInserted(lookRowCount(), 2);
      return;
    }
    notifyItemRangeInserted(lookRowCount() - 1, 3);
  }

  /**
   * Rebinds the create and footer rows, for example after createEnabled changes. While filtering
   * these rows do not exist, so nothing is signalled.
   */
  public final void notifyActionRowsChanged() {
    if (showingAll) {
      int rowCount = lookRowCount();
      notifyItemRangeChanged(rowCount, 2);
    }
  }

  public final boolean hasRecentLooks() {
    List recentLooks = this.recentLooks;
    return recentLooks != null && !recentLooks.isEmpty();
  }
}
