// Stand-in for the image the native engine holds for preprocessing: the pixel bytes of a small
// copy of the session image and its size.
package unnamed;

/** Image data handed to NativeCore.createImageHandle. */
public final class LoadedImage {
    public final byte[] primaryData;
    public final byte[] auxiliaryData;

    public LoadedImage(byte[] primaryData, byte[] auxiliaryData) {
        this.primaryData = primaryData;
        this.auxiliaryData = auxiliaryData;
    }
}
