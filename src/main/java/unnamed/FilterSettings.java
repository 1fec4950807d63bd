/*
 * Wraps one public value whose runtime type depends on the constructor used. It may be a weak view
 * reference, an access-ordered or plain LinkedHashMap, an ArrayList, an activity, a text view
 * wrapper or any passed object. Each instance method casts value to the type it needs, so calling
 * a method that does not match how the instance was built throws ClassCastException. The view
 * methods drive the view's ViewPropertyAnimator and do nothing once the view has been collected.
 * Two helpers fill PhotoInfoProto fields through a dhs builder, copying its instance first when it
 * is not mutable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Holds a single value whose kind depends on the constructor used.
public final class FilterSettings {

    /**
     * Public and untyped; each caller must know which constructor created this instance.
     */
    public Object value;

    public FilterSettings(Object value) {
        this.value = value;
    }

    /**
     * The byte array is ignored; this is the same as the one-argument constructor.
     */
    public FilterSettings(Object value, byte[] unused) {
        this.value = value;
    }

    public FilterSettings() {
    }

    public FilterSettings(WindowInsetsAnimation animation) {
        this();
        this.value = animation;
    }

    public FilterSettings(TextView view) {
        value = new TextViewWrapper(view);
    }

    public FilterSettings(ValueSource source) {
        value = source.value;
    }

    // Access-ordered map with the given initial capacity.
    public FilterSettings(int capacity) {
        // Access order true means get and put move an entry to the end, so iteration runs from
        // least to most recently accessed; 0.75 is the load factor.
        value = new LinkedHashMap<>(capacity, 0.75F, true);
    }

    public FilterSettings(View view) {
        // The view is held weakly so this holder does not keep it alive; the animation methods
        // return silently once it is gone.
        value = new WeakReference<>(view);
    }

    public FilterSettings(byte[] unused, char[] unusedChars) {
        value = new ArrayList<>();
    }

    public FilterSettings(char[] unused) {
        value = new LinkedHashMap<>();
    }

    public FilterSettings(FilterUiDescription... items) {
        // The items are copied into a new ArrayList because the Arrays.asList view alone is
        // fixed-size; argument order is kept.
        value = new ArrayList<>(Arrays.asList(items));
    }

    public static FilterSettings obtainCollectionItem(int row, int col, int verticalItemCount, int horizontalItemCount) {
        // The four ints go, in order, to the platform's row index, row span, column index and
        // column span, with heading and selected both false.
        return new FilterSettings(AccessibilityNodeInfo.CollectionItemInfo.obtain(row, col, verticalItemCount, horizontalItemCount, false, false));
    }

    public final void cancelAnimation() {
        View view = ((WeakReference<View>) value).get();
        if (view == null) {
            return;
        }
        view.animate().cancel();
    }

    public final void animateAlpha(float alpha) {
        View view = ((WeakReference<View>) value).get();
        if (view == null) {
            return;
        }
        view.animate().alpha(alpha);
    }

    public final void setAnimationDuration(long duration) {
        View view = ((WeakReference<View>) value).get();
        if (view == null) {
            return;
        }
        view.animate().setDuration(duration);
    }

    public final void setAnimationListener(ViewAnimationCallback callback) {
        View view = ((WeakReference<View>) value).get();
        if (view == null) {
            return;
        }
        // A null callback clears any listener on the animator; otherwise the callback is wrapped
        // in a ViewAnimationListener.
        if (callback == null) {
            view.animate().setListener(null);
        } else {
            var l = new ViewAnimationListener(callback);
            view.animate().setListener(l);
        }
    }

    public final void animateTranslationY(float value) {
        View view = ((WeakReference<View>) this.value).get();
        if (view == null) {
            return;
        }
        view.animate().translationY(value);
    }

    /**
     * Maps a maximum output size and a JPEG quality to stored codes, marking each field present
     * through its bit in bitField0. Sizes 800, 1366, 1920, 2000 and 4000 give codes 6 down to 2
     * and any other size gives 1, so the size is always written. Qualities 100, 95, 80 and 0 give
     * 2, 1, 3 and 4; any other quality leaves jpegQuality and bit 0x400 untouched. For example,
     * (1366, 90) sets outputSize 5 and bit 0x200 only.
     */
    public static void applyOutputSettings(dhs builder, int maxOutputSize, int jpegQuality) {
        switch (maxOutputSize) {
        case 800:
            // The builder's current instance may be immutable, so it is copied before the first
            // write; each branch repeats this check.
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoResize = (PhotoInfoProto)builder.instance;
            var defaultInstance = PhotoInfoProto.DEFAULT_INSTANCE;
            photoInfoProtoResize.outputSize = 6;
            photoInfoProtoResize.bitField0 |= 0x200;
            break;
        case 1366:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoHiRes = (PhotoInfoProto)builder.instance;
            var defaultInstanceHiRes = PhotoInfoProto.DEFAULT_INSTANCE;
            photoInfoProtoHiRes.outputSize = 5;
            photoInfoProtoHiRes.bitField0 |= 0x200;
            break;
        case 1920:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProto1920 = (PhotoInfoProto)builder.instance;
            var defaultInstance1920 = PhotoInfoProto.DEFAULT_INSTANCE;
            photoInfoProto1920.outputSize = 4;
            photoInfoProto1920.bitField0 |= 0x200;
            break;
        case 2000:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoSquare = (PhotoInfoProto)builder.instance;
            var defaultInstanceSquare = PhotoInfoProto.DEFAULT_INSTANCE;
            photoInfoProtoSquare.outputSize = 3;
            photoInfoProtoSquare.bitField0 |= 0x200;
            break;
        case 4000:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoUhd = (PhotoInfoProto)builder.instance;
            var defaultInstanceUhd = PhotoInfoProto.DEFAULT_INSTANCE;
            photoInfoProtoUhd.outputSize = 2;
            photoInfoProtoUhd.bitField0 |= 0x200;
            break;
        default:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoDefault = (PhotoInfoProto)builder.instance;
            var defaultInstanceDefault = PhotoInfoProto.DEFAULT_INSTANCE;
            photoInfoProtoDefault.outputSize = 1;
            photoInfoProtoDefault.bitField0 |= 0x200;
            break;
        }

        switch (jpegQuality) {
        case 100:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoQuality100 = (PhotoInfoProto)builder.instance;
            photoInfoProtoQuality100.jpegQuality = 2;
            photoInfoProtoQuality100.bitField0 |= 0x400;
            break;
        case 95:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoQuality95 = (PhotoInfoProto)builder.instance;
            photoInfoProtoQuality95.jpegQuality = 1;
            photoInfoProtoQuality95.bitField0 |= 0x400;
            break;
        case 80:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoQuality80 = (PhotoInfoProto)builder.instance;
            photoInfoProtoQuality80.jpegQuality = 3;
            photoInfoProtoQuality80.bitField0 |= 0x400;
            break;
        case 0:
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            var photoInfoProtoQuality0 = (PhotoInfoProto)builder.instance;
            photoInfoProtoQuality0.jpegQuality = 4;
            photoInfoProtoQuality0.bitField0 |= 0x400;
            break;
        }
    }

    /**
     * Returns the value previously stored under the key, or null when there was none.
     */
    public final Object putEntry(Object key, Object value) {
        return ((LinkedHashMap)this.value).put(key, value);
    }

    public final boolean isEmpty2() {
        return ((LinkedHashMap)this.value).isEmpty();
    }

    /**
     * The activity must implement VisualElementRootProvider; a tracker for ACTIVITY_ROOT is
     * attached to its root.
     */
    public FilterSettings(Activity activity) {
        var context = ((VisualElementRootProvider) activity).getVisualElementRoot();
        this.value = activity;
        new AnalyticsTracker(EventCodes.ACTIVITY_ROOT).attachTo(context);
    }

    /**
     * This method and the next two need value to be a FragmentHost.
     */
    public final FragmentManager getSupportFragmentManager() {
        return ((FragmentHost)value).fragmentManager;
    }

    public final void noteStateNotSaved() {
        ((FragmentHost)value).fragmentManager.noteStateNotSaved();
    }

    public final void execPendingActions() {
        ((FragmentHost)value).fragmentManager.execPendingActions(true);
    }

    public final void addFeature(ScreenType screenType) {
        // Logs code 4 with two screen types: the given one followed by FEATURE_CONTAINER.
        logVisualElementEvent(4, screenType, EventCodes.FEATURE_CONTAINER);
    }

    public final void logVisualElementEvent(int code, ScreenType... screenTypes) {
        // One event is added per screen type in argument order. value must be a Context, used both
        // to attach the events and to log them.
        var eventBuilder = new AnalyticsEventBuilder();
        for (int i = 0; i < screenTypes.length; ++i) {
            eventBuilder.addEvent(new AnalyticsEvent(screenTypes[i]));
        }
        eventBuilder.attachContext((Context) value);
        AppUtils.logVisualElementEvent((Context) value, code, eventBuilder);
    }

    /**
     * Builds photo info for the content's URI and extras at time now, then writes its source type
     * and presence bit 2 on the same builder.
     */
    public final dhs buildDeviceInfo(ContentSettings contentSettings, long now) {
        var imageUri = contentSettings.getUri();
        var extraInfoBundle = contentSettings.extras.value;
        var deviceInfoBuilder = PhotoInfoBuilder.buildPhotoInfo((Context) this.value, imageUri, (Bundle)extraInfoBundle, now);
        var contentSettingsPhotoInfo = contentSettings.getSourceType();
        if (!deviceInfoBuilder.instance.isMutable()) {
            deviceInfoBuilder.copyOnWrite();
        }
        var photoInfoBuilder = (PhotoInfoProto)deviceInfoBuilder.instance;
        var defaultInstance = PhotoInfoProto.DEFAULT_INSTANCE;
        photoInfoBuilder.bitField0 |= 2;
        photoInfoBuilder.sourceType = contentSettingsPhotoInfo;

        return deviceInfoBuilder;
    }

    public final void releaseAll() {
        // Every session is released, then the map is emptied so a later call does not release them
        // again.
        for (final var requestResponseSession : (Collection<Session>) ((Map)this.value).values()) {
            requestResponseSession.release();
        }
        ((Map)this.value).clear();
    }

    // Runs the callbacks from last to first.
    public final void runAllCallbacks() {
        for (int i = Checks.lastIndex((List)value); i >= 0; --i) {
            ((PendingCallback) ((ArrayList)value).get(i)).invoke();
        }
    }

    public final void setUpdateListener2(ButtonHolder buttonHolder) {
        View v = ((WeakReference<View>) value).get();
        if (v == null) {
            return;
        }
        // A null holder leaves the listener null, which clears any update listener; otherwise an
        // AnimatorUpdater is built around it with 0 and null.
        AnimatorUpdater animatorUpdate = null;
        if (buttonHolder != null) {
            animatorUpdate = new AnimatorUpdater(buttonHolder, 0, null);
        }
        v.animate().setUpdateListener(animatorUpdate);
    }
}
