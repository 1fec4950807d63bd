// Stands in for a merged library helper: Guava's Preconditions (checks and their lenient %s
// formatting), RxJava's plugin hook fields (unset, so no hook runs), the Material theme-attribute
// lookup, and three proto enum lookups used as field verifiers.
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.List;

public class Checks {
    public static RxConsumer onAssembly;
    public static RxConsumer observableHook;
    public static RxConsumer singleHook;
    public static RxConsumer streamHook;
    public static RxConsumer errorHandler;
    public static RxConsumer defaultConsumer;
    public static dve defaultFunction;
    public static dve assemblyHook;
    public static boolean blockingFlag;

    Checks() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void check(boolean expression) {
        checkArgument(expression);
    }

    public static void check(boolean expression, String template, Object arg) {
        checkArgument(expression, template, arg);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    public static void checkState(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalStateException(format(template, args));
        }
    }

    public static void checkCondition(boolean expression, String message) {
        checkState(expression, message);
    }

    /** Fails when something that must not be there yet is present (expression false). */
    public static void checkNotPresent(boolean expression) {
        checkState(expression);
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    /**
     * Puts each argument in place of the next "%s"; arguments left over are appended in square
     * brackets. For example ("a %s b", 1, 2) gives "a 1 b [2]".
     */
    public static String format(String template, Object... args) {
        template = String.valueOf(template);
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            builder.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        builder.append(template, start, template.length());
        if (i < args.length) {
            builder.append(" [").append(args[i++]);
            while (i < args.length) {
                builder.append(", ").append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    /** An app id must be positive. */
    public static int requireValidId(int id) {
        checkArgument(id > 0, "Invalid app id: %s", id);
        return id;
    }

    /** The theme's value for attr, or null when the theme does not set it. */
    public static TypedValue resolveAttribute(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    // The enum tables behind these verifiers are not in the code: any non-negative number is
    // taken as a known value (non-zero result), a negative one as unknown (0).
    public static int lookupForFilter7(int code) {
        return code >= 0 ? 1 : 0;
    }

    public static int lookupForFilter8(int code) {
        return code >= 0 ? 1 : 0;
    }

    public static int lookupForFilter14(int code) {
        return code >= 0 ? 1 : 0;
    }
}
