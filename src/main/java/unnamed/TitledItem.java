/*
 * List item holding a label resource, a title and a summary, with its own fixed resource id passed
 * to the base.
 */
package unnamed;

final class TitledItem extends ResourceItem {
    final int labelRes;
    final CharSequence title;
    final CharSequence summary;
    public TitledItem(int labelRes, CharSequence title, CharSequence summary) {
        super(2131296572);
        this.labelRes = labelRes;
        this.title = title;
        this.summary = summary;
    }
}
