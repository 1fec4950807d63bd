package com.google.android.apps.snapseed.activities.imagedetails;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.v7.widget.Toolbar;

import java.io.File;

import unnamed.ActionException;
import unnamed.ContentSettings;
import unnamed.DefaultImageDecoder;
import unnamed.EditSessionIds;
import unnamed.ImageLoader2;
import unnamed.NightModeActivity;
import unnamed.R;
import unnamed.RecyclerViewFragment;

/**
 * The photo's details: its file, size and EXIF data (camera, exposure, date, place), listed by a
 * RecyclerViewFragment. The photo is the source of the edit session named in the intent.
 */
public final class ImageDetailsActivity extends NightModeActivity {
    /** Pixels decoded when a session's photo must be read again just for its details. */
    private static final int METADATA_PIXEL_COUNT = 64 * 64;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_details_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.image_details_toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        if (savedInstanceState == null) {
            RecyclerViewFragment fragment = new RecyclerViewFragment();
            fragment.setArguments(collectDetails());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.image_details_container, fragment).commit();
        }
    }

    /**
     * The photo's decode extras with its EXIF values (hex tag keys) merged in, plus its file name
     * and size. Empty when the session has no photo.
     */
    private Bundle collectDetails() {
        Bundle details = new Bundle();
        ContentSettings session = EditSessionIds.fromExtras(this, getIntent().getExtras());
        Uri uri = session.getSourceUri();
        if (uri == null) {
            return details;
        }
        Bundle extras = session.extras.value;
        if (extras == null) {
            // A session restored from another process has not decoded its photo yet.
            try {
                ImageLoader2 decoder = new DefaultImageDecoder();
                extras = decoder.resolveSource(this, decoder.loadImage(this, uri, METADATA_PIXEL_COUNT)).extras;
            } catch (ActionException e) {
                extras = null;
            }
        }
        if (extras != null) {
            details.putAll(extras);
            Bundle metadata = extras.getBundle("metadata");
            if (metadata != null) {
                details.putAll(metadata);
            }
        }
        String name = null;
        long size = 0;
        try (Cursor cursor = getContentResolver().query(uri,
                new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
                size = cursor.getLong(1);
            }
        } catch (RuntimeException e) {
            // Not a content uri the resolver can describe; the file itself is asked below.
        }
        if (name == null && "file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            name = file.getName();
            size = file.length();
        }
        details.putString("file_name", name != null ? name : uri.getLastPathSegment());
        details.putLong("file_size", size);
        return details;
    }
}
