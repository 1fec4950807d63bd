package com.google.android.apps.snapseed.activities.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.libraries.snapseed.imageio.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import unnamed.AndroidScheduler;
import unnamed.ButtonHolder;
import unnamed.CardSubscription;
import unnamed.CropSaveTask;
import unnamed.CropTaskFragment;
import unnamed.CropView;
import unnamed.ExifData;
import unnamed.IntentExtras;
import unnamed.IoScheduler;
import unnamed.MultiplexConsumer;
import unnamed.NightModeActivity;
import unnamed.R;
import unnamed.RxSingle;
import unnamed.ShareLauncher;

/**
 * Crops a picture for another app (the CROP action): the picture, read in the background, is shown
 * in a crop frame, fixed to aspectX:aspectY when given. Saving runs CropSaveTask in a retained CropTaskFragment, which
 * writes the crop to the caller's "output" uri (or a shared cache file); the result goes back to
 * the caller through the task fragment's listener (ButtonHolder.onCropResult).
 */
public class CropActivity extends NightModeActivity {
    private static final String TASK_TAG = "crop_task";
    private static final int MENU_SAVE = 1;
    /** Largest picture decoded for cropping, in pixels. */
    private static final int MAX_PIXELS = 16 * 1024 * 1024;

    public CropView cropView;
    private CropTaskFragment taskFragment;
    private CardSubscription loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cropView = new CropView(this);
        setContentView(cropView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FragmentManager fragments = getSupportFragmentManager();
        taskFragment = (CropTaskFragment) fragments.findFragmentByTag(TASK_TAG);
        if (taskFragment == null) {
            taskFragment = new CropTaskFragment();
            fragments.beginTransaction().add(taskFragment, TASK_TAG).commitNow();
        }
        taskFragment.setListener(new ButtonHolder(this));

        Uri source = getIntent().getData();
        loading = RxSingle.fromCallable(() -> decode(source))
                .subscribeOn(IoScheduler.io())
                .observeOn(AndroidScheduler.mainThread())
                .subscribe(bitmap -> onLoaded((Bitmap) bitmap), new MultiplexConsumer(this, 1));
    }

    private void onLoaded(Bitmap bitmap) {
        cropView.setBitmap(bitmap);
        Bundle extras = getIntent().getExtras();
        int aspectX = extras != null ? extras.getInt("aspectX") : 0;
        int aspectY = extras != null ? extras.getInt("aspectY") : 0;
        if (aspectX > 0 && aspectY > 0) {
            cropView.setAspectRatio(aspectX / (float) aspectY, true);
        }
    }

    /** The picture could not be read: the caller gets no result. */
    public final void onLoadFailed() {
        Toast.makeText(this, R.string.crop_load_failed, Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, R.string.crop_save)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            save();
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        loading.dispose();
        taskFragment.setListener(null);
        super.onDestroy();
    }

    /** Crops the framed part in the background, once. */
    public final void save() {
        if (taskFragment.task != null || cropView.bitmap == null) {
            return;
        }
        taskFragment.task = new CropSaveTask(taskFragment, this, cropView.bitmap, cropView.getCropRatioRect(),
                getIntent().getData(), outputUri());
        // doInBackground reads its parameters as a Void[].
        taskFragment.task.execute(new Void[0]);
    }

    /** The caller's "output" uri, or a file in the shared cache that the caller may read. */
    private Uri outputUri() {
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null && !IntentExtras.isOwnTarget(this, output)) {
            return output;
        }
        File dir = new File(getCacheDir(), "crop");
        dir.mkdirs();
        output = FileProvider.getUriForFile(this, ShareLauncher.AUTHORITY, new File(dir, "cropped.jpg"));
        if (getCallingPackage() != null) {
            grantUriPermission(getCallingPackage(), output, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return output;
    }

    /** The picture upright; throws when there is none or it can't be read. */
    private Bitmap decode(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("No picture to crop");
        }
        ExifData exif = ExifData.fromUri(getContentResolver(), uri);
        Integer orientation = exif != null ? exif.getInteger((short) 274) : null;
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = new ImageLoader().load(in, orientation != null ? orientation : 1, MAX_PIXELS);
        }
        if (bitmap == null) {
            try (InputStream in = open(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) {
            throw new IOException("Can't read " + uri);
        }
        return bitmap;
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Can't open " + uri);
        }
        return in;
    }
}
