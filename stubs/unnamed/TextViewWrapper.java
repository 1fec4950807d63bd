// Stands in for an androidx TextView helper under a rewritten name; it only holds the text view.
package unnamed;

import android.widget.TextView;

public final class TextViewWrapper {
    public final TextView view;

    public TextViewWrapper(TextView view) {
        this.view = view;
    }
}
