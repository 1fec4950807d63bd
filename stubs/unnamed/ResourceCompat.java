// Stands in for AppCompatResources.getDrawable under another rewritten name; see DrawableLoader.
package unnamed;

public final class ResourceCompat extends DrawableLoader {}
