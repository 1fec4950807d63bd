/*
 * Java front end to a native library. The static block loads the library once when the class
 * initializes. Static natives answer queries that need no instance, such as version numbers,
 * temperature ranges and resource URLs. Instance natives act on one native instance, whose handle
 * is passed to the constructor. Java wrappers turn native failures into RawSupportException:
 * getVersionNumber checks a -1 sentinel, and getMetadataEntryValue calls checkError after its
 * native call.
 */
package com.google.photos.editing.raw.android.libraries.rawsupport.jni;

import com.google.photos.editing.raw.android.libraries.rawsupport.RawSupportStream;

import unnamed.RawSupportException;

/**
 * Provides access to the native RawSupport library. The methods are implemented on the C++ side
 * and exported to Java.
 */
public class RawSupportJni {
  static {
    // Loading happens once, at class initialization; an UnsatisfiedLinkError is caught rather than
    // rethrown, and control passes to the native verification method.
    try {
      System.loadLibrary("snapseed_native");
    } catch (UnsatisfiedLinkError e) {
      verifyLibraryHasBeenLoadedProperly();
    }
  }

  /**
   * checkError treats any nonzero errorCode as a failure and puts errorMessage into the exception
   * text; the constructor starts them at zero and empty.
   */
  private int errorCode;
  private String errorMessage;
  private final long rawSupportJniHandle;

  /**
   * Constructor.
   * @param rawSupportJniHandle The native instance handle.
   */
  public RawSupportJni(long rawSupportJniHandle) {
    this.errorCode = 0;
    this.errorMessage = "";
    this.rawSupportJniHandle = rawSupportJniHandle;
  }

  public static int getVersionNumber(byte[] contentBuffer) throws RawSupportException {
    int versionNumber = getVersionNumberFromContentJni(contentBuffer);
    // Only -1 is treated as invalid; any other value, including other negatives, is returned
    // unchanged.
    if (versionNumber == -1) {
      throw new RawSupportException("Invalid version number!");
    }

    return versionNumber;
  }

  public final String getMetadataEntryValue(String key) throws RawSupportException {
    String metadataEntryValue = getMetadataEntryValueJni(key);
    // This runs after the native call so that an error recorded by that call is seen; on error the
    // fetched value is discarded and an exception is thrown instead.
    checkError("getMetadataEntryValueJni");
    return metadataEntryValue;
  }

  /**
   * Checks whether the native side has reported an error code. If so, a RawSupportException
   * carrying the error message and code is thrown.
   */
  public final void checkError(String methodName) throws RawSupportException {
    if (errorCode != 0) {
      // For example, getMetadataEntryValueJni with code 3 and message "bad key" produces
      // "getMetadataEntryValueJni failed. Error message: bad key. Error code: 3."
      throw new RawSupportException(
          String.format("%s failed. Error message: %s. Error code: %d.",
              methodName, errorMessage, errorCode));
    }
  }

  public static native float getInvalidTemperatureTintValueJni();

  public static native float getTemperatureMinValueJni();
  public static native float getTemperatureMaxValueJni();

  public static native float getTemperatureExpRangeToLinearRangeJni(
      float temperatureValue,
      float temperatureMinExp,
      float temperatureMaxExp,
      float temperatureMinLinear,
      float temperatureMidLinear,
      float temperatureHalfMidLinear,
      float temperatureMaxLinear);

  public static native float getTemperatureLinearRangeToExpRangeJni(
      float temperatureValue,
      float temperatureMinExp,
      float temperatureMaxExp,
      float temperatureMinLinear,
      float temperatureMidLinear,
      float temperatureHalfMidLinear,
      float temperatureMaxLinear);

  public static native String getResourceUrlJni(
      String resourcesDirectory, String resourceArchiveFileName, int versionNumber);

  private static native void verifyLibraryHasBeenLoadedProperly();

  private native String getMetadataEntryValueJni(String key);

  private static native int getVersionNumberFromContentJni(byte[] contentBuffer);

  public static native String getVersionUrlJni(
      String cacheDirectory, String baseVersionUrlFileName);

  /**
   * Receives a RawSupportStream, whose read(offset, ByteBuffer) and getLength give offset-based
   * reads over a sequential InputStream.
   */
  public static native boolean isRawJni(RawSupportStream stream);

  // Returns true if the device on which the app is running has OpenGL support for 16 bits
  // textures, false otherwise.
  public static native boolean hasDeviceOpenGL16BitSupportJni();

  public static native boolean isProfileValidJni(byte[] raw, byte[] embedded);

  public static native long createRawSupportJniHandleJni(RawSupportStream rawStream, String filePath);

  public native void openStreamJni();
  public native void destroyRawSupportJniHandleJni();
  public native int getRenderedImageWidthJni();
  public native int getRenderedImageHeightJni();
  public native String getCmlPackageNameJni();
  public native String getColorPackageNameJni();
  public native String getLensPackageNameJni();
  public native String getLensTablePackageNameJni();
  public native String getNoisePackageNameJni();

  public native float getDefaultTemperatureJni();
  public native float getDefaultTintJni();
}
