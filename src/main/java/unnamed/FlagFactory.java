/*
 * Builds PhenotypeFlag instances for long, boolean and custom typed values, pairing a string
 * parser with a stored-value converter inside a FlagSource for each.
 */
package unnamed;

import java.util.Set;

public final class FlagFactory {

    public static final PhenotypeFlag longFlag(String name, long defVal, String pkg, Set set,
                                               boolean testOnly, boolean retrieveFatal) {

        // Kind 3 reaches the default branch of ConverterAdapter, which casts stored values to
        // Long; ValueParser kind 0 parses string values with Long.parseLong.
        Converter test = new ConverterAdapter(Long.class, 3);
        ValueParser myPhen = new ValueParser(0);
        FlagSource source = new FlagSource(true, set, myPhen, test);

        return new PhenotypeFlag("com.google.android.libraries.performance.primes",
                name, (Long) defVal, source);
    }

    public static final PhenotypeFlag booleanFlag(String name, boolean defVal, String pkg,
                                                  Set set, boolean testOnly, boolean retrieveFatal) {

        // Kind 2 casts stored values to Boolean; ValueParser kind 1 parses strings with
        // Boolean.parseBoolean.
        Converter test = new ConverterAdapter(Boolean.class, 2);
        ValueParser myPhen = new ValueParser(1);
        FlagSource source = new FlagSource(retrieveFatal, set, myPhen, test);

        return new PhenotypeFlag(pkg, name,
                (Boolean) Boolean.valueOf(defVal), source);
    }

    public static final PhenotypeFlag customFlag(String name, Converter converter, String defVal,
                                                 String pkg, Set affirmative, boolean retrieveFatal, boolean enableMetrics) {

        // Both adapters share the caller's converter: the string path Base64-decodes before
        // converting, while the stored path passes bytes straight through.
        ConverterAdapter setter = new ConverterAdapter(converter, 1);
        ConverterAdapter getter = new ConverterAdapter(converter, 0);
        FlagSource source = new FlagSource(true, affirmative,
                (Converter) setter, (Converter) getter);

        // This constructor keeps defVal as a string and parses it on first use.
        return new PhenotypeFlag(name, source, defVal);
    }
}
