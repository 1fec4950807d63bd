package com.google.android.libraries.snapseed.insights.insightspanelactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.android.libraries.snapseed.insights.carddetailview.CardDetailFragment;

import unnamed.CardFileCallback;
import unnamed.CardFragmentFactory;
import unnamed.NightModeActivity;
import unnamed.PanelVisibilityListener;
import unnamed.R;
import unnamed.ScanActionRunnable;
import unnamed.SlidePanelController;

/**
 * The insights panel: the card list slides in over the editor once laid out, a tapped card opens
 * its detail over the list, and sliding the panel away finishes with the card's "try it" data,
 * if one was chosen, for the edit screen.
 */
public final class InsightsPanelActivity extends NightModeActivity implements CardFileCallback {
    /** Share of the height kept above the panel, in percent. */
    private static final int TOP_WEIGHT = 10;

    /** The result for the edit screen, set when a card's try-it item was chosen. */
    public Intent resultIntent;
    private SlidePanelController slidePanel;

    @Override
    protected void onInjectDependencies(Bundle savedInstanceState) {
        super.onInjectDependencies(savedInstanceState);
        binder.register(CardFileCallback.class, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insights_panel_activity);
        // The detail must be findable when the list's panel is created, but its view goes into
        // the list's overlay, which exists only later: it waits detached until onFirstLayout.
        FragmentManager fragments = getSupportFragmentManager();
        if (fragments.findFragmentById(R.id.card_detail_overlay) == null) {
            CardDetailFragment detail = new CardDetailFragment();
            fragments.beginTransaction().add(R.id.card_detail_overlay, detail).detach(detail)
                    .commitNow();
        }
        slidePanel = SlidePanelController.attach(this, savedInstanceState,
                new PanelVisibilityListener(this, 0), new CardFragmentFactory(0), TOP_WEIGHT);
        new ScanActionRunnable(this, findViewById(R.id.base_fragment_container), 2).run();
    }

    /** The list's panel is in place: the detail joins its overlay and the panel slides in. */
    public final void onFirstLayout() {
        FragmentManager fragments = getSupportFragmentManager();
        Fragment detail = fragments.findFragmentById(R.id.card_detail_overlay);
        if (detail != null && detail.isDetached() && findViewById(R.id.card_detail_overlay) != null) {
            fragments.beginTransaction().attach(detail).commitNow();
        }
        slidePanel.closePanel();
    }

    @Override
    public void onBackPressed() {
        if (!slidePanel.handleBackPress()) {
            super.onBackPressed();
        }
    }

    /** Try it with the card's look. */
    @Override
    public final void onBytesReady(byte[] bytes, int index) {
        resultIntent = new Intent().putExtra("tryit_stack_data", bytes).putExtra("tryit_logging_id", index);
        finishPanel();
    }

    /** Try it with the card's photo. */
    @Override
    public final void onUriPicked(Uri uri, int index) {
        resultIntent = new Intent().putExtra("tryit_image_data", uri.toString())
                .putExtra("tryit_logging_id", index);
        finishPanel();
    }

    /** Slides the panel away, which hands the result back; without an open panel, at once. */
    private void finishPanel() {
        if (!slidePanel.dismissPanel()) {
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }
}
