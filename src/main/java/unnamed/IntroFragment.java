/*
 * Runs a two-page introduction in a ViewPager with arrow buttons, a two-dot page indicator and a
 * start button. The last shown card is kept in default shared preferences under "currentRawCardId"
 * and restored when the view is created. While the intro is shown, the editing root layout is
 * hidden. onIntroDismissed shows it again and notifies listener. onCreate must run before
 * onCreateView, because the view code reads settings, which onCreate fetches from the binder.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public final class IntroFragment extends BaseFragment2 {
    public IntroTracker tutorialController;
    private ActivityModule settings;
    private View leftArrow;
    private View rightArrow;
    private View startButton;
    private LinearLayout pageIndicator;
    public ViewPager viewPager;
    public CropListener listener;
    /**
     * Logical card, 0 or 1, independent of layout direction. In right-to-left layouts the pager
     * item differs; see adjustCardIndex.
     */
    private int currentCardIndex;

    /**
     * Clears dots 0 and 1, then marks the selected one. Any position without a child makes
     * getChildAt return null, and setDotSelected then throws NullPointerException.
     */
    private final void updateDots(int selectedPosition) {
        setDotSelected(pageIndicator.getChildAt(0), false);
        setDotSelected(pageIndicator.getChildAt(1), false);
        setDotSelected(pageIndicator.getChildAt(selectedPosition), true);
    }

    private static void setDotSelected(View dot, boolean selected) {
        if (selected) {
            ((ImageView) dot).setImageResource(R.drawable.intro_screen_dot_selected);
        } else {
            ((ImageView) dot).setImageResource(R.drawable.intro_screen_dot_unselected);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.intro_fragment, container, false);
        FilterViewBinding introScreenBar = ((BindingFactory) settings.factory)
                .createBinding(EventTypes.INTRO_SCREEN.id);
        introScreenBar.setLogger(LoggingModule.logger);
        introScreenBar.bindView(view);
        Checks.checkArgument(view != null, "Cannot create introduction screens");
        startButton = view.findViewById(R.id.start_editing_button_and_history);
        leftArrow = view.findViewById(R.id.left_nav_arrow);
        FilterViewBinding leftArrowBinding = ((BindingFactory) settings.factory)
                .createBinding(EventTypes.INTRO_LEFT_ARROW.id);
        leftArrowBinding.bindView(leftArrow);
        rightArrow = view.findViewById(R.id.right_nav_arrow);
        FilterViewBinding rightArrowBinding = ((BindingFactory) settings.factory)
                .createBinding(EventTypes.INTRO_RIGHT_ARROW.id);
        rightArrowBinding.bindView(rightArrow);
        pageIndicator = view.findViewById(R.id.guide_dots);
        viewPager = view.findViewById(R.id.view_pager);
        // Phones are locked to portrait while the intro runs; tablets keep their orientation.
        if (!getResources().getBoolean(R.bool.is_tablet)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        IntroPagerAdapter adapter = new IntroPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both pages alive while swiping.
        viewPager.setOffscreenPageLimit(2);
        CropListener pageChangeListener = new CropListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        leftArrow.setOnClickListener(new OptionClickListener2(this, 5, null));
        rightArrow.setOnClickListener(new OptionClickListener2(this, 6, null));
        startButton.setOnClickListener(new OptionClickListener2(this, 7, null));
        // Example: in a right-to-left layout, a stored 0 opens pager item 1. A stored value other
        // than 0 or 1 still moves the pager, but arrows, dots and the preference stay as they are.
        currentCardIndex = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getInt("currentRawCardId", 0);
        viewPager.setCurrentItem(adjustCardIndex(currentCardIndex));
        if (currentCardIndex == 0) {
            showFirstCard();
        } else if (currentCardIndex == 1) {
            showSecondCard();
        }
        // The editing layout under the intro is hidden while the intro shows; onIntroDismissed
        // makes it visible again.
        View hostView = getActivity().findViewById(R.id.editing_root_layout);
        if (hostView != null) {
            hostView.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Maps between logical card and pager item. Left-to-right returns the index unchanged.
     * Right-to-left sends 0 to 1 and every other value to 0, so for 0 and 1 the mapping is its own
     * inverse.
     */
    public final int adjustCardIndex(int index) {
        if (DimensionsHelper.isRtl(getActivity())) {
            if (index == 0) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return index;
        }
    }

    /**
     * On the first card, back and start are offered and the forward arrow is hidden. commit writes
     * synchronously, so the saved card survives an immediate restart.
     */
    public final void showFirstCard() {
        leftArrow.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
        rightArrow.setVisibility(View.INVISIBLE);
        updateDots(0);
        currentCardIndex = 0;
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putInt("currentRawCardId", currentCardIndex).commit();
    }

    public final void showSecondCard() {
        leftArrow.setVisibility(View.INVISIBLE);
        startButton.setVisibility(View.INVISIBLE);
        rightArrow.setVisibility(View.VISIBLE);
        updateDots(1);
        currentCardIndex = 1;
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putInt("currentRawCardId", currentCardIndex).commit();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        settings = binder.get(ActivityModule.class);
        tutorialController = binder.get(IntroTracker.class);
    }

    /**
     * listener is not assigned in this class, so it must be set from outside before this call, or
     * the call throws NullPointerException.
     */
    public final void onIntroDismissed() {
        View hostView = getActivity().findViewById(R.id.editing_root_layout);
        if (hostView != null) {
            hostView.setVisibility(View.VISIBLE);
        }
        listener.notifyFinished();
    }
}
