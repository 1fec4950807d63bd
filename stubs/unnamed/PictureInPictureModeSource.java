// Stands in for androidx core's OnPictureInPictureModeChangedProvider, which the fragment host adapter implements.
package unnamed;

/** A source of picture-in-picture mode changes (no member is reached here). */
public interface PictureInPictureModeSource {
}
