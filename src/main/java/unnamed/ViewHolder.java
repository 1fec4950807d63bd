/*
 * Serves two uses chosen by the constructor. The view constructor keeps a root view with its icon,
 * title and subtitle views, and show() makes the root visible and activated. The no-argument
 * constructor stores a qa instance keyed by node in dependencies, plus a pool, a list and a set.
 * visit() walks that structure depth-first and adds each node to visited only after its children,
 * so visited ends in dependency order. A node reached again while still on the current path
 * throws.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;

public final class ViewHolder {
	public final Object dependencies;
	public final Object icon;
	public final Object title;
	public final Object subtitle;


	public ViewHolder() {
		this.icon = new ObjectPool(10);
		this.dependencies = new qa();
		this.title = new ArrayList();
		this.subtitle = new HashSet();
	}

	public final void show() {
		// A view that is already shown is left unchanged.
		if (((View) this.dependencies).getVisibility() == View.VISIBLE) {
			return;
		}
		((View) this.dependencies).setActivated(true);
		((View) this.dependencies).setVisibility(View.VISIBLE);
	}

	public final void addNode(Object node) {
		// A new node gets a null child list, which visit treats as a leaf; a node already present
		// keeps its children.
		if (!((qa) this.dependencies).containsKey(node)) {
			((qa) this.dependencies).put(node, null);
		}
	}

	public final void visit(Object node, ArrayList visited, HashSet visiting) {
		if (visited.contains(node)) {
			return;
		}
		// Example: with A depending on B and B on A, visiting A marks it, visits B, reaches A
		// while A is still in visiting, and throws.
		if (visiting.contains(node)) {
			throw new RuntimeException("This graph contains cyclic dependencies");
		}
		visiting.add(node);
		ArrayList children = (ArrayList) ((qa) this.dependencies).get(node);
		if (children != null) {
			int count = children.size();
			for (int i = 0; i < count; i++) {
				this.visit(children.get(i), visited, visiting);
			}
		}
		visiting.remove(node);
		visited.add(node);
	}

	public ViewHolder(View root) {
		this.dependencies = root;
		this.icon = (ImageView) root.findViewById(2131296527);
		this.title = (TextView) root.findViewById(2131296525);
		this.subtitle = (TextView) root.findViewById(2131296529);
	}
}
