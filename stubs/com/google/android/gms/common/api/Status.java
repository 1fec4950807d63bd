// Stand-in for the result status of Play services calls.
package com.google.android.gms.common.api;

/** Result status of a Play services call. */
public final class Status {
    /** A request that was canceled (status code 16). */
    public static final Status e = new Status(16);
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }
}
