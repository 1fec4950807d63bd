package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.apps.snapseed.activities.qrlooks.ScanQrLookActivity;
import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Receives the codes the QR scanner reads. The first look link ends the scan with its filters; a
 * code that is no look marks the aim (true on the activity's subject) until it leaves the frame.
 */
public final class LookScanProcessor implements DetectionProcessor {
    private final ScanQrLookActivity activity;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private boolean done;
    private boolean otherCodeSeen;

    public LookScanProcessor(ScanQrLookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void receiveDetections(List<String> codes) {
        if (done) {
            return;
        }
        for (String code : codes) {
            List filters = decodeLook(code);
            if (filters != null) {
                done = true;
                mainThread.post(() -> {
                    activity.resultState = 2;
                    new ScanActionRunnable(activity, filters, 0).run();
                });
                return;
            }
        }
        boolean otherCode = !codes.isEmpty();
        if (otherCode != otherCodeSeen) {
            otherCodeSeen = otherCode;
            mainThread.post(() -> {
                if (otherCode) {
                    activity.resultState = 3;
                }
                activity.permissionSubject.set(otherCode);
            });
        }
    }

    @Override
    public void release() {
    }

    /** The filters of a look link as the share screen writes it, or null for any other text. */
    static List decodeLook(String text) {
        Uri uri = Uri.parse(text);
        if (!ShareLinkUtils.isShareUri(uri)) {
            return null;
        }
        try {
            byte[] packed = Base64.decode(ShareLinkUtils.translateBase64(uri.getQueryParameter("l"), false), Base64.DEFAULT);
            List filters = NativeProtoPacker.unpack(gunzip(packed));
            return filters.isEmpty() ? null : filters;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }
}
