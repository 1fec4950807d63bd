package unnamed;

/**
 * What a geometry tool attaches to its parameter handler: the rotation centre or the source
 * bitmap, depending on the subclass.
 */
public abstract class HandleBase {
}
