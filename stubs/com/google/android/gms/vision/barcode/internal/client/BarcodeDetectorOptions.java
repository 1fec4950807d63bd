// Stands in for Play services vision's barcode detector options parcel.
package com.google.android.gms.vision.barcode.internal.client;

/** Options of a barcode detector: a holds the barcode formats to read (256 is QR code). */
public final class BarcodeDetectorOptions {
    public int a;
}
