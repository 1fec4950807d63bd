/*
 * Feeds a ViewPager two text cards as fragments and gathers the fragment work of one pager update
 * into a single transaction. instantiateItem and destroyItem open that transaction on first need
 * and only queue attach, add or detach; finishUpdate commits it at once and clears it, so the
 * pager must call it after each batch. setPrimaryItem moves the menu and user-visible hints to the
 * card on screen, and isViewFromObject matches a page to its card through the card's view.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the RAW introduction: two cards, each a child fragment kept in the fragment manager
 * under a tag made of the pager id and the position, so a recreated pager finds its cards again.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    /**
     * The order fixes the pages: position 0 shows the develop text, position 1 the adjust text,
     * and getCount follows the array's length.
     */
    private static final int[] CARD_TEXTS = {R.string.intro_raw_card_develop, R.string.intro_raw_card_adjust};

    private final FragmentManager fragmentManager;
    /**
     * Open transaction of the current pager update, or null between updates; created by the first
     * instantiate or destroy and cleared by finishUpdate.
     */
    private FragmentTransaction transaction;
    /**
     * Card currently on screen, the only one whose menu and user-visible hint are on.
     */
    private Fragment primary;

    public IntroPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public int getCount() {
        return CARD_TEXTS.length;
    }

    /**
     * Builds a fresh card; instantiateItem calls it only when no card with the position's tag
     * exists, and a position other than 0 or 1 makes the array lookup throw.
     */
    public Fragment getItem(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt(CardFragment.KEY_TEXT, CARD_TEXTS[position]);
        CardFragment card = new CardFragment();
        card.setArguments(arguments);
        return card;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Example: a pager with id 7 finds its second card under "intro:7:1", so cards of pagers
        // with different ids stay apart.
        String tag = "intro:" + container.getId() + ":" + position;
        Fragment card = fragmentManager.findFragmentByTag(tag);
        if (card != null) {
            // A detached card keeps its fragment state, so attaching brings back its view instead
            // of building a new card.
            transaction.attach(card);
        } else {
            card = getItem(position);
            transaction.add(container.getId(), card, tag);
        }
        // Newly shown cards start hidden; setPrimaryItem turns the hints on for the one on screen.
        if (card != primary) {
            card.setMenuVisibility(false);
            card.setUserVisibleHint(false);
        }
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        // Detach rather than remove, so the card stays in the manager under its tag and
        // instantiateItem can attach it again.
        transaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment card = (Fragment) object;
        if (card != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
                primary.setUserVisibleHint(false);
            }
            card.setMenuVisibility(true);
            card.setUserVisibleHint(true);
            primary = card;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Committing immediately creates the cards' views before the pager calls
            // isViewFromObject, and a commit after the state was saved is not refused.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    /** One card: its text, centred. */
    public static final class CardFragment extends Fragment {
        static final String KEY_TEXT = "text";

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            // 24 dp of padding in pixels; at density 2.0 that is 48 px on each side.
            int padding = Math.round(24 * text.getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            // The argument is a string resource id, so setText(int) resolves it.
            text.setText(getArguments().getInt(KEY_TEXT));
            return text;
        }
    }
}
