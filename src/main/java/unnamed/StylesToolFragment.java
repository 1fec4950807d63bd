package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.libraries.snapseed.view.ToolButton;

/**
 * An editor that offers its styles both as a selector ({@link #toolMenu}) and as a panel or a list
 * of previews, each opened from its own tool button.
 */
public abstract class StylesToolFragment extends FilterEditorFragment {
    public SelectorItem toolMenu;
    public SelectionListener menuListener;
    public ToolButton stylesButton;
    public View stylesPanel;
    public ToolButton listButton;
    public RecyclerView styleList;
}
