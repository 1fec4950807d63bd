/*
 * Panel fragment that shows the tool grid and gives its ButtonHolder controller to the main
 * activity each time its view is created. The controller initializes from scratch only when there
 * is no saved state or the saved flag is false. On save, the flag records whether the grid has an
 * adapter. The panel reports that it cannot be dismissed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

public final class ToolListFragment extends PanelBase {
	private final ButtonHolder controller;
	public MainActivity activity;
	public GridView gridView;


	public ToolListFragment() {
		super();
		this.controller = new ButtonHolder(this, null);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(2131493003, container, false);
		this.activity = (MainActivity) this.getHostActivity();
		this.activity.buttonHolder = this.controller;
		this.gridView = (GridView) root.findViewById(2131296851);
		boolean shouldInitialize = savedInstanceState == null || !savedInstanceState.getBoolean("tool_list_is_initialized");
		this.controller.initialize(shouldInitialize);
		return root;
	}

	@Override
	public final boolean canDismiss() {
		return false;
	}

	@Override
	public final void onPanelVisibility(boolean visible) {
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A grid that already has an adapter is recorded as initialized, so after recreation the
		// controller is not told to start from scratch.
		outState.putBoolean("tool_list_is_initialized", this.gridView.getAdapter() != null);
	}

	public static final String TAG;

	static {
		TAG = "afg";
	}
}
