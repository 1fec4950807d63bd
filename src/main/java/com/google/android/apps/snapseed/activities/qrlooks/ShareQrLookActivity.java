package com.google.android.apps.snapseed.activities.qrlooks;

import android.os.Bundle;

import unnamed.ActionClickListener;
import unnamed.AndroidScheduler;
import unnamed.ClickLogger;
import unnamed.ContentSettings;
import unnamed.DisposableBag;
import unnamed.EditSessionIds;
import unnamed.FilterResult;
import unnamed.IoScheduler;
import unnamed.PipelineStep;
import unnamed.PreviewActivity;
import unnamed.R;
import unnamed.ResultHandler;
import unnamed.RxSingle;

/**
 * Shows the look of the edit session named in the intent as a QR code card over the edited photo,
 * and shares the card as a JPEG image.
 */
public class ShareQrLookActivity extends PreviewActivity {

    /** The card, made once: the session's state rendered, then the QR code of its filters drawn. */
    public static final class ShareService {
        public final RxSingle repository;

        ShareService(ShareQrLookActivity activity, ContentSettings session) {
            FilterResult state = session.getState();
            repository = session.render(activity, state).map(new PipelineStep(activity, state, 0)).cache();
        }
    }

    public final ClickLogger analytics = new ClickLogger();
    public final DisposableBag subscriptions = new DisposableBag();
    public ShareService shareService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentSettings session = EditSessionIds.fromExtras(this,
                savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        shareService = new ShareService(this, session);
        findViewById(R.id.qr_close_button).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(R.id.preview_action_button).setOnClickListener(new ActionClickListener(this, 4));
        subscriptions.add(shareService.repository
                .subscribeOn(IoScheduler.get())
                .observeOn(AndroidScheduler.get())
                .subscribe(new ResultHandler(this, 4), new ResultHandler(this, 7)));
    }

    @Override
    protected void onDestroy() {
        subscriptions.dispose();
        super.onDestroy();
    }
}
