/*
 * Fills a PhotoInfoProto builder with facts about one image: a timestamp, an age in days from the
 * EXIF date, a fixed source type, a file type taken from the MIME subtype and a size class from
 * the pixel count. Each write makes the builder's message mutable first, then sets a value and its
 * matching presence bit in bitField0. Without a metadata bundle, type and size fall back to the
 * defaults.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Provides a factory for building a {@link PhotoInfoProto}.
 */
public final class PhotoInfoBuilder {

  public static final int DEFAULT_VALUE = 0;

  private static final MegapixelSize DEFAULT_SIZE = MegapixelSize.SIZE_00MP;

  private static final ImageType DEFAULT_TYPE = ImageType.TYPE_OTHER;

  /**
   * Lower pixel-count bounds mapped to megapixel classes; SparseArray keeps its keys sorted, and
   * the scan in buildPhotoInfo depends on that ascending order.
   */
  private static final SparseArray SIZE_THRESHOLDS;

  /**
   * Lower-case extensions or MIME subtypes mapped to image types, with several aliases sharing one
   * type, such as nef and nrw.
   */
  private static final Map TYPE_BY_EXTENSION;

  static {
    SIZE_THRESHOLDS = new SparseArray();
    SIZE_THRESHOLDS.append(DEFAULT_VALUE, MegapixelSize.SIZE_00MP);
    SIZE_THRESHOLDS.append(1_000_000, MegapixelSize.SIZE_02MP);
    SIZE_THRESHOLDS.append(3_000_000, MegapixelSize.SIZE_04MP);
    SIZE_THRESHOLDS.append(5_000_000, MegapixelSize.SIZE_06MP);
    SIZE_THRESHOLDS.append(7_000_000, MegapixelSize.SIZE_08MP);
    SIZE_THRESHOLDS.append(9_000_000, MegapixelSize.SIZE_10MP);
    SIZE_THRESHOLDS.append(11_000_000, MegapixelSize.SIZE_12MP);
    SIZE_THRESHOLDS.append(15_000_000, MegapixelSize.SIZE_16MP);
    SIZE_THRESHOLDS.append(17_000_000, MegapixelSize.SIZE_18MP);
    SIZE_THRESHOLDS.append(19_000_000, MegapixelSize.SIZE_20MP);
    SIZE_THRESHOLDS.append(23_000_000, MegapixelSize.SIZE_24MP);
    SIZE_THRESHOLDS.append(35_000_000, MegapixelSize.SIZE_36MP);
    SIZE_THRESHOLDS.append(47_000_000, MegapixelSize.SIZE_48MP);
    SIZE_THRESHOLDS.append(79_000_000, MegapixelSize.SIZE_80MP);

    TYPE_BY_EXTENSION = new HashMap();
    TYPE_BY_EXTENSION.put("jpeg", ImageType.TYPE_JPG);
    TYPE_BY_EXTENSION.put("jpg", ImageType.TYPE_JPG);
    TYPE_BY_EXTENSION.put("tiff", ImageType.TYPE_TIFF);
    TYPE_BY_EXTENSION.put("tif", ImageType.TYPE_TIFF);
    TYPE_BY_EXTENSION.put("png", ImageType.TYPE_PNG);
    TYPE_BY_EXTENSION.put("raw", ImageType.TYPE_RAW_OTHER);
    TYPE_BY_EXTENSION.put("arw", ImageType.TYPE_RAW_ARW);
    TYPE_BY_EXTENSION.put("cr2", ImageType.TYPE_RAW_CR2);
    TYPE_BY_EXTENSION.put("dng", ImageType.TYPE_RAW_DNG);
    TYPE_BY_EXTENSION.put("nef", ImageType.TYPE_RAW_NEF);
    TYPE_BY_EXTENSION.put("nrw", ImageType.TYPE_RAW_NEF);
    TYPE_BY_EXTENSION.put("orf", ImageType.TYPE_RAW_ORF);
    TYPE_BY_EXTENSION.put("raf", ImageType.TYPE_RAW_RAF);
    TYPE_BY_EXTENSION.put("rw2", ImageType.TYPE_RAW_RW2);
  }

  /**
   * Builds the photo info for an image.
   *
   * @param context The current context.
   * @param photoLocator The locator for the photo.
   * @param displayDimensions Metadata about the source image, may be null.
   * @param photoSourceTimestamp The timestamp to use.
   * @return a builder for a {@link PhotoInfoProto}.
   */
  public static dhs buildPhotoInfo(final Context context, Uri photoLocator,
      Bundle displayDimensions, long photoSourceTimestamp) {
    // A null result skips the age computation, so the age keeps its placeholder.
    ExifData exifData = ExifData.fromUri(context.getContentResolver(), photoLocator);
    dhs builder = PhotoInfoProto.DEFAULT_INSTANCE.newBuilder();
    // The builder's message may still be shared with the default instance, so it is copied before
    // any field is written; the same check comes before every later write.
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    PhotoInfoProto photoInfo = (PhotoInfoProto) builder.instance;
    photoInfo.bitField0 |= 0x80;
    // The long timestamp is narrowed to int, which keeps only its low 32 bits.
    photoInfo.timestamp = (int) photoSourceTimestamp;
    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    photoInfo = (PhotoInfoProto) builder.instance;
    photoInfo.bitField0 |= 4;
    // -1 stands for an unknown age and remains unless a usable EXIF date is found below.
    photoInfo.ageDays = -1;
    if (exifData != null) {
      long now = new Date().getTime();
      // 306 is the EXIF DateTime tag.
      Date dateTaken = exifData.getDate((short) 306);
      // A date of exactly zero milliseconds counts as missing.
      if (dateTaken != null && dateTaken.getTime() != 0) {
        long ageInMillis = now - dateTaken.getTime();
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        photoInfo = (PhotoInfoProto) builder.instance;
        photoInfo.bitField0 |= 4;
        // Whole days, truncated toward zero: 36 hours ago gives 1, and a date more than a day in
        // the future gives a negative value.
        photoInfo.ageDays = (int) (ageInMillis / (1000L * 60 * 60 * 24));
      }
    }

    if (!builder.instance.isMutable()) {
      builder.copyOnWrite();
    }
    photoInfo = (PhotoInfoProto) builder.instance;
    // The same source type is written for every image.
    photoInfo.sourceType = 5;
    photoInfo.bitField0 |= 0x40;
    if (displayDimensions != null) {
      String mimeType = displayDimensions.getString("mime_type");
      ImageType type;
      if (mimeType == null) {
        type = DEFAULT_TYPE;
      } else {
        // For example, image/JPEG becomes jpeg and maps to TYPE_JPG, while image/heic has no entry
        // and falls back to TYPE_OTHER.
        String typeExtension =
            mimeType.toLowerCase(Locale.getDefault()).replace("image/", "");
        type = (ImageType) TYPE_BY_EXTENSION.get(typeExtension);
        if (type == null) {
          type = DEFAULT_TYPE;
        }
      }
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      photoInfo = (PhotoInfoProto) builder.instance;
      photoInfo.type = type.number;
      photoInfo.bitField0 |= 0x10;

      // A missing width or height key reads as 0, which gives the smallest class; a product above
      // Integer.MAX_VALUE wraps, and a negative result also lands in the smallest class.
      int totalPixels = displayDimensions.getInt("source_image_width")
          * displayDimensions.getInt("source_image_height");
      // Counts at or above the last bound find no larger bound and keep this largest class.
      MegapixelSize sizeClass = MegapixelSize.SIZE_80MP;
      // Finds the first bound above the count and takes the class one below it; 4000x3000 =
      // 12,000,000 is under 15,000,000 at index 7, so index 6, SIZE_12MP, is chosen, and 2,500,000
      // gives SIZE_02MP.
      for (int i = 1; i < SIZE_THRESHOLDS.size(); i++) {
        int threshold = SIZE_THRESHOLDS.keyAt(i);
        if (totalPixels < threshold) {
          sizeClass = (MegapixelSize) SIZE_THRESHOLDS.valueAt(i - 1);
          break;
        }
      }
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      photoInfo = (PhotoInfoProto) builder.instance;
      photoInfo.megapixelSize = sizeClass.number;
      photoInfo.bitField0 |= 0x20;
    } else {
      // With no bundle, TYPE_OTHER and SIZE_00MP are written explicitly, so both presence bits are
      // set on either branch.
      ImageType type = DEFAULT_TYPE;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      photoInfo = (PhotoInfoProto) builder.instance;
      photoInfo.type = type.number;
      photoInfo.bitField0 |= 0x10;
      MegapixelSize sizeClass = DEFAULT_SIZE;
      if (!builder.instance.isMutable()) {
        builder.copyOnWrite();
      }
      photoInfo = (PhotoInfoProto) builder.instance;
      photoInfo.megapixelSize = sizeClass.number;
      photoInfo.bitField0 |= 0x20;
    }
    // The builder is returned without build, so callers can still set more fields.
    return builder;
  }

}
