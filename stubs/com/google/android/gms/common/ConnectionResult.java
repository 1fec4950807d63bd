// Stands in for Play services' ConnectionResult: the outcome code of a connection attempt
// (4 = sign-in required).
package com.google.android.gms.common;

public final class ConnectionResult {
    public final int statusCode;

    public ConnectionResult(int statusCode) {
        this.statusCode = statusCode;
    }
}
