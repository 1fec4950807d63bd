/*
 * Two-argument combiner whose behaviour depends on the int given to the constructor. Mode 0 pairs
 * an ExportMode with an ExportStatus, and mode 1 wraps a FilterResult with a Boolean in a
 * ValuePair. Any other mode builds a FilterStackProto from a label and a path.
 */
package unnamed;

import android.util.Pair;

public final class ResultMapper implements dvc {
    private final int mode;

    public ResultMapper(int i) {
        this.mode = i;
    }

    @Override
    public final Object a(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return new Pair((ExportMode) obj, (ExportStatus) obj2);
            case 1:
                return new ValuePair((FilterResult) obj, (Boolean) obj2);
            default:
                // obj is the label and obj2 is the path; the path is searched before any null
                // check, so a null path fails on that search.
                String str = (String) obj;
                String str2 = (String) obj2;
                dhs builder = FilterStackProto.DEFAULT_INSTANCE.m();
                int lastIndexOf = str2.lastIndexOf('/');
                int lastIndexOf2 = str2.lastIndexOf('.');
                // The name is the last path segment without its extension: in "a/b/c.png" the
                // slash is at 3 and the dot at 5, giving substring(4, 5) = "c". A dot at or before
                // the last slash, as in "a.b/c", is ignored and the segment runs to the end.
                String substring = str2.substring(lastIndexOf == -1 ? 0 : lastIndexOf + 1, lastIndexOf2 <= lastIndexOf ? str2.length() : lastIndexOf2);
                if (!builder.b.B()) {
                    builder.m();
                }
                FilterStackProto filterStackProto = (FilterStackProto) builder.b;
                if (substring == null) {
                    throw new NullPointerException();
                }
                // Each field write also ORs its own bit into version: 1 for name, 2 for label and
                // 32 for url.
                filterStackProto.version |= 1;
                filterStackProto.name = substring;
                if (!builder.b.B()) {
                    builder.m();
                }
                FilterStackProto filterStackProto2 = (FilterStackProto) builder.b;
                // A null label throws here, after the name has already been written.
                if (str == null) {
                    throw new NullPointerException();
                }
                filterStackProto2.version |= 2;
                filterStackProto2.label = str;
                if (!builder.b.B()) {
                    builder.m();
                }
                FilterStackProto filterStackProto3 = (FilterStackProto) builder.b;
                if (str2 == null) {
                    throw new NullPointerException();
                }
                filterStackProto3.version |= 32;
                filterStackProto3.url = str2;
                return (FilterStackProto) builder.j();
        }
    }
}
