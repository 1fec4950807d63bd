package unnamed;

import android.net.Uri;

import com.google.android.libraries.snapseed.core.NativeProtoPacker;

import java.io.IOException;
import java.util.List;

public final class ShareLinkUtils {
  public static final int DEFAULT_FLAGS = 0;

  /** The pair of strings defining the common alphabet. */
  private static final String[] ALPHABET_PAIRS = new String[]{"+/=", "-_."};

  /**
   * Translates between normal Base64 and the URL-safe Base64 variant replacing the standard alphabet.
   *
   * @param decode indicates which of two Base64 implementations the input string is in.
   * 
   * @throws NullPointerException if base64 is null.
   */
  public static String translateBase64(String base64, boolean decode) {
    StringBuilder sb = new StringBuilder(base64.length());
    int idx = decode ? 0 : 1;
    for (int i = 0; i < base64.length(); i++) {
      char ch = base64.charAt(i);
      int newIdx = ALPHABET_PAIRS[idx].indexOf(ch);
      sb.append(newIdx >= 0 ? ALPHABET_PAIRS[1 - idx].charAt(newIdx) : ch);
    }
    return sb.toString();
  }

  /**
   * Tests whether a URI has the scheme, host, path and query parameter of a share link.
   */
  public static boolean isShareUri(Uri uri) {
    return "https".equals(uri.getScheme()) && "photo-looks.example".equals(uri.getAuthority())
        && "/qr".equals(uri.getPath()) && uri.getQueryParameter("l") != null;
  }

  /**
   * Returns the packed representation of the list of filter parameters that does not contain
   * unsupported filter types, or null if none remain or writing fails.
   */
  public static byte[] encodeFilters(List filters) {
    filters = FilterTypeUtils.filterSupported(filters);
    if (!filters.isEmpty()) {
      byte[] xmp = NativeProtoPacker.packEditList(filters); // Serialize
      enh buffer = new enh();
      eno gzip = new eno(buffer);
      try {
        enh input = new enh();
        input.M(xmp);
        gzip.cN(input, xmp.length);
        gzip.close();
        return buffer.w();
      } catch (IOException e) {
      }
    }
    return null;
  }
}
