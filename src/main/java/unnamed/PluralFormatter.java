package unnamed;

import android.icu.text.MessageFormat;

import java.util.Collections;

/** Formats an ICU message such as "{count, plural, one {# edit} other {# edits}}". */
public final class PluralFormatter {
    private PluralFormatter() {
    }

    public static CharSequence format(String pattern, String argName, int count) {
        return new MessageFormat(pattern).format(Collections.singletonMap(argName, count));
    }
}
