/*
 * Intercepts content committed by an input method and offers it to a view as a ClipData payload
 * before the wrapped connection sees it. The content info is wrapped twice in FilterSettings and
 * read back through value.value. When flag 1 is set, read permission is requested first and the
 * info is added to a copy of the options bundle. A null result from performReceiveContent reports
 * success. Any other result, or a throwing permission request, sends the original arguments to the
 * wrapped connection.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

/**
 * Input connection that hands content committed by the IME to the attached view,
 * falling back to the wrapped connection when the view rejects it.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {
    final ButtonHolder callback;

    public ContentCommitConnection(InputConnection target, ButtonHolder callback) {
        // Passing false makes the wrapper immutable, so its target cannot be replaced later
        // through setTarget.
        super(target, false);

        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        FilterSettings editorInfoCompat_ = null;
        if (inputContentInfo != null) {
            final var inputContentInfoCompat_ = new FilterSettings(inputContentInfo, null);
            editorInfoCompat_ = new FilterSettings(inputContentInfoCompat_, null);
        }

        final var compat_ = callback;

        final Bundle opts_;
        // Flag 1: the IME asks for read permission on the content URI.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((FilterSettings) editorInfoCompat_.value).value).requestPermission();
            } catch (Exception e) {
                // A failed permission request skips the view entirely and hands the untouched
                // arguments to the wrapped connection.
                return super.commitContent(inputContentInfo, flags, opts);
            }
            var b_ = (Bundle) opts;
            final Parcelable pInputContentInfo_ = (Parcelable) ((FilterSettings) editorInfoCompat_.value).value;
            if (b_ == null) {
                b_ = new Bundle();
            } else {
                // The caller's bundle is copied rather than changed before the content info is
                // added to it.
                b_ = new Bundle(b_);
            }
            b_.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", pInputContentInfo_);
            opts_ = b_;
        } else {
            opts_ = opts;
        }

        final ClipDescription description_ = ((InputContentInfo) ((FilterSettings) editorInfoCompat_.value).value).getDescription();

        final var uri_ = ((InputContentInfo) ((FilterSettings) editorInfoCompat_.value).value).getContentUri();
        final var item_ = new ClipData.Item(uri_);
        final var clipData_ = new ClipData(description_, item_);

        ContentInfoBuilder builder_;
        if (Build.VERSION.SDK_INT >= 31) {
            // Both builders receive the same clip and the same source value 2; the platform-backed
            // builder is chosen only from API 31 on.
            builder_ = new PlatformContentInfoBuilder(clipData_, 2);
        } else {
            builder_ = new CompatContentInfoBuilder(clipData_, 2);
        }

        // The holder's value is the view the content is offered to; it is cast to View when the
        // content is delivered.
        Object view_ = compat_.value;

        builder_.setLinkUri(((InputContentInfo) ((FilterSettings) editorInfoCompat_.value).value).getLinkUri());
        builder_.setExtras(opts_);

        final var builtCompat_ = ContentInfoFactory.build(builder_);
        final var rejectedContent_ = ViewCompatHelper.performReceiveContent((View) view_, builtCompat_);

        // Only a null result counts as fully consumed. Otherwise the original opts go to the
        // wrapped connection, not the rebuilt bundle.
        if (rejectedContent_ == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
