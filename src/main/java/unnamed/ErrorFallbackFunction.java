/*
 * A function object whose mode chooses one of three behaviours, and whose first and second fields
 * are cast differently in each mode. Mode 0 receives an error and retries the card load in
 * English; mode 1 receives a bitmap and starts a LookSaveTask; every other mode retries the detail
 * load in English. Passing objects of the wrong type for a mode leads to a ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.android.apps.snapseed.activities.edit.MainActivity;

import java.util.List;

public final class ErrorFallbackFunction implements RxConsumer {
    public final Object first;
    public final Object second;
    public final String label;
    private final int mode;

    public ErrorFallbackFunction(Object first, Object second, String label, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.label = label;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.mode) {
            case 0: {
                Throwable error = (Throwable) input;
                // If the request language in second is already English, the error is passed on
                // unchanged; otherwise, for example with "fr", label is reloaded as a card uuid
                // with "en".
                if (((String) this.second).equals(CardDataClient.ENGLISH_LOCALE)) {
                    return RxSingle.error(error);
                }
                return ((CardDataClient) this.first).buildRequest(this.label, CardDataClient.ENGLISH_LOCALE).loadCard();
            }
            case 1: {
                Bitmap bitmap = (Bitmap) input;
                List list = ((FilterResult) this.second).filters;
                MainActivity activity = ((LookPanelPresenter) this.first).activity;
                // The save task receives the label, the presenter's activity, the filters from the
                // result and the incoming bitmap.
                return RxSingle.fromCallable(new LookSaveTask(this.label, activity, list, bitmap));
            }
            default: {
                Throwable error = (Throwable) input;
                if (((String) this.second).equals(CardDataClient.ENGLISH_LOCALE)) {
                    return RxSingle.error(error);
                }
                return ((CardDataClient) this.first).buildRequest(this.label, CardDataClient.ENGLISH_LOCALE).loadDetail();
            }
        }
    }
}
