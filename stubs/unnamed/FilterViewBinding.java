// Stand-in for the visual-element binding of the interaction-logging library: it tags a screen or
// a view with its element so later interactions name it.
package unnamed;

import android.app.Activity;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

/** Binds the visual element with one id to an activity or a view. */
public final class FilterViewBinding {
    public final AnalyticsEvent element;
    public final List<Object> modules = new ArrayList<>();

    public FilterViewBinding(int id) {
        this.element = new AnalyticsEvent(new ScreenType(id));
    }

    public FilterViewBinding add(Object module) {
        modules.add(module);
        return this;
    }

    public FilterViewBinding addModule(Object module) { return add(module); }

    public FilterViewBinding setConfig(Object config) { return add(config); }

    public FilterViewBinding setLogger(Object logger) { return add(logger); }

    /** Makes the element the root of the activity's interactions. */
    public void bindActivity(Activity activity) {
        new AnalyticsTracker(element).attachTo(activity);
    }

    public ActivityComponent attach(Activity activity) {
        bindActivity(activity);
        ActivityComponent node = new ActivityComponent();
        node.scope = activity;
        node.kind = element.tag.id;
        node.holder = new ComponentHolder(node);
        return node;
    }

    public void bindView(View view) {
        AppUtils.setVisualElement(view, element);
    }
}
