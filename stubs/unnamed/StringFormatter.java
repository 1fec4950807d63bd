// Stands in for the ICU message formatter the code calls under a rewritten name; hands on to
// android.icu.text.MessageFormat (named arguments, plural forms).
package unnamed;

import android.icu.text.MessageFormat;

import java.util.Collections;

public final class StringFormatter {
    private StringFormatter() {
    }

    /** Formats a message pattern with one named argument, e.g. "{count, plural, one{# edit} other{# edits}}". */
    public static String format(String pattern, String argName, Object value) {
        return new MessageFormat(pattern).format(Collections.singletonMap(argName, value));
    }
}
