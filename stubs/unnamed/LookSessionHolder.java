// Stands in for the Material Snackbar (not on the class path here), under the rewritten name the
// code uses: a short message bar with an optional action button at the bottom of the screen,
// dismissed after its duration, by its action or by release().
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LookSessionHolder {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** The bar shown. */
    public final LinearLayout view;
    public List observers;
    private final ViewGroup parent;
    private final int duration;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dismiss(SessionObserver.DISMISS_EVENT_TIMEOUT);
    private boolean shown;

    private LookSessionHolder(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        this.duration = duration;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setBackgroundColor(0xFF323232);
        int pad = Math.round(12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER_VERTICAL);
        TextView message = new TextView(context);
        message.setText(text);
        message.setTextColor(0xFFFFFFFF);
        view.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    /** A bar with the text {@code resId} in the screen that holds {@code anchor}. */
    public static LookSessionHolder make(View anchor, int resId, int duration) {
        return new LookSessionHolder(findParent(anchor), anchor.getResources().getText(resId), duration);
    }

    /** A bar with the text {@code resId} in the content view of the activity {@code context}. */
    public static LookSessionHolder create(Context context, int resId, int duration) {
        View content = ((Activity) context).findViewById(android.R.id.content);
        return make(content, resId, duration);
    }

    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        return fallback != null ? fallback : (ViewGroup) view.getRootView();
    }

    /** Adds an action button; a tap runs {@code listener} and dismisses the bar. */
    public LookSessionHolder setAction(int resId, View.OnClickListener listener) {
        Button button = new Button(view.getContext());
        button.setText(resId);
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss(SessionObserver.DISMISS_EVENT_ACTION);
        });
        view.addView(button);
        return this;
    }

    public LookSessionHolder setButton(int resId, View.OnClickListener listener) {
        return setAction(resId, listener);
    }

    public LookSessionHolder addObserver(SessionObserver observer) {
        if (observers == null) {
            observers = new ArrayList();
        }
        observers.add(observer);
        return this;
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        parent.addView(view, params);
        if (observers != null) {
            for (Object observer : new ArrayList(observers)) {
                ((SessionObserver) observer).onShown(this);
            }
        }
        if (duration != LENGTH_INDEFINITE) {
            handler.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    /** Dismisses the bar. */
    public void release() {
        dismiss(SessionObserver.DISMISS_EVENT_MANUAL);
    }

    private void dismiss(int event) {
        if (!shown) {
            return;
        }
        shown = false;
        handler.removeCallbacks(timeout);
        parent.removeView(view);
        if (observers != null) {
            for (Object observer : new ArrayList(observers)) {
                ((SessionObserver) observer).onDismissed(this, event);
            }
        }
    }
}
