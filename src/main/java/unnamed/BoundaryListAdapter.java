/*
 * Supplies cells for a list of filter descriptions plus one extra trailing cell labelled "Allowed
 * boundary". Each cell shows a tinted, fixed-size icon above a title, and the view's tag is set to
 * the filter id, or to 100001 for the trailing cell. A DispatchingClickListener2 is attached only
 * when a view is inflated.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class BoundaryListAdapter extends BaseAdapter {
	public final ToolListFragment fragment;
	private final List items;


	public BoundaryListAdapter(ToolListFragment fragment, List items) {
		super();
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public final int getCount() {
		// One more than the list size, for the trailing boundary cell; an empty list still yields
		// that single cell.
		return this.items.size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		List items = this.items;
		// Positions at or past the end of the list belong to the trailing cell, which has no
		// backing item, so null is returned.
		if (position >= items.size()) {
			return null;
		}
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view;
		// Recycled views keep the listener they were given at inflation, so each position's
		// identity is carried only by the tag set below.
		if (convertView == null) {
			view = LayoutInflater.from((Context) parent.getContext()).inflate(2131493002, parent, false);
			view.setOnClickListener(new DispatchingClickListener2(this, 14, null));
		} else {
			view = convertView;
		}
		TextView label = (TextView) view.findViewById(android.R.id.text1);
		List items = this.items;
		// Example: with 3 items, positions 0 to 2 show filters and position 3 is the boundary
		// cell.
		if (position >= items.size()) {
			view.setTag(Integer.valueOf(100001));
			Context ctx = (Context) label.getContext();
			Drawable drawable = AppUtils.tintDrawableList(ctx.getDrawable(2131231235), ResourceUtils2.getColorStateList(ctx, 2131100843));
			int number = ctx.getResources().getDimensionPixelSize(2131166097);
			// setCompoundDrawables draws with the drawable's current bounds, so a square of the
			// dimension-resource size is set first.
			drawable.setBounds(0, 0, number, number);
			label.setCompoundDrawables(null, drawable, null, null);
			label.setText("Allowed boundary");
			label.setContentDescription("Allowed boundary");
			return view;
		}
		FilterUiDescription description = (FilterUiDescription) items.get(position);
		view.setTag(Integer.valueOf(description.filterId));
		Context ctx = (Context) label.getContext();
		Drawable drawable = AppUtils.tintDrawableList(description.getIcon(ctx), ResourceUtils2.getColorStateList(ctx, 2131100843));
		int number = ctx.getResources().getDimensionPixelSize(2131166097);
		drawable.setBounds(0, 0, number, number);
		label.setCompoundDrawables(null, drawable, null, null);
		CharSequence title = description.getTitle(ctx);
		label.setText(title);
		label.setContentDescription(title);
		return view;
	}
}
