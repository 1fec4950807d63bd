/*
 * Runs one of twenty-one deferred operations on a single target, picked by the int type fixed at
 * construction. Each branch casts the target to the class it needs, so a mismatched type and
 * target throw ClassCastException when run. Type 0 drives a list auto-scroll. It reads and updates
 * the ListAutoScroller's ScrollAnimationState, scrolls the list by a computed delta, and reposts
 * itself on the target view each animation frame until a stop condition returns early. The other
 * branches each make one call, and any type outside 0 to 19 runs the target as a QueuedAction.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.viewpager.widget.ViewPager;

import com.google.android.apps.snapseed.activities.edit.MainActivity;
import com.google.android.apps.snapseed.activities.filterstack.FilterStackActivity;
import com.google.android.apps.snapseed.activities.welcomescreen.WelcomeScreenActivity;
import com.google.android.apps.snapseed.views.ItemSelectorView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class DeferredAction implements Runnable {
    /**
     * Selects the branch taken in run; it cannot change after construction.
     */
    private final int type;
    final public Object target;

    public DeferredAction(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * The byte array is ignored; this behaves exactly like the two-argument constructor.
     */
    public DeferredAction(Object obj, int type, byte[] unused) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {

        switch (this.type) {
            case 0: {
                final var wrappedListener_ = ((ListAutoScroller) this.target);
                // Returning without reposting is what ends the frame loop.
                if (!wrappedListener_.animating) {
                    return;
                }
                // On the first frame after a start, the stop time is cleared and the start and
                // previous-frame times are stamped with now, so the first delta is measured from
                // here.
                if (wrappedListener_.needsStart) {
                    wrappedListener_.needsStart = false;
                    final var state_ = wrappedListener_.scrollState;
                    final var now_ = AnimationUtils.currentAnimationTimeMillis();
                    state_.startTime = now_;
                    state_.endTime = -1L;
                    state_.lastFrameTime = now_;
                    state_.deceleration = 0.5F;
                }

                final var stateElvis_ = ((ListAutoScroller) this.target).scrollState;
                final long endTime_ = stateElvis_.endTime;
                // Once a stop time is set, scrolling continues for coastDuration more
                // milliseconds. With endTime 1000 and coastDuration 500, the loop ends on the
                // first frame after 1500.
                if (endTime_ > 0L && AnimationUtils.currentAnimationTimeMillis() > (endTime_ + (long) stateElvis_.coastDuration)) {
                    // We're done
                    ((ListAutoScroller) this.target).animating = false;
                    return;
                }

                final var listener_ = (ListAutoScroller) this.target;

                // Same exit as above: mark the scroller as not animating and do not repost.
                if (!listener_.shouldAnimate()) {
                    listener_.animating = false;
                    return;
                }

                // Send a cancel event to the target view
                if (listener_.needsCancel) {
                    // Sent once per start, so the target view receives a single ACTION_CANCEL
                    // before the list starts moving.
                    listener_.needsCancel = false;
                    final long now_2 = SystemClock.uptimeMillis();
                    MotionEvent cancel_ = MotionEvent.obtain(now_2, now_2, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                    listener_.targetView.onTouchEvent(cancel_);
                    cancel_.recycle();
                }

                // lastFrameTime stays 0 until the start step has stamped it, so no delta is
                // computed without a reference time.
                if (stateElvis_.lastFrameTime == 0L) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }

                // Sample time elapsed (in milliseconds)
                final long now_3 = AnimationUtils.currentAnimationTimeMillis();
                final float scrollFraction_ = stateElvis_.getScrollFraction(now_3);
                final long elapsedTime_ = now_3 - stateElvis_.lastFrameTime;
                stateElvis_.lastFrameTime = now_3;

                // The delta is elapsed ms × (4f − 4f²) × scale, where f comes from
                // getScrollFraction. The curve is 0 at f = 0 and f = 1 and peaks at 1 when f =
                // 0.5. So with 16 ms elapsed, f = 0.5 and scale 2, the list moves 32 pixels.
                final float scaleDpsVsPixels_ = elapsedTime_ * (-4.0f * (scrollFraction_ * scrollFraction_) + (4.0f * scrollFraction_)) * stateElvis_.scale;

                final var elvisRunnable_ = ((ListAutoScroller) this.target).listView;
                // The int cast truncates toward zero, so a delta smaller than one pixel scrolls
                // nothing on that frame.
                elvisRunnable_.scrollListBy((int) scaleDpsVsPixels_);

                final Object self_ = this.target;
                int[] cIDs_ = ViewCompatHelper.ACTION_IDS;
                ((ListAutoScroller) self_).targetView.postOnAnimation(this);
                break;
            }

            case 1: {
                UpdateScheduler.runScheduled((LayoutListener) this.target);
                break;
            }
            case 2: {
                ((StateHandler) this.target).handleState(0);
                break;
            }
            case 3: {
                final int a = ThrowableRelay.marker;
                // The throwable held in target is rethrown unchanged, checked or not, so this
                // branch never completes normally.
                throw sneakyThrow((Throwable) this.target);
            }
            case 4: {
                Object a;

                // The pending value is taken and reset to NOT_SET under valueLock, then delivered
                // after the lock is released, so setValue runs without holding it.
                synchronized (((ObservableValue) this.target).valueLock) {
                    a = ((ObservableValue) this.target).pendingValue;
                    ((ObservableValue) this.target).pendingValue = ObservableValue.NOT_SET;
                }
                ((ObservableValue) this.target).setValue(a);
                break;
            }
            case 5: {
                ViewPager viewPager_ = (ViewPager) this.target;

                // The pager's own scroll-state and populate calls are not public; a layout pass
                // repopulates it.
                viewPager_.requestLayout();
                break;
            }

            case 6: {
                final var activity_ = (FilterStackActivity) this.target;
                activity_.overlayView.setVisibility(View.INVISIBLE);
                break;
            }
            case 7: {
                final var activity_ = (FilterStackActivity) this.target;
                // The stack view is rebuilt from the model's item count and data, then the entries
                // after the selected one are animated in.
                activity_.showFilterStack(activity_.stackModel.getItemCount(), activity_.stackModel.stackData);
                final FilterStackActivity activity2_ = (FilterStackActivity) this.target;
                final int dimensionPixelSize_ = activity2_.getResources().getDimensionPixelSize(2131166073);
                final int childCount_ = activity2_.itemContainer.getChildCount();
                // Each animation lasts 1500 ms split into 2n + 1 slots for n children; with 4
                // children that is 1500 / 9 = 166 ms in integer division.
                final int animationVelocity_ = 1500 / (childCount_ * 2 + 1);
                final int currentIndex_ = activity2_.stackModel.selectedIndex;
                int i_;
                for (i_ = 0; i_ < childCount_; i_++) {
                    final View childView_ = activity2_.itemContainer.getChildAt(i_);
                    // Every child's tag must be an Integer; it is compared with the model's
                    // selected index.
                    final int index_ = (Integer) childView_.getTag();
                    // Only entries after the selected one animate; the selected entry and earlier
                    // ones are left as they are.
                    if (index_ > currentIndex_) {
                        final AnimationSet animationSet_ = new AnimationSet(true);
                        final TranslateAnimation translate_ = new TranslateAnimation(0.0F, 0.0F, (float) (dimensionPixelSize_ / 3), 0.0F);
                        animationSet_.addAnimation(translate_);
                        final var alpha_ = new AlphaAnimation(0.0F, 1.0F);
                        animationSet_.addAnimation(alpha_);
                        // Later entries start later. With selected index 2, entry 5 and 166 ms
                        // slots, startTime is (5 − 2 − 1) × 166 = 332, and the offset is two
                        // thirds of that, 221 ms. Each entry slides up from a third of the
                        // dimension resource while fading in.
                        int startTime_ = (index_ - currentIndex_ - 1) * animationVelocity_;
                        animationSet_.setStartOffset((startTime_ * 2) / 3);
                        animationSet_.setDuration(animationVelocity_);
                        childView_.startAnimation(animationSet_);
                    }
                }
                break;
            }
            case 8: {
                final Object splashActivity_ = this.target;
                // Opens MainActivity from the welcome screen using the platform fade-in and
                // fade-out transition.
                final Intent intent_ = new Intent((Context) splashActivity_, MainActivity.class);
                ((BaseActivity) splashActivity_).startActivity(intent_);
                ((WelcomeScreenActivity) splashActivity_).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 9: {
                ((FilterEditorFragment) this.target).setGestureEnabled(true);
                break;
            }
            case 10: {
                ((ItemSelectorView) this.target).refresh();
                break;
            }
            case 11: {
                ((HistogramFragment) this.target).requestHistogramData();
                break;
            }
            case 12: {
                ((HistogramFragment) this.target).applyHistogramData();
                break;
            }
            case 13: {
                // The target's monitor is held while its listener is read and called; nothing
                // happens when no listener is set.
                synchronized (this.target) {
                    final var listener = ((LongPressDetector) this.target).listener;
                    if (listener != null) {
                        listener.onLongPressChanged(true);
                    }
                }
                break;
            }
            case 14: {
                ((CropToolPanel) this.target).itemSelector.reset();
                break;
            }

            case 15: {
                ((ClientConnection) this.target).resume();
                break;
            }

            // Disconnect the client after sign-out.
            case 16: {
                // Here target is a ButtonHolder whose value holds the ClientConnection.
                final var svc_ = ((ClientConnection) ((ButtonHolder) this.target).value).client;
                svc_.disconnect(String.valueOf(svc_.getClass().getName()).concat(" disconnecting because it was signed out."));

                break;
            }

            case 17: {
                ((SignInHandler) this.target).connectionCallbacks.onConnectionFailed(new ConnectionResult(4));
                break;
            }

            case 18: {
                var pr = (BasePendingResult) this.target;
                // Under the lock object in field c, the block runs only while flags g and f are
                // both false, and it then sets g, so later runs skip it.
                synchronized (pr.c) {
                    if (!pr.g && !pr.f) {
                        BasePendingResult.k(pr.e);
                        pr.g = true;
                        final Status status_ = Status.e;
                        pr.m(status_);
                    }
                }
                break;
            }

            case 19: {
                ((DeferredTask) this.target).execute();
                break;
            }
            default: {
                ((QueuedAction) this.target).perform();
                break;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler sees no checked exception. The RuntimeException
        // return type lets callers write throw, although the method always throws.
        throw (T) thrown;
    }
}
