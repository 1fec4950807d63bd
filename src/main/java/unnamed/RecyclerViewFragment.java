/*
 * Inflates a layout with a RecyclerView and shows it as a vertical list, using an InfoCardAdapter
 * built from the host context and the fragment's arguments.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class RecyclerViewFragment extends BaseFragment2 {
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(2131492924, container, false);
		RecyclerView recyclerView = (RecyclerView) root.findViewById(2131296475);
		recyclerView.setLayoutManager(new LinearLayoutManager(this.hostContext));
		recyclerView.setAdapter(new InfoCardAdapter(this.hostContext, this.arguments));
		return root;
	}
}
