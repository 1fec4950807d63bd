/*
 * Reads the Exif block and some other APPn segments from a JPEG stream, lets callers read and set
 * typed tag values, and writes a new JPEG whose header carries a rebuilt Exif APP1 segment. The
 * data is held in up to four tag directories plus a list of raw segments. parse walks the segment
 * markers from start of image to start of scan and decodes the Exif APP1 through
 * ExifDirectory.readDirectory. It keeps other segments whose markers are in appMarkers as
 * TagPayload entries, and when no Exif block is found it returns fallbackData built from the
 * decoded image bounds instead. Getters and setters send each tag id to its directory through
 * getIfdFor. writeTo must be given a stream on the same image, and byteOrder is shared by the
 * parser, the setters and writeTo, so values set after parsing are encoded in the source's byte
 * order.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import j$.util.DesugarCollections;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExifData {

    // IFD0 tags, including the offsets of the sub-directories and the maker note
    private static final Set ifd0Tags = setOf(
            (short) 270, (short) 271, (short) 272,
            (short) 274, (short) 282, (short) 283,
            (short) 296, (short) 305, (short) 306,
            (short) 318, (short) 319,
            (short) 529, (short) 531, (short) 532,
            (short) -32104, (short) -30871,
            (short) -30683, (short) -24571, (short) -28036);
    /**
     * Tags kept in the exif sub-directory; creating that directory also adds the exif pointer
     * entry to IFD0.
     */
    private static final Set exifTags = setOf(
            (short) -32102, (short) -32099, (short) -30681,
            (short) -30670, (short) -28669, (short) -28668,
            (short) -28150, (short) -24574, (short) -24573);
    /**
     * Tags kept in the GPS directory, ids 0 through 7.
     */
    private static final Set gpsTags = setOf(
            (short) 0, (short) 1, (short) 2,
            (short) 3, (short) 4, (short) 5,
            (short) 6, (short) 7);
    // APPn segments that are carried over from the source image
    private static final Set appMarkers = setOf(
            (short) -32,
            (short) -31,
            (short) -30,
            (short) -29,
            (short) -20,
            (short) -19,
            (short) -18
    );
    /**
     * Raw segments copied from the source, in file order. Each TagPayload keeps its marker as
     * tagId, its payload length (without the two length bytes) as type, and the payload in data;
     * writeTo emits them right after the new Exif segment.
     */
    public final List tags = new ArrayList<>();
    /**
     * Byte order used to decode and encode every tag value. parse sets it from the II or MM mark;
     * an unknown mark leads to the fallback data, which keeps this default.
     */
    public ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
    /**
     * Any of the four directories may be null. getIfdFor creates IFD0, exif and GPS on demand but
     * never interopIfd, which only parse fills.
     */
    private ExifDirectory ifd0;
    private ExifDirectory exifIfd;
    private ExifDirectory gpsIfd;
    private ExifDirectory interopIfd;

    /**
     * Instances come only from parse (reached through fromUri) and from fallbackData.
     */
    private ExifData() {
    }

    /**
     * Returns null for a null stream, for an I/O error, buffer underflow or illegal argument, for
     * a truncated segment, and for a second Exif APP1 segment.
     */
    private static ExifData parse(InputStream in) {
        if (in == null)
            return null;
        ExifData data = new ExifData();
        boolean success = false;
        try {
            BufferedInputStream bis = new BufferedInputStream(in);
            short s;
            // The mark lets the fallback path rewind for BitmapFactory. If more than 131072 bytes
            // were read before reset, reset throws IOException and parse returns null.
            bis.mark(131072);
            Map nextIfdPointers;
            boolean exifFound = false;
            boolean ok = true;
            // start of image
            if (readShort(bis) == -40) {
                while (ok && bis.available() > 0) {
                    // A marker's high byte is FF, so masking with 65280 tests for it. For example,
                    // FF E1 reads as -31, and -31 & 65280 is 65280.
                    s = readShort(bis);
                    // stop at anything that is not a marker, at start of scan and at end of image
                    if ((s & 65280) != 65280 ||
                            s == -38 ||
                            s == -39)
                        break;

                    // The length field counts its own two bytes, so 2 is subtracted to get the
                    // payload size; a field of 18 leaves 16 bytes. A field of 1 gives -1,
                    // ByteBuffer.allocate then throws IllegalArgumentException, and parse returns
                    // null.
                    int segmentLength = readUnsignedShort(bis);
                    if (segmentLength == 0)
                        break;
                    segmentLength -= 2;

                    ByteBuffer bb = ByteBuffer.allocate(segmentLength);
                    // A single read call must fill the whole payload. A short read sets ok to
                    // false, which ends the loop and makes parse return null.
                    ok = bis.read(bb.array()) == segmentLength;
                    // APP1
                    if (ok && (s == -31)) {
                        // Little-endian order here only serves to read the mark; 18761 and 19789
                        // have equal bytes, so either order reads them the same.
                        bb.order(ByteOrder.LITTLE_ENDIAN);
                        byte[] exifTagBytes = new byte[6];
                        bb.get(exifTagBytes);
                        // The signature takes the first six payload bytes, so the TIFF header
                        // starts at payload offset 6. Every offset inside the TIFF data is
                        // relative to that point, hence the +6 on each position below.
                        if ("Exif\0\0".equals(new String(exifTagBytes, Encodings.DEFAULT_CHARSET))) {
                            short byteOrderMarker = bb.getShort();
                            switch (byteOrderMarker) {
                                case 18761: // "II"
                                    data.byteOrder = ByteOrder.LITTLE_ENDIAN;
                                    break;
                                case 19789: // "MM"
                                    data.byteOrder = ByteOrder.BIG_ENDIAN;
                                    break;
                                default:
                                    data.byteOrder = null;
                            }
                            if (data.byteOrder != null) {
                                bb.order(data.byteOrder);
                                short tiff42marker = bb.getShort();
                                if (tiff42marker == 42) {
                                    // For example, an ifdOffset of 8 puts IFD0 at payload position
                                    // 14.
                                    int ifdOffset = bb.getInt();
                                    bb.position(ifdOffset + 6);
                                    data.ifd0 = null;
                                    data.exifIfd = null;
                                    data.gpsIfd = null;
                                    data.interopIfd = null;
                                    // The values read back below are used as directory offsets. A
                                    // value not above 0, such as the initial -1, skips that
                                    // directory.
                                    nextIfdPointers = new HashMap<>();
                                    nextIfdPointers.put((short) -30871, -1);
                                    nextIfdPointers.put((short) -30683, -1);
                                    nextIfdPointers.put((short) -24571, -1);
                                    nextIfdPointers.put((short) -28036, -1);

                                    // Clearing the link to a following directory means only IFD0
                                    // and its sub-directories are carried over.
                                    data.ifd0 = ExifDirectory.readDirectory(bb, nextIfdPointers);
                                    if (data.ifd0.nextIfdOffset > 0) {
                                        data.ifd0.nextIfdOffset = 0;
                                    }

                                    ExifTag exifTag;
                                    // Entries 256 and 257 are removed from IFD0 and are not
                                    // carried into the output.
                                    exifTag = findEntry((short) 256, data.ifd0, false);
                                    if (exifTag != null) {
                                        data.ifd0.remove(exifTag);
                                    }
                                    exifTag = findEntry((short) 257, data.ifd0, false);
                                    if (exifTag != null) {
                                        data.ifd0.remove(exifTag);
                                    }

                                    int exifOffset = (int) nextIfdPointers.get((short) -30871);
                                    if (exifOffset > 0) {
                                        bb.position(exifOffset + 6);
                                        data.exifIfd = ExifDirectory.readDirectory(bb, nextIfdPointers);
                                    }
                                    int gpsOffset = (int) nextIfdPointers.get((short) -30683);
                                    if (gpsOffset > 0) {
                                        bb.position(gpsOffset + 6);
                                        data.gpsIfd = ExifDirectory.readDirectory(bb, nextIfdPointers);
                                    }
                                    int interopOffset = (int) nextIfdPointers.get((short) -24571);
                                    if (interopOffset > 0) {
                                        bb.position(interopOffset + 6);
                                        data.interopIfd = ExifDirectory.readDirectory(bb, nextIfdPointers);
                                    }
                                    // When a maker note pointer is present, its entry is removed
                                    // from IFD0 (the tag is in ifd0Tags), so the maker note is not
                                    // carried over.
                                    int interopMakerNote = (int) nextIfdPointers.get((short) -28036);
                                    if (interopMakerNote > 0) {
                                        data.removeEntry((short) -28036);
                                    }
                                    // A second Exif APP1 segment throws here, and the catch turns
                                    // that into a null result.
                                    if (exifFound) {
                                        throw new IllegalStateException("");
                                    }
                                    exifFound = true;
                                    // Clearing bb keeps the parsed Exif segment out of tags;
                                    // writeTo rebuilds it from the directories.
                                    bb = null;
                                }
                            }
                        }
                    }
                    // Other segments, including non-Exif APP1 ones, are kept only when their
                    // marker is in appMarkers; writeTo writes each kept buffer's whole backing
                    // array.
                    if (bb != null &&
                            (isKeptMarker(s))) {
                        data.tags.add(new TagPayload(s, (short) segmentLength, bb));
                    }
                }
            }

            // Without Exif data, the stream is rewound and decoded with inJustDecodeBounds, which
            // reads only the size. The result replaces data, so segments already collected in tags
            // are dropped.
            if (ok && !exifFound) {
                bis.reset();
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inPreferredConfig = Bitmap.Config.ARGB_8888;
                o.inScaled = false;
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(bis, null, o);
                data = fallbackData(new Date(), o.outWidth, o.outHeight);
            }
            bis.close();
            // success follows ok, so a truncated segment yields null even when Exif data was
            // parsed.
            success = ok;
        } catch (IOException | BufferUnderflowException | IllegalStateException |
                IllegalArgumentException e) {
            // unreadable image: no data
        }
        return success ? data : null;
    }

    /**
     * Builds data for an image without Exif. Tag 306 is set to dateTime and tag 274 to 1, both in
     * IFD0. Tags -24574 and -24573 are set to width and height; they live in the exif directory,
     * whose creation also adds the exif pointer entry to IFD0. Values are encoded in the default
     * little-endian order.
     */
    public static ExifData fallbackData(Date dateTime, int width, int height) {
        ExifData data = new ExifData();
        data.setDate((short) 306, dateTime);
        data.setInteger((short) 274, 1);
        byte[] bytes = "".getBytes(Encodings.DEFAULT_CHARSET);
        ExifTag exifTag = data.getEntry((short) -28672, true);
        if (exifTag != null && bytes != null && bytes.length > 0) {
            exifTag.type = 7;
            exifTag.count = bytes.length;
            exifTag.valueBytes = bytes;
        }
        data.setInteger((short) -24574, width);
        data.setInteger((short) -24573, height);
        return data;
    }

    /**
     * Any exception while opening the URI leaves is null, and parse then returns null. On the
     * normal path parse closes the stream through its buffered wrapper.
     */
    public static ExifData fromUri(ContentResolver cr, Uri uri) {
        InputStream is = null;
        try {
            is = cr.openInputStream(uri);
        } catch (Exception e) {
            // parse() returns null for a missing stream
        }
        return parse(is);
    }

    /**
     * Casting to char reads the 16 bits as unsigned; for example, a read of -2 becomes 65534.
     */
    private static int readUnsignedShort(InputStream stream) throws IOException {
        return (char) readShort(stream);
    }

    /**
     * Returns the directory that owns tagId, or null for an id in none of the sets; with create, a
     * missing directory is made first. For an exif or GPS tag, setInteger first stores a
     * placeholder 0 in the matching pointer entry, which in turn creates IFD0, so IFD0 holds a
     * pointer entry for that directory.
     */
    private final ExifDirectory getIfdFor(short tagId, boolean create) {
        ExifDirectory tagIfd = null;
        if (ifd0Tags.contains(tagId)) {
            if (create && ifd0 == null) {
                ifd0 = new ExifDirectory();
            }
            tagIfd = ifd0;
        } else if (exifTags.contains(tagId)) {
            if (create && exifIfd == null) {
                setInteger((short) -30871, 0);
                exifIfd = new ExifDirectory();
            }
            tagIfd = exifIfd;
        } else if (gpsTags.contains(tagId)) {
            if (create && gpsIfd == null) {
                setInteger((short) -30683, 0);
                gpsIfd = new ExifDirectory();
            }
            tagIfd = gpsIfd;
        }
        return tagIfd;
    }

    /**
     * Nulls are skipped and the result is unmodifiable, so the sets cannot change after class
     * initialisation. The arguments are boxed as Short, so contains only matches Short keys, which
     * is why isKeptMarker casts its int argument.
     */
    private static Set setOf(Object... o) {
        Set set = new HashSet<>();
        for (int i = 0; i < o.length; ++i) {
            Object item = o[i];
            if (item != null) {
                set.add(item);
            }
        }
        return DesugarCollections.unmodifiableSet(set);
    }

    /**
     * Reads two bytes big-endian, the order JPEG markers and lengths use; FF D8 gives -256 | 216 =
     * -40. A read that returns fewer than 2 bytes throws, even if more data would follow.
     */
    private static short readShort(InputStream stream) throws IOException {
        byte[] buffer = new byte[2];
        if (stream.read(buffer) == 2) {
            return (short) (buffer[0] << 8 | buffer[1] & 0xFF);
        }
        throw new IOException("");
    }

    /**
     * Writes the low 16 bits big-endian and drops any higher bits, so -40 comes out as FF D8.
     */
    private static void writeShort(OutputStream os, int value) throws IOException {
        os.write((value >> 8) & 0xFF);
        os.write(value & 0xFF);
    }

    /**
     * The cast matters because an int argument would box to Integer and never equal the Short
     * members; with it, -31 matches.
     */
    private static boolean isKeptMarker(int mar) {
        return appMarkers.contains((short) mar);
    }

    /**
     * Writes a 4-byte value at cursor and restores the position, so later directories keep
     * appending after it. A cursor of -1 (the initial map value) or one that runs past the
     * capacity returns false, and the caller then skips that directory.
     */
    private static boolean writeIntAt(ByteBuffer bb, int cursor, int value) {
        if (cursor < 0 || cursor + 4 > bb.capacity()) {
            return false;
        }
        int pos = bb.position();
        bb.position(cursor);
        bb.putInt(value);
        bb.position(pos);
        return true;
    }

    /**
     * A null dir always yields null. With create, a missing entry is added as an empty ExifTag
     * whose type, count and value the caller must fill.
     */
    private static final ExifTag findEntry(short tag, ExifDirectory dir, boolean create) {
        ExifTag oldTag = (dir != null) ? dir.getTag(tag) : null;
        if (dir != null && oldTag == null && create) {
            ExifTag tempTag = new ExifTag();
            tempTag.tag = tag;
            dir.add(tempTag);
            return tempTag;
        }
        return oldTag;
    }

    /**
     * With create, both the directory and the entry are made when missing.
     */
    public final ExifTag getEntry(short tagId, boolean create) {
        return findEntry(tagId, getIfdFor(tagId, create), create);
    }

    /**
     * Returns null when the tag is absent or when isRational rejects it.
     */
    public final Rational getRational(short tagId) {
        ExifTag tag = getEntry(tagId, false);
        if (tag != null) {
            ByteOrder bo = byteOrder;
            if (tag.isRational()) {
                return (Rational) ExifTag.parseValue(tag.valueBytes, tag.type, bo);
            }
        }
        return null;
    }

    /**
     * Decoding is delegated to ExifTag using the current byteOrder; an absent tag gives null.
     */
    public final Integer getInteger(short tagId) {
        ExifTag tag = getEntry(tagId, false);
        if (tag != null) {
            return tag.getIntValue(byteOrder);
        }
        return null;
    }

    public final String getString(short tagId) {
        ExifTag tag = getEntry(tagId, false);
        if (tag != null) {
            return tag.getStringValue();
        }
        return null;
    }

    public final Date getDate(short tagId) {
        ExifTag tag = getEntry(tagId, false);
        if (tag != null) {
            return tag.getDateValue();
        }
        return null;
    }

    /**
     * Writes a new JPEG to dest from the image in is. The order is FF D8; an APP1 segment with the
     * signature and a TIFF block built from the directories; each saved segment from tags; the
     * source's remaining segments up to start of scan, except kept types; then every remaining
     * byte unchanged. Returns false when is does not start with FF D8 or on an IOException.
     * Neither stream is closed.
     */
    public final boolean writeTo(InputStream is, OutputStream dest) {
        try {
            // start of image
            if (readShort(is) != -40) {
                return false;
            }
            writeShort(dest, -40);
            writeShort(dest, -31);
            ByteBuffer ifd0Bb = null;
            if (byteOrder != null && ifd0 != null) {
                // The TIFF block is built in a fixed 131072-byte buffer. Its header is the byte
                // order mark, 42 and offset 8; 8 is the header's own size, so IFD0 follows it
                // directly.
                ifd0Bb = ByteBuffer.allocate(131072);
                // The mark is written before order is set, and that makes no difference because
                // both marks have equal bytes.
                ifd0Bb.putShort((byteOrder == ByteOrder.LITTLE_ENDIAN) ? (short) 18761 : (short) 19789);
                ifd0Bb.order(byteOrder);
                ifd0Bb.putShort((short) 42);
                ifd0Bb.putInt(8);
                Map nextIfdPointers = new HashMap<Short, Integer>();
                nextIfdPointers.put((short) -30871, -1);
                nextIfdPointers.put((short) -30683, -1);
                nextIfdPointers.put((short) -24571, -1);
                nextIfdPointers.put((short) -28036, -1);
                // IFD0 is written first. Each sub-directory is then appended at the current
                // position, and that position is written into the pointer slot recorded for it in
                // nextIfdPointers. The GPS and interop directories get a null map, so they record
                // no further pointers.
                ifd0.writeDirectory(ifd0Bb, nextIfdPointers);
                if (exifIfd != null && writeIntAt(ifd0Bb, (int) nextIfdPointers.get((short) -30871), ifd0Bb.position())) {
                    exifIfd.writeDirectory(ifd0Bb, nextIfdPointers);
                }
                if (gpsIfd != null && writeIntAt(ifd0Bb, (int) nextIfdPointers.get((short) -30683), ifd0Bb.position())) {
                    gpsIfd.writeDirectory(ifd0Bb, null);
                }
                if (interopIfd != null && writeIntAt(ifd0Bb, (int) nextIfdPointers.get((short) -24571), ifd0Bb.position())) {
                    interopIfd.writeDirectory(ifd0Bb, null);
                }
            }
            // The length field covers itself (2 bytes), the six signature bytes and the TIFF
            // block; a 500-byte block gives 508.
            writeShort(dest, ifd0Bb.position() + 8);
            dest.write("Exif\0\0".getBytes(Encodings.DEFAULT_CHARSET));
            dest.write(ifd0Bb.array(), 0, ifd0Bb.position());

            Iterator tagIt = tags.iterator();
            while (tagIt.hasNext()) {
                TagPayload t = (TagPayload) tagIt.next();
                writeShort(dest, t.tagId);
                // type holds the payload length without the length field, so adding 2 restores the
                // original field. For example, a 40000-byte payload stored as the short -25536
                // gives -25534, which is written as the 16 bits of 40002.
                writeShort(dest, t.type + 2);
                dest.write(t.data.array());
            }
            byte[] writeBuffer = new byte[1024];
            while (true) {
                boolean ok = true;
                while (true) {
                    if (is.available() > 0) {
                        // Source segments of kept types are skipped because their copies,
                        // including the source's own Exif APP1, were already written from tags.
                        int marker = readShort(is);
                        if ((marker & 65280) == 65280 &&
                                marker != -38 &&
                                marker != -39) {
                            int segmentLength = readUnsignedShort(is);
                            if (isKeptMarker(marker)) {
                                // segments of kept types were already written above
                                long toSkip = segmentLength - 2;
                                // skip may stop short, as a buffered stream does at its buffer's end
                                for (long skipped; toSkip > 0 && (skipped = is.skip(toSkip)) > 0; ) {
                                    toSkip -= skipped;
                                }
                                if (toSkip == 0) {
                                    break;
                                }
                                ok = false;
                                continue;
                            }
                            writeShort(dest, marker);
                            writeShort(dest, segmentLength);
                            // Copies the payload in chunks of at most 1024 bytes; a read of 0 or
                            // -1 stops the copy with ok set to false.
                            int toCopy = segmentLength - 2;
                            while (ok && toCopy > 0) {
                                int read = is.read(writeBuffer, 0, Math.min(toCopy, writeBuffer.length));
                                ok = (read > 0);
                                if (ok) {
                                    dest.write(writeBuffer, 0, read);
                                    toCopy -= read;
                                }
                            }
                            continue;
                        }
                        // A non-marker word, start of scan or end of image is written back, and
                        // the rest of the stream is then copied unchanged.
                        writeShort(dest, marker);
                    }
                    // copy the rest of the image unchanged
                    for (int read; ok && (read = is.read(writeBuffer)) > 0; ) {
                        dest.write(writeBuffer, 0, read);
                    }
                    return ok;
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the backing array of the segment findExifSegment picks, or null when none matches.
     */
    final byte[] getExifSegmentBytes() {
        TagPayload exifSegment = findExifSegment();
        if (exifSegment != null) {
            return exifSegment.data.array();
        }
        return null;
    }

    /**
     * Decodes count elements from valueBytes in byteOrder, but only for tags that isRational
     * accepts. Element width follows type: 1 byte for 1 and 6 (signed, so FF gives -1), 2 bytes
     * for 3 and 8, 4 for 4 and 9, two 4-byte ints per element for 5 and 10, a float for 11 and a
     * double for 12. Type 2 yields one string up to the first zero byte. A count of 0 or an
     * unlisted type leaves the result null.
     */
    public final Rational[] getValues(short tagId) {
        Object[] arr = null;
        ExifTag tag = getEntry(tagId, false);
        if (tag != null) {
            ByteOrder bo = byteOrder;
            if (tag.isRational()) {
                byte[] bytes = tag.valueBytes;
                int type = tag.type;
                int count = tag.count;
                if (count > 0) {
                    switch (type) {
                        case 1:
                        case 6:
                            arr = new Integer[count];
                            ByteBuffer bb = ByteBuffer.wrap(bytes).order(bo);
                            for (int i = 0; i < count; ++i) {
                                arr[i] = Integer.valueOf(bb.get());
                            }
                            break;
                        case 2:
                            arr = new Object[1];
                            int len;
                            for (len = 0; bytes[len] != 0; len++) {
                            }
                            arr[0] = new String(bytes, 0, len);
                            break;
                        case 3:
                        case 8:
                            arr = new Integer[count];
                            ByteBuffer bb1 = ByteBuffer.wrap(bytes).order(bo);
                            for (int i = 0; i < count; ++i) {
                                arr[i] = Integer.valueOf(bb1.getShort());
                            }
                            break;
                        case 4:
                        case 9:
                            arr = new Integer[count];
                            ByteBuffer bb2 = ByteBuffer.wrap(bytes).order(bo);
                            for (int i = 0; i < count; ++i) {
                                arr[i] = bb2.getInt();
                            }
                            break;
                        case 5:
                        case 10:
                            arr = new Rational[count];
                            ByteBuffer bb3 = ByteBuffer.wrap(bytes).order(bo);
                            for (int i = 0; i < count; ++i) {
                                arr[i] = new Rational(bb3.getInt(), bb3.getInt());
                            }
                            break;
                        case 11:
                            arr = new Float[count];
                            ByteBuffer fb = ByteBuffer.wrap(bytes).order(bo);
                            for (int i = 0; i < count; ++i) {
                                arr[i] = fb.getFloat();
                            }
                            break;
                        case 12:
                            arr = new Double[count];
                            ByteBuffer db = ByteBuffer.wrap(bytes).order(bo);
                            for (int i = 0; i < count; ++i) {
                                arr[i] = db.getDouble();
                            }
                            break;
                    }
                }
            }
        }
        return (Rational[]) arr;
    }

    /**
     * Scans the saved segments in file order and returns the first APP1 whose stored length
     * exceeds 29 and whose first 29 bytes pass the prefix comparison.
     */
    final TagPayload findExifSegment() {
        Iterator tagIterator = tags.iterator();
        while (tagIterator.hasNext()) {
            TagPayload t = (TagPayload) tagIterator.next();
            if (t.tagId == -31 && t.type > 29) {
                byte[] data = t.data.array();
                if (("".compareTo(new String(data, 0, 29, Encodings.DEFAULT_CHARSET)) == 0)) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Does nothing when the tag has no directory or no entry; it never creates either.
     */
    public final void removeEntry(short tag) {
        ExifDirectory dir = getIfdFor(tag, false);
        if (dir != null) {
            ExifTag theTag = dir.getTag(tag);
            if (theTag != null) {
                dir.remove(theTag);
            }
        }
    }

    /**
     * Stores the date as type 2 text formatted by EXIF_DATE_FORMAT in the platform default
     * charset. count is the byte length, and no zero terminator is added, unlike setString.
     */
    public final void setDate(short tag, Date date) {
        ExifTag tempTag = getEntry(tag, true);
        if (tempTag != null) {
            tempTag.type = 2;
            tempTag.valueBytes = ExifTag.EXIF_DATE_FORMAT.format(date).getBytes();
            tempTag.count = (tempTag.valueBytes).length;
        }
    }

    /**
     * Creates the directory and entry if needed, then has setIntValue encode the value with a
     * width of 4 in byteOrder. Ids in no tag set are ignored.
     */
    public final void setInteger(short tag, Integer value) {
        ByteOrder bo = byteOrder;
        ExifTag tempTag = getEntry(tag, true);
        if (tempTag != null) {
            tempTag.setIntValue(value, 4, bo);
        }
    }

    /**
     * Stores one type 5 value: numerator, then denominator, as 4-byte ints in byteOrder. The value
     * array is reused when it already holds 8 bytes.
     */
    public final void setRational(short tag, Rational value) {
        ByteOrder bo = byteOrder;
        ExifTag tempTag = getEntry(tag, true);
        if (tempTag != null) {
            tempTag.type = 5;
            tempTag.count = 1;
            if ((tempTag.valueBytes == null) || (tempTag.valueBytes.length != 8)) {
                tempTag.valueBytes = new byte[8];
            }
            ByteBuffer bb = ByteBuffer.wrap(tempTag.valueBytes).order(bo);
            bb.putInt(value.numerator);
            bb.putInt(value.denominator);
        }
    }

    /**
     * Sizes the value at 8 bytes per element, and count covers all elements. Writing stops at the
     * first null element, so later slots keep their old bytes, or zeros when the array was newly
     * allocated.
     */
    public final void setRationals(short tag, Rational[] value) {
        ByteOrder bo = byteOrder;
        ExifTag tempTag = getEntry(tag, true);
        if (tempTag != null) {
            tempTag.type = 5;
            tempTag.count = value.length;
            if ((tempTag.valueBytes == null) || (tempTag.valueBytes.length != (8 * value.length))) {
                tempTag.valueBytes = new byte[8 * value.length];
            }
            ByteBuffer bb = ByteBuffer.wrap(tempTag.valueBytes).order(bo);
            int i = 0;
            while (i < value.length && value[i] != null) {
                bb.putInt(value[i].numerator);
                bb.putInt(value[i].denominator);
                ++i;
            }
        }
    }

    /**
     * Adds a zero terminator and pads to at least 4 bytes: "ab" needs 3 bytes and gets 4, while
     * "hello" gets 6. count is the padded length, and the bytes use the platform default charset.
     */
    public final void setString(short tag, String value) {
        ExifTag tempTag = getEntry(tag, true);
        if (tempTag != null) {
            tempTag.type = 2;
            byte[] bytes = value.getBytes();
            tempTag.valueBytes = new byte[Math.max(bytes.length + 1, 4)];
            System.arraycopy(bytes, 0, tempTag.valueBytes, 0, bytes.length);
            tempTag.count = (tempTag.valueBytes.length);
        }
    }

    /**
     * Has an effect only for a non-empty value when findExifSegment finds a segment. That
     * segment's payload is replaced by a new buffer of 29 plus the value's length, and type is set
     * to the buffer's capacity so writeTo writes a matching length field.
     */
    final void setSoftware(String newValue) {
        if (newValue != null && !newValue.isEmpty()) {
            if (newValue.startsWith("")) {
                newValue = newValue.replaceFirst("", "");
            }
            TagPayload exifSegment = findExifSegment();
            if (exifSegment != null) {
                exifSegment.data = ByteBuffer.allocate(newValue.length() + 29);
                exifSegment.data.put("".getBytes(Encodings.DEFAULT_CHARSET));
                exifSegment.data.put(newValue.getBytes(Encodings.DEFAULT_CHARSET));
                exifSegment.type = (short) exifSegment.data.capacity();
            }
        }
    }

}
