/*
 * Runs image exports as queued intent jobs and keeps one export session per job id so that bound
 * clients can observe each job. Sessions sit in a static SparseArray that is guarded by locking on
 * the array itself. Binding and handling an intent both create the session for the request's job
 * id if it is absent, getEntry returns that session, and selectEntry removes it. onHandleIntent
 * subscribes the session to an image-load observable built from the request, or to an error when
 * there is no base context.
 */
package com.google.android.apps.snapseed.core;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseArray;

import unnamed.IoScheduler;
import unnamed.ExportRequest;
import unnamed.ExportSession;
import unnamed.FilterEntrySource;
import unnamed.ImageLoadObservable;
import unnamed.ImageLoadRequest;
import unnamed.RxObservable;
import unnamed.RxScheduler;
import unnamed.ServiceBinder;
import unnamed.SessionState;

public class SaveFilteredImageLocalService extends IntentService implements FilterEntrySource {
    private static final SparseArray exportSessions = new SparseArray();
    private final IBinder binder = new ServiceBinder(this);

    public SaveFilteredImageLocalService() {
        // A null worker thread name is passed to IntentService.
        super(null);
    }

    /**
     * The lookup and the insert share one lock, so two threads asking for the same id end up with
     * the same session.
     */
    private static final ExportSession getOrCreateSession(int i) {
        ExportSession exportSession;
        synchronized (exportSessions) {
            exportSession = (ExportSession) exportSessions.get(i);
            if (exportSession == null) {
                exportSession = new ExportSession();
                exportSessions.put(i, exportSession);
            }
        }
        return exportSession;
    }

    @Override
    public final RxObservable getEntry(int i) {
        return getOrCreateSession(i);
    }

    @Override
    public final void selectEntry(int i) {
        synchronized (exportSessions) {
            exportSessions.remove(i);
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // If parsing the request throws IllegalArgumentException, binding still succeeds but no
        // session is created.
        try {
            getOrCreateSession(ExportRequest.fromIntent(intent).jobId);
        } catch (IllegalArgumentException e) {
        }
        return this.binder;
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        ExportRequest fromIntent = ExportRequest.fromIntent(intent);
        ExportSession exportSession = getOrCreateSession(fromIntent.jobId);
        Context baseContext = getBaseContext();
        RxObservable observable;
        if (baseContext == null) {
            observable = RxObservable.error(new IllegalArgumentException("Invalid context reference"));
        } else if (fromIntent == null) {
            observable = RxObservable.error(new IllegalArgumentException("Invalid export request reference"));
        } else {
            ImageLoadRequest imageLoadRequest = new ImageLoadRequest(baseContext, fromIntent);
            observable = new ImageLoadObservable(imageLoadRequest);
            RxScheduler scheduler = IoScheduler.io();
        }
        // Whichever branch ran, the session becomes the subscriber and receives either the load
        // result or the error.
        observable.subscribe(exportSession);
    }
}
