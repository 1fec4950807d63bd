package unnamed;

/** An entry of a batch whose image data a ThumbnailHandler loads (LookDataLoader kind 3). */
public class LookEntry {
}
