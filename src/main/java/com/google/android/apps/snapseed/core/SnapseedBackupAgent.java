/*
 * Backs up preferences by their keys. Five literal keys and three keys read from string resources
 * form a tag set, and getBackupData wraps that set under the single name "Preferences".
 */
package com.google.android.apps.snapseed.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.Map;

import unnamed.BackupAgentBase;
import unnamed.ButtonHolder;
import unnamed.DecodeHints;
import unnamed.TagSet;

public final class SnapseedBackupAgent extends BackupAgentBase {
    public static TagSet getBackupKeys(Context context) {
        Resources resources = context.getResources();
        return TagSet.of("first_application_use", "first_a11y_grid_use", "prefDisplayRawIntroScreen", "show_histogram", "show_blending_brush_mask", resources.getString(2131886219), resources.getString(2131886225), resources.getString(2131886224));
    }

    @Override
    protected final Map getBackupData() {
        TagSet backupKeys = getBackupKeys(this);
        // The tag set must be non-null before it is wrapped for backup.
        if (backupKeys == null) {
            throw new NullPointerException("Null collection given.");
        }
        return DecodeHints.of("Preferences", new ButtonHolder(backupKeys));
    }
}
