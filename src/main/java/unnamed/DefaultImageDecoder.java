/*
 * Decodes an image from a content URI into an ARGB_8888 bitmap, gathering its size, MIME type and
 * selected EXIF values into a Bundle of extras, and can also read just an image's bounds without
 * decoding pixels. resolveSource reads source_uri and the pixel cap from the incoming extras. It
 * tries ImageLoader first with the EXIF orientation, falls back to a sampled BitmapHelper decode,
 * and returns a new DecodedImage that also carries the caller's cap and initial size. loadImage
 * builds a bitmap-free DecodedImage whose extras hold exactly the two keys resolveSource reads,
 * plus the orientation-adjusted size and MIME type.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.libraries.snapseed.imageio.ImageLoader;
import com.google.android.libraries.snapseed.util.BitmapHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class DefaultImageDecoder implements ImageLoader2 {

  @Override
  public Bundle getMetadata(Context context) {
    return null;
  }

  @Override
  public DecodedImage resolveSource(Context context, DecodedImage decodedImage)
    throws ActionException {
    // Missing arguments end the call with ActionException rather than a null result.
    if (context == null || decodedImage == null) {
      throw new ActionException();
    }

    // The extras are cast to Bundle, so callers must pass a Bundle-backed DecodedImage; the
    // incoming cap and size are captured now because they are copied onto the result's extras at
    // the end.
    int maxPixelCount =
      ((Bundle) decodedImage.extras).getInt("image_max_pixel_count", Integer.MAX_VALUE);
    int initialWidth = decodedImage.getWidth();
    int initialHeight = decodedImage.getHeight();

    String sourceUri = ((Bundle) decodedImage.extras).getString("source_uri");
    ContentResolver resolver = context.getContentResolver();

    Bitmap bitmap = null;
    DecodedImage resolved = null;

    Uri uri = Uri.parse(sourceUri);
    if (uri != null) {
      // EXIF is read through its own resolver query, separate from the pixel stream; a null result
      // leaves orientation at 1 and the metadata bundle empty.
      ExifData exif = ExifData.fromUri(resolver, uri);
      Bundle extras = new Bundle();
      StreamSource streamSource = new UriStreamSource(resolver, uri);

      // The value of tag 274 is passed to ImageLoader as the orientation; without EXIF or that tag
      // it defaults to 1.
      Integer orientationInt = exif != null
        ? exif.getInteger((short) 274)
        : null;
      int orientation = orientationInt != null
        ? orientationInt.intValue()
        : 1;

      // On the first path, ImageLoader decodes with the orientation and pixel cap and exposes its
      // originalWidth and originalHeight. These are stored only when it returned a bitmap, and the
      // MIME type is recorded as image/jpeg whatever the stream held.
      try {
        InputStream is = streamSource.openStream();
        if (is != null) {
          ImageLoader imageLoader = new ImageLoader();
          try {
            bitmap = imageLoader.load(is, orientation, maxPixelCount);

            if (bitmap != null) {
              extras.putInt("source_image_width", imageLoader.originalWidth);
              extras.putInt("source_image_height", imageLoader.originalHeight);
              extras.putString("mime_type", "image/jpeg");
            }
          } finally {
            try {
              is.close();
            } catch (IOException | IllegalStateException | SecurityException e) {
              // The decoded bitmap is kept even when closing the stream fails.
            }
          }
        }
      } catch (IOException | IllegalStateException | SecurityException e) {
        // Falls back to BitmapHelper below.
      }

      // Reached when the stream could not be opened, ImageLoader returned null, or a caught
      // exception occurred; BitmapHelper re-reads the same StreamSource and is handed the same
      // extras bundle.
      if (bitmap == null) {
        bitmap = BitmapHelper.decodeSampled(streamSource, maxPixelCount, extras);
      }

      // Any bitmap not already in ARGB_8888 is copied to ARGB_8888 before it is wrapped.
      if (bitmap != null && bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
        bitmap = BitmapHelper.copyAsArgb8888(bitmap);
      }

      // EXIF values go into a separate bundle keyed by the tag number in lowercase hex, so a
      // negative short tag yields an eight-digit key, e.g. -28669 becomes "ffff9003". Dates are
      // stored as Serializable, integers and rationals as their strings, and rational arrays
      // joined by ExifHelper.joinRationals.
      if (bitmap != null) {
        Bundle metadataExif = new Bundle();
        int tagLight = ExifHelper.NONE;

        if (exif != null) {
          String s = exif.getString((short) 271);
          if (s != null) {
            metadataExif.putString(Integer.toHexString(271), s);
          }

          s = exif.getString((short) 272);
          if (s != null) {
            metadataExif.putString(Integer.toHexString(272), s);
          }

          Date d = exif.getDate((short) -28669);
          if (d != null) {
            metadataExif.putSerializable(Integer.toHexString(-28669), d);
          }

          d = exif.getDate((short) -28668);
          if (d != null) {
            metadataExif.putSerializable(Integer.toHexString(-28668), d);
          }

          Integer intVal = exif.getInteger((short) -30670);
          if (intVal != null) {
            metadataExif.putString(Integer.toHexString(-30670), intVal.toString());
          }

          // This tag is read as a raw entry decoded with the EXIF byte order, then narrowed to
          // short, so only its low 16 bits reach the stored string.
          ExifTag tag = exif.getEntry((short) -30681, false);
          Short shortVal = tag != null
            ? Short.valueOf(tag.getIntValue(exif.byteOrder).shortValue())
            : null;
          if (shortVal != null) {
            metadataExif.putString(Integer.toHexString(-30681), shortVal.toString());
          }

          Rational r = exif.getRational((short) -28150);
          if (r != null) {
            metadataExif.putString(Integer.toHexString(-28150), r.toString());
          }

          r = exif.getRational((short) -32102);
          if (r != null) {
            metadataExif.putString(Integer.toHexString(-32102), r.toString());
          }

          r = exif.getRational((short) -32099);
          if (r != null) {
            metadataExif.putString(Integer.toHexString(-32099), r.toString());
          }

          d = exif.getDate((short) 306);
          if (d != null) {
            metadataExif.putSerializable(Integer.toHexString(306), d);
          }

          Rational[] rationals = exif.getValues((short) 2);
          if (rationals != null) {
            metadataExif.putString(
              Integer.toHexString(2),
              ExifHelper.joinRationals(rationals)
            );
          }

          s = exif.getString((short) 1);
          if (s != null) {
            metadataExif.putString(Integer.toHexString(1), s);
          }

          rationals = exif.getValues((short) 4);
          if (rationals != null) {
            metadataExif.putString(
              Integer.toHexString(4),
              ExifHelper.joinRationals(rationals)
            );
          }

          s = exif.getString((short) 3);
          if (s != null) {
            metadataExif.putString(Integer.toHexString(3), s);
          }

          r = exif.getRational((short) 6);
          if (r != null) {
            metadataExif.putString(Integer.toHexString(6), r.toString());
          }

          s = exif.getString((short) 5);
          if (s != null) {
            metadataExif.putString(Integer.toHexString(5), s);
          }
        }

        extras.putString("source_uri", uri.toString());
        // An empty EXIF bundle is stored as null, so consumers see either null or a bundle with at
        // least one key.
        extras.putBundle("metadata", !metadataExif.isEmpty() ? metadataExif : null);

        resolved = new DecodedImage(bitmap, extras);
      }
    }

    // Null here means neither decoder produced a bitmap.
    if (resolved == null) {
      throw new ActionException();
    }

    // The request's pixel cap and initial width and height are written beside the decoded values
    // so the result keeps both.
    Object resolvedExtras = resolved.extras;
    if (resolvedExtras != null) {
      ((Bundle) resolvedExtras).putInt("image_max_pixel_count", maxPixelCount);
      ((Bundle) resolved.extras).putInt("initial_width", initialWidth);
      ((Bundle) resolved.extras).putInt("initial_height", initialHeight);
    }

    return resolved;
  }

  @Override
  public DecodedImage loadImage(Context context, Uri sourceUri, int maxPixelCount)
    throws ActionException {
    // Unlike resolveSource, missing arguments return null instead of throwing.
    if (context == null || sourceUri == null) {
      return null;
    }

    Bundle extras = new Bundle();
    extras.putString("source_uri", sourceUri.toString());

    try {
      InputStream is = context.getContentResolver().openInputStream(sourceUri);
      if (is == null) {
        throw new ActionException();
      }

      // Only bounds are decoded: inJustDecodeBounds fills outWidth, outHeight and outMimeType
      // without allocating pixels, and inScaled false keeps density scaling out of those numbers.
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inScaled = false;
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(is, null, options);
      is.close();

      // Non-positive bounds mean the stream did not decode as an image.
      if (options.outWidth <= 0 || options.outHeight <= 0) {
        throw new ActionException();
      }

      Point sizeInfo = new Point(options.outWidth, options.outHeight);

      ExifData exif = ExifData.fromUri(context.getContentResolver(), sourceUri);
      int inSampleSize = ExifHelper.NONE;
      if (exif != null) {
        Integer orientation = exif.getInteger((short) 274);
        if (orientation != null) {
          // Orientations 5 to 8 are rotated by 90 degrees, so width and height swap.
          if (orientation.intValue() == 6
            || orientation.intValue() == 8
            || orientation.intValue() == 7
            || orientation.intValue() == 5) {
            // Example: stored bounds 4000x3000 with orientation 6 are reported as a 3000x4000
            // source.
            sizeInfo = new Point(sizeInfo.y, sizeInfo.x);
          } else {
            sizeInfo = new Point(sizeInfo.x, sizeInfo.y);
          }
        }
      }

      extras.putInt("source_image_width", sizeInfo.x);
      extras.putInt("source_image_height", sizeInfo.y);
      extras.putString("mime_type", options.outMimeType);
    } catch (NullPointerException | IOException | SecurityException e) {
      // Each caught failure becomes ActionException; ActionExceptions thrown inside the try pass
      // through unchanged.
      throw new ActionException();
    }

    extras.putInt("image_max_pixel_count", maxPixelCount);
    // The returned image has extras only, no bitmap.
    return new DecodedImage(extras);
  }
}
