/*
 * Opens a web page with a VIEW intent when the preference is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import java.util.Locale;

final class UrlPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final AboutPreferenceFragment fragment;
    private final String url;

    public UrlPreferenceClickListener(AboutPreferenceFragment fragment, int urlRes) {
        this.fragment = fragment;
        // The URL is formatted once, at construction, from a string resource and the default
        // locale's language code; a null or empty code falls back to "en".
        String language = Locale.getDefault().getLanguage();
        this.url = fragment.getString(urlRes, language == null || language.length() == 0 ? "en" : language);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        fragment.startActivity(intent);
        return true;
    }
}
