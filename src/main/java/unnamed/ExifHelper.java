/*
 * Updates image metadata after an edit and reads typed tag values back from a Bundle.
 * writeImageMetadata checks the request, then either updates the existing ExifData or builds
 * fallback data. An update sets the date and size tags and rewrites the matching XMP attribute
 * text. It then rescales the panorama pixel values through the two visitor classes, or strips them
 * with stripPanoTags. Both paths end by writing the orientation and software tags and removing the
 * tag groups the request's keep flags exclude. The Bundle getters use the tag's hex string as the
 * key.
 */
package unnamed;

import android.os.Bundle;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ExifHelper {

    public static final int NONE = 0;
    /**
     * These three groups are the tags removeTagsByFlags deletes when the matching keep flag is
     * false.
     */
    private static final TagSet EXIF_TAGS = TagSet.of((short)-28150, (short)-32102, (short)-32099, (short)-30681, (short)-30670);
    private static final TagSet GPS_TAGS = TagSet.of((short)0, (short)1, (short)2, (short)3, (short)4, (short)5, new Short[]{(short)6, (short)7});
    private static final TagSet MAKE_MODEL_TAGS = TagSet.of((short)271, (short)272);
    
    /**
     * Decodes the segment from getExifSegmentBytes after the header and strips xpacket processing
     * instructions, so the result can be parsed as a plain XML document.
     */
    private static String readXmpString(ExifData ExifData) {
        String s = null;
        byte segment[] = ExifData.getExifSegmentBytes();
        // Skips the 29-byte XMP namespace header
        if (segment != null)
            s = new String(segment, 29, -29 + segment.length, Encodings.DEFAULT_CHARSET);
        // The regex also removes the whitespace around each instruction, and it runs only when the
        // marker is present.
        if (s.contains("?xpacket"))
            return s.replaceAll("\\s*<\\?\\s*xpacket.+\\?>\\s*", "");
        else
            return s;
    }

    /**
     * Removes each tag in the set; the removal is done in the loop's update clause.
     */
    private static void removeTags(ExifData ExifData, TagSet tagset) {
        for (Iterator iterator = tagset.iterator(); iterator.hasNext(); ExifData.removeEntry((Short)iterator.next()));
    }

    /**
     * Returns the metadata to store with the edited image: the given data changed in place, or new
     * fallback data when none was given.
     */
    public static ExifData writeImageMetadata(ExifData ExifData, UpdateMetaDataRequest updatemetadatarequest) {
        // Both actual dimensions must be positive and the orientation must be 0 to 8 inclusive, or
        // Checks.checkArgument rejects the request before anything is changed.
        Checks.checkArgument(updatemetadatarequest.actualWidth > 0 && updatemetadatarequest.actualHeight > 0, "Invalid image size");
        int requestedOrientation = updatemetadatarequest.orientation;
        Checks.checkArgument(requestedOrientation >= 0 && requestedOrientation <= 8, "Invalid orientation specifier");
        if (ExifData != null) {
            // Stamps the current time and the new pixel size into the existing data.
            ExifData.setDate((short)306, new Date());
            ExifData.setInteger((short)-24574, updatemetadatarequest.actualWidth);
            ExifData.setInteger((short)-24573, updatemetadatarequest.actualHeight);
            int width = updatemetadatarequest.actualWidth;
            int height = updatemetadatarequest.actualHeight;
            int orientation = updatemetadatarequest.orientation;
            for (TagPayload tagpayload : (List<TagPayload>) ExifData.tags) {
                // Only segments that start with the XMP namespace header are rewritten
                if (tagpayload.tagId == -31 && tagpayload.type > 29) {
                    byte data[] = tagpayload.data.array();
                    String header = new String(data, 0, 29, Encodings.DEFAULT_CHARSET);
                    // The comparison string includes its trailing NUL, so it is exactly 29
                    // characters, the same length as header.
                    if ("http://ns.adobe.com/xap/1.0/\0".compareTo(header) == 0) {
                        String original = new String(data, Encodings.DEFAULT_CHARSET);
                        String orientationformatted = String.format("tiff:Orientation=\"%d\"", new Object[] {
                            Integer.valueOf(orientation)
                        });
                        // Each replaceAll rewrites every existing occurrence, for example
                        // tiff:ImageWidth="4000" becomes "1000"; an attribute that is absent is
                        // not added.
                        String withOrientation = original.replaceAll("tiff:Orientation=\"\\d+\"", orientationformatted);
                        String widthFormatted = String.format("tiff:ImageWidth=\"%d\"", new Object[] {
                            Integer.valueOf(width)
                        });
                        String withWidth = withOrientation.replaceAll("tiff:ImageWidth=\"\\d+\"", widthFormatted);
                        String heightFormatted = String.format("tiff:ImageLength=\"%d\"", new Object[] {
                            Integer.valueOf(height)
                        });
                        String withHeight = withWidth.replaceAll("tiff:ImageLength=\"\\d+\"", heightFormatted);
                        String pxdwidth = String.format("exif:PixelXDimension=\"%d\"", new Object[] {
                            Integer.valueOf(width)
                        });
                        String withPixelX = withHeight.replaceAll("exif:PixelXDimension=\"\\d+\"", pxdwidth);
                        String pydheight = String.format("exif:PixelYDimension=\"%d\"", new Object[] {
                            Integer.valueOf(height)
                        });
                        String withPixelY = withPixelX.replaceAll("exif:PixelYDimension=\"\\d+\"", pydheight);
                        // Replacements can change the length ("4000" to "800" loses a byte), so
                        // both the buffer and type are replaced.
                        tagpayload.data = ByteBuffer.wrap(withPixelY.getBytes(Encodings.DEFAULT_CHARSET));
                        tagpayload.type = (short)tagpayload.data.capacity();
                    }
                }
            }

            int originalWidth = updatemetadatarequest.originalWidth;
            int originalHeight = updatemetadatarequest.originalHeight;
            // Scaling needs positive original sizes as divisors; without them, the panorama values
            // are removed instead.
            if (originalWidth > 0 && originalHeight > 0) {
                int newWidth = updatemetadatarequest.actualWidth;
                int newHeight = updatemetadatarequest.actualHeight;
                // Only XMP that declares the GPano namespace is examined.
                if (ExifHelper.hasXmpPacket(ExifData)) {
                    String xmp = readXmpString(ExifData);
                    try {
                        HashMap scaled = new HashMap();
                        Document document;
                        if (xmp != null)
                            document = AppUtils.parseDocument(xmp);
                        else
                            document = null;
                        Map values;
                        if (document == null) {
                            values = Collections.emptyMap();
                        } else {
                            values = new HashMap();
                            // The mode-1 pass fills values with each GPano name and its text.
                            AppUtils.walkNodes(document, new PanoDescriptionVisitor(values, 1));
                        }
                        // Scale the panorama pixel values to the new image size
                        Iterator iterator = PanoTags.WIDTH_TAGS.iterator();
                        do {
                            if (!iterator.hasNext())
                                break;
                            String tag = (String)iterator.next();
                            if (values.containsKey(tag)) {
                                // Integer math truncates: a value of 333 from an original width of
                                // 2000 scaled to 1000 gives 166.
                                int value = Integer.parseInt((String)values.get(tag));
                                int scaledValue = value * newWidth / originalWidth;
                                scaled.put(tag, Integer.toString(scaledValue));
                            }
                        } while (true);
                        Iterator iterator1 = PanoTags.HEIGHT_TAGS.iterator();
                        do {
                            if (!iterator1.hasNext())
                                break;
                            String tag = (String)iterator1.next();
                            if (values.containsKey(tag)) {
                                int value = Integer.parseInt((String)values.get(tag));
                                int scaledValue = value * newHeight / originalHeight;
                                scaled.put(tag, Integer.toString(scaledValue));
                            }
                        } while (true);
                        // The XMP is reparsed for the write-back pass and serialized again, and
                        // the result is handed to setSoftware; if nothing was scaled, the XMP is
                        // left as it was.
                        if (!scaled.isEmpty()) {
                            if (xmp != null) {
                                if (!scaled.isEmpty()) {
                                    Document document1 = AppUtils.parseDocument(xmp);
                                    if (document1 != null) {
                                        AppUtils.walkNodes(document1, new PanoDescriptionVisitor(scaled, 0));
                                        xmp = AppUtils.documentToString(document1);
                                    }
                                }
                            } else {
                                xmp = null;
                            }
                            ExifData.setSoftware(xmp);
                        }
                    } catch (NumberFormatException numberformatexception) {
                        // A non-integer value for a scaled tag drops all GPano data instead of
                        // leaving it unscaled.
                        stripPanoTags(ExifData);
                    }

                }
            } else {
              stripPanoTags(ExifData);
            }
        } else {
            // Without existing data, a minimal set is built from the current time and the actual
            // size.
            ExifData = ExifData.fallbackData(
                new Date(),
                updatemetadatarequest.actualWidth,
                updatemetadatarequest.actualHeight
            );
        }
        // Runs on both paths, so the orientation is always written. The software tag is set only
        // when the request has one, and the excluded groups are removed last.
        ExifData.setInteger((short)274, updatemetadatarequest.orientation);
        String software = updatemetadatarequest.software;
        if (software != null)
            ExifData.setString((short)305, software);
        removeTagsByFlags(ExifData, updatemetadatarequest);
        return ExifData;
    }

    /**
     * Bundle keys are the tag in hex; getSerializable returns null when the key is absent.
     */
    public static Date getDate(Bundle bundle, short tag) {
        Date date = (Date)bundle.getSerializable(Integer.toHexString(tag));
        if (date != null)
            return date;
        else
            return null;
    }

    /**
     * Values are stored as strings. A missing or non-numeric string gives null.
     */
    public static Integer getInteger(Bundle bundle, short tag) {
        Integer result = null;
        try {
            // Integer.toHexString sign-extends the short: 274 gives "112", but -1 gives
            // "ffffffff".
            String s = bundle.getString(Integer.toHexString(tag));
            if (s != null)
                result = Integer.valueOf(Integer.parseInt(s));
        } catch (NumberFormatException numberformatexception) {
        }
        return result;
    }

    public static String getString(Bundle bundle, short tag) {
        return bundle.getString(Integer.toHexString(tag));
    }

    /**
     * Null when the key is absent or when Rational.parse rejects the text.
     */
    public static Rational getRational(Bundle bundle, short tag) {
        String s = bundle.getString(Integer.toHexString(tag));
        if (s != null)
            return Rational.parse(s);
        else
            return null;
    }

    /**
     * Writes each value's numerator/denominator form separated by commas, so {1/2, 3/4} gives
     * "1/2,3/4" and an empty array gives "". getRationals reverses this.
     */
    public static String joinRationals(Rational rationals[]) {
        StringBuilder stringbuilder = new StringBuilder();
        for (int i = 0; i < rationals.length; i++) {
            stringbuilder.append(rationals[i]);
            if (i + 1 < rationals.length)
                stringbuilder.append(",");
        }

        return stringbuilder.toString();
    }

    /**
     * The array has one slot per comma-separated part; a part that does not parse is left as null
     * in its slot.
     */
    public static Rational[] getRationals(Bundle bundle, short tag) {
        String s = bundle.getString(Integer.toHexString(tag));
        Rational[] rationals = null;
        if (s != null) {
            String parts[] = s.split(",");
            rationals = new Rational[parts.length];
            for (int i = 0; i < parts.length; i++)
                rationals[i] = Rational.parse(parts[i]);

        }
        return rationals;
    }

    public static void removeTagsByFlags(ExifData ExifData, UpdateMetaDataRequest updatemetadatarequest) {
        if (!updatemetadatarequest.keepGpsTags)
            removeTags(ExifData, GPS_TAGS);
        if (!updatemetadatarequest.keepCameraTags)
            removeTags(ExifData, MAKE_MODEL_TAGS);
        if (!updatemetadatarequest.keepImageTags)
            removeTags(ExifData, EXIF_TAGS);
    }

    /**
     * Removes every GPano attribute and child element from the XMP description node and stores the
     * serialized result through setSoftware. Nothing changes if there is no GPano declaration or
     * no description node.
     */
    public static void stripPanoTags(ExifData ExifData) {
        if (ExifHelper.hasXmpPacket(ExifData)) {
            String s = ExifHelper.readXmpString(ExifData);
            Document document = AppUtils.parseDocument(s);
            Node node = AppUtils.findDescriptionNode(document);
            if (node != null) {
                boolean isElement;
                if (node instanceof Element)
                    isElement = true;
                else

                    isElement = false;

                if (isElement) {
                    // Names are collected first and removed afterwards, because removing
                    // attributes shifts the positions in the live NamedNodeMap while it is being
                    // read.
                    ArrayList attributeNames = new ArrayList();
                    NamedNodeMap namednodemap = node.getAttributes();
                    int attributeCount = namednodemap != null ? namednodemap.getLength() : 0;
                    for (int i = 0; i < attributeCount; i++) {
                        String name = namednodemap.item(i).getNodeName();
                        if (PanoTags.isPanoName(name))
                            attributeNames.add(name);
                    }

                    int nameCount = attributeNames.size();
                    for (int i = 0; i < nameCount; i++) {
                        String name = (String)attributeNames.get(i);
                        ((Element)node).removeAttribute(name);
                    }

                }
                // The same two-pass approach is used because NodeList is live and removing
                // children would skip entries.
                ArrayList panoChildren = new ArrayList();
                NodeList nodelist = node.getChildNodes();
                int childCount;
                if (nodelist != null)
                    childCount = nodelist.getLength();
                else
                    childCount = 0;
                for (int i = 0; i < childCount; i++) {
                    Node child = nodelist.item(i);
                    if (PanoTags.isPanoName(child.getNodeName()))
                        panoChildren.add(child);
                }

                int panoCount = panoChildren.size();
                for (int i = 0; i < panoCount; i++) {
                    Node child = (Node)panoChildren.get(i);
                    Node next = child.getNextSibling();
                    // Also drop the whitespace text node that follows the removed element
                    if (next != null && next.getNodeType() == 3 && next.getTextContent().trim().isEmpty())
                        node.removeChild(next);
                    node.removeChild(child);
                }

                ExifData.setSoftware(AppUtils.documentToString(document));
            }
        }
    }

    /**
     * Searches the raw segment bytes for the GPano namespace declaration, trying each start
     * position and comparing byte by byte.
     */
    public static boolean hasXmpPacket(ExifData ExifData) {
        byte segment[] = ExifData.getExifSegmentBytes();
        if (segment != null) {
            byte declaration[] = PanoTags.XMLNS_DECLARATION;
            if (declaration == null)
                throw new NullPointerException();
            int index;
            if (declaration.length == 0) {
                index = 0;
                boolean found;
                if (index >= 0)
                    found = true;
                else
                    found = false;
                return found;
            }
            // Start positions run from 0 to segment length minus declaration length: for 100 bytes
            // and a 55-byte declaration, that is 0 through 45.
            int i = 0;
            do {
                int j = segment.length;
                int k = declaration.length;
                if (i >= j - k + 1) {
                    index = -1;
                    break;
                }
                int matched = 0;
                do {
                    if (matched >= declaration.length)
                      break;
                    if (segment[i + matched] != declaration[matched]) {
                        break;
                    } else {
                        matched++;
                    }
                } while (true);
                index = i;
                if (matched == declaration.length)
                    break;
                i++;
            } while (true);
            return index >= 0;
        } else {
            return false;

        }
    }
}
