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
 * the card, open the try-it menu or open an outside page. The page's web view is also known as
 * scrollView.
 */
public final class CardDetailFragment extends BaseFragment {
    /** Close requests; the list hides the detail on any value. */
    public final EventSubject events = EventSubject.create();
    /** Visibility (a View constant) for the list behind the detail. */
    public final EventSubject listVisibility = EventSubject.create();
    /** Loading indicator. */
    public View progressView;
    /** The header. */
    public View headerView;
    /** The try-it button, shown when the card has something to try. */
    public View tryItButton;
    /** Scroll position to restore when the same card's page is shown again. */
    public int savedScrollY;
    /** The container the detail sits in. */
    public View container;
    /** Switches between the snapshot and the page. */
    public ViewAnimator detailView;
    public View errorView;
    /** The shown card's unpacked detail. */
    public CardStorage cardDetail;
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
        this.container = container;
        detailView = (ViewAnimator) root.findViewById(R.id.card_detail_pages);
        snapshot = (ImageView) root.findViewById(R.id.card_detail_snapshot);
        webView = new CardWebView(getContext());
        scrollView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new CardWebChromeClient());
        webView.scrollHandler = new ButtonHolder(this);
        webView.setOnTouchListener(new TouchHandler(this, 3));
        detailView.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        progressView = root.findViewById(R.id.card_detail_progress);
        headerView = root.findViewById(R.id.card_detail_header);
        tryItButton = root.findViewById(R.id.card_detail_try_it);
        errorView = root.findViewById(R.id.card_detail_error);
        root.findViewById(R.id.card_detail_close).setOnClickListener(new OptionClickListener2(this, 20));
        tryItButton.setOnClickListener(new ClickHandler2(this, tryItButton, 13));
        subscriptions.add(webView.events.subscribe(new CardEventConsumer(this, 4)));
        // A card chosen before the view existed is shown now.
        if (card != null) {
            showCard(card, cardArgs);
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            savedScrollY = webView.getScrollY();
        }
    }

    @Override
    public void onDestroyView() {
        subscriptions.clear();
        if (loading != null) {
            loading.dispose();
        }
        if (webView != null) {
            detailView.removeView(webView);
            webView.destroy();
        }
        webView = null;
        super.onDestroyView();
    }

    /** Downloads the card's detail and shows it; a failure shows the error view. */
    public final void showCard(ConfigMessage card, Object cardArgs) {
        if (this.card == null || !this.card.name.equals(card.name)) {
            savedScrollY = 0;
        }
        this.card = card;
        this.cardArgs = cardArgs;
        if (webView == null) {
            return;
        }
        if (loading != null) {
            loading.dispose();
        }
        cardDetail = null;
        snapshot.setImageBitmap((Bitmap) cardArgs);
        detailView.setDisplayedChild(detailView.indexOfChild(snapshot));
        detailView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        tryItButton.setVisibility(View.INVISIBLE);
        errorView.setVisibility(View.INVISIBLE);
        headerView.setVisibility(View.VISIBLE);
        headerView.setTranslationY(0);
        setHeaderAppearance(headerView, 0, -1);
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

    /** Closes the card (asked by its page or by the header's close button). */
    public final void close() {
        events.onNext(0);
    }

    /** Opens the try-it menu, when the card has something to try. */
    public final void openTryItMenu(Object unused) {
        if (cardDetail != null && getContext() != null) {
            new CardActionMenu(getContext(), tryItButton, cardDetail, card.mode).show();
        }
    }

    /** The try-it button was tapped. */
    public final void onCardClicked(View view) {
        openTryItMenu(view);
    }

    /** Runs script in the card's page. */
    public final void runScript(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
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
    public static boolean hasAction(Uri uri, String action) {
        return uri.isHierarchical() && action.equals(uri.getQueryParameter("action"));
    }

    /** Whether the link carries the query parameter, with or without a value. */
    public static boolean hasParameter(Uri uri, String name) {
        return uri.isHierarchical() && uri.getQueryParameterNames().contains(name);
    }
}
