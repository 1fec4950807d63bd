/*
 * Builds a ToolButton for a given context and parent view group.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.libraries.snapseed.view.ToolButton;

public interface ButtonFactory {

  ToolButton createButton(Context context, ViewGroup parent);
}
