/*
 * Holds the GPano namespace declaration bytes that hasXmpPacket searches for, and the two groups
 * of pixel-valued tag names that writeImageMetadata rescales. The width group is scaled by the
 * width ratio and the height group by the height ratio. isPanoName decides which DOM names count
 * as panorama data: the visitors use it when collecting, and stripPanoTags uses it when removing.
 */
package unnamed;

public final class PanoTags
{
  static final byte[] XMLNS_DECLARATION = "xmlns:GPano=\"http://ns.google.com/photos/1.0/panorama/\"".getBytes(Encodings.DEFAULT_CHARSET);
  static final TagSet WIDTH_TAGS;
  static final TagSet HEIGHT_TAGS;
  
  static
  {
    TagSetBuilder tagbuilder = TagSet.builder();
    tagbuilder.add(new String[] { "GPano:UsePanoramaViewer", "GPano:CaptureSoftware", "GPano:StitchingSoftware", "GPano:ProjectionType", "GPano:PoseHeadingDegrees", "GPano:PosePitchDegrees", "GPano:PoseRollDegrees", "GPano:InitialViewHeadingDegrees", "GPano:InitialViewPitchDegrees", "GPano:InitialViewRollDegrees", "GPano:InitialHorizontalFOVDegrees", "GPano:FirstPhotoDate", "GPano:LastPhotoDate", "GPano:SourcePhotosCount", "GPano:ExposureLockUsed", "GPano:CroppedAreaImageWidthPixels", "GPano:CroppedAreaImageHeightPixels", "GPano:FullPanoWidthPixels", "GPano:FullPanoHeightPixels", "GPano:CroppedAreaLeftPixels", "GPano:CroppedAreaTopPixels", "GPano:InitialCameraDolly", "GPano:LargestValidInteriorRectLeft", "GPano:LargestValidInteriorRectTop", "GPano:LargestValidInteriorRectWidth", "GPano:LargestValidInteriorRectHeight" });
    tagbuilder.build();
    // Left offsets are scaled along with widths, so a crop region keeps its relative position.
    WIDTH_TAGS = TagSet.of("GPano:FullPanoWidthPixels", "GPano:CroppedAreaLeftPixels", "GPano:CroppedAreaImageWidthPixels", "GPano:LargestValidInteriorRectLeft", "GPano:LargestValidInteriorRectWidth");
    HEIGHT_TAGS = TagSet.of("GPano:FullPanoHeightPixels", "GPano:CroppedAreaTopPixels", "GPano:CroppedAreaImageHeightPixels", "GPano:LargestValidInteriorRectTop", "GPano:LargestValidInteriorRectHeight");
  }
  
  /**
   * True for names that start with GPano:, such as GPano:ProjectionType, or end with :GPano, such
   * as xmlns:GPano. False for null and for anything else.
   */
  static boolean isPanoName(String name) {
      boolean result = false;
      if (name != null) {
          if (!name.startsWith("GPano:")) {
              if (name.endsWith(":GPano")) {
                  return true;
              }
          } else {
              result = true;
          }
      }
      return result;
  }
}
