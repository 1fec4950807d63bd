package com.google.android.libraries.snapseed.insights.carddetailview;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import unnamed.ActionDispatcher;
import unnamed.AndroidScheduler;
import unnamed.BaseFragment;
import unnamed.ButtonHolder;
import unnamed.CardActionMenu;
import unnamed.CardDataClient;
import unnamed.CardEventConsumer;
import unnamed.CardStorage;
import unnamed.CardSubscription;
import unnamed.CardWebChromeClient;
import unnamed.CardWebView;
import unnamed.ClickHandler2;
import unnamed.ConfigMessage;
import unnamed.DisposableBag;
import unnamed.ErrorFallbackFunction;
import unnamed.EventSubject;
import unnamed.IoScheduler;
import unnamed.OptionClickListener2;
import unnamed.R;
import unnamed.TouchHandler;

/**
 * A card's detail page over the card list: the card's snapshot while its page downloads, then the
 * page in a web view under a header that slides away while scrolling. Links in the page can close
 * the card, open the try-it menu or open an outside page. Several views are known by two names;
 * both fields hold the same view.
 */
public final class CardDetailFragment extends BaseFragment {
    /** Close requests; the list hides the detail on any value. */
    public final EventSubject a = EventSubject.create();
    public final EventSubject events = a;
    /** Visibility (a View constant) for the list behind the detail. */
    public final EventSubject b = EventSubject.create();
    /** Loading indicator. */
    public View ac;
    /** The header. */
    public View ad;
    public View headerView;
    /** The try-it button, shown when the card has something to try. */
    public View ae;
    /** Scroll position to restore when the same card's page is shown again. */
    public int ag;
    /** The container the detail sits in. */
    public View ah;
    /** Switches between the snapshot and the page. */
    public ViewAnimator ai;
    public View detailView;
    public View errorView;
    public View aj;
    /** The shown card's unpacked detail. */
    public CardStorage al;
    public CardWebView d;
    public CardWebView webView;
    public View scrollView;
    public ConfigMessage card;
    /** The card's snapshot (a Bitmap). */
    public Object cardArgs;
    public int scrollDirection;
    public int lastScrollY;
    private ImageView snapshot;
    private CardSubscription loading;
    private final DisposableBag subscriptions = new DisposableBag();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.card_detail_fragment, container, false);
        ah = container;
        ai = (ViewAnimator) root.findViewById(R.id.card_detail_pages);
        detailView = ai;
        snapshot = (ImageView) root.findViewById(R.id.card_detail_snapshot);
        d = new CardWebView(getContext());
        webView = d;
        scrollView = d;
        d.getSettings().setJavaScriptEnabled(true);
        d.setWebChromeClient(new CardWebChromeClient());
        d.scrollHandler = new ButtonHolder(this);
        d.setOnTouchListener(new TouchHandler(this, 3));
        ai.addView(d, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ac = root.findViewById(R.id.card_detail_progress);
        ad = root.findViewById(R.id.card_detail_header);
        headerView = ad;
        ae = root.findViewById(R.id.card_detail_try_it);
        aj = root.findViewById(R.id.card_detail_error);
        errorView = aj;
        root.findViewById(R.id.card_detail_close).setOnClickListener(new OptionClickListener2(this, 20));
        ae.setOnClickListener(new ClickHandler2(this, ae, 13));
        subscriptions.add(d.events.subscribe(new CardEventConsumer(this, 4)));
        // A card chosen before the view existed is shown now.
        if (card != null) {
            showCard(card, cardArgs);
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (d != null) {
            ag = d.getScrollY();
        }
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        if (loading != null) {
            loading.dispose();
        }
        if (d != null) {
            ai.removeView(d);
            d.destroy();
        }
        d = null;
        webView = null;
        super.onDestroyView();
    }

    /** Shows the card with its snapshot while its page loads. */
    public final void ar(ConfigMessage card, Bitmap snapshot) {
        showCard(card, snapshot);
    }

    /** Downloads the card's detail and shows it; a failure shows the error view. */
    public final void showCard(ConfigMessage card, Object cardArgs) {
        if (this.card == null || !this.card.name.equals(card.name)) {
            ag = 0;
        }
        this.card = card;
        this.cardArgs = cardArgs;
        if (d == null) {
            return;
        }
        if (loading != null) {
            loading.dispose();
        }
        al = null;
        snapshot.setImageBitmap((Bitmap) cardArgs);
        ai.setDisplayedChild(ai.indexOfChild(snapshot));
        ai.setVisibility(View.VISIBLE);
        ac.setVisibility(View.VISIBLE);
        ae.setVisibility(View.INVISIBLE);
        aj.setVisibility(View.INVISIBLE);
        ad.setVisibility(View.VISIBLE);
        ad.setTranslationY(0);
        setHeaderAppearance(ad, 0, -1);
        CardDataClient client = new CardDataClient(getContext());
        String language = client.service.getLanguage2();
        loading = client.buildRequest(card.name, language).loadCard()
                .subscribeOn(IoScheduler.io())
                .onErrorResumeNext(new ErrorFallbackFunction(client, language, card.name, 0))
                .observeOn(AndroidScheduler.mainThread())
                .flatMap(new ActionDispatcher(this, 8))
                .map(new ActionDispatcher(card.name, 10))
                .subscribe(new CardEventConsumer(this, 5), new CardEventConsumer(this, 3));
    }

    /** Closes the card (asked by its page). */
    public final void ao() {
        a.onNext(0);
    }

    /** Closes the card (the header's close button). */
    public final void close() {
        ao();
    }

    /** Opens the try-it menu, when the card has something to try. */
    public final void ap(Object unused) {
        if (al != null && getContext() != null) {
            new CardActionMenu(getContext(), ae, al, card.mode).show();
        }
    }

    /** The try-it button was tapped. */
    public final void onCardClicked(View view) {
        ap(view);
    }

    /** Runs script in the card's page. */
    public final void aq(String script) {
        if (d != null) {
            d.evaluateJavascript(script, null);
        }
    }

    public final void a(View header, int alpha, int tint) {
        setHeaderAppearance(header, alpha, tint);
    }

    /** Sets the header background's alpha and tints its icons. */
    public final void setHeaderAppearance(View header, int alpha, int tint) {
        setBackgroundAlpha(header, alpha);
        setHeaderTint(header, tint);
    }

    /** Tints the header's icons. */
    public final void setHeaderTint(View header, int color) {
        ViewGroup group = (ViewGroup) header;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public static void setBackgroundAlpha(View view, int alpha) {
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setAlpha(alpha);
        }
    }

    /** Whether the link asks for the app action, as its "action" query parameter. */
    public static boolean as(Uri uri, String action) {
        return uri.isHierarchical() && action.equals(uri.getQueryParameter("action"));
    }

    /** Whether the link carries the query parameter, with or without a value. */
    public static boolean hasParameter(Uri uri, String name) {
        return uri.isHierarchical() && uri.getQueryParameterNames().contains(name);
    }
}
