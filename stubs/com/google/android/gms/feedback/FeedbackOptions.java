// Stands in for Play services' feedback report options (com.google.android.gms.feedback), as the
// code fills them field by field: the stand-in client only reads the screenshot, the edits
// attachment and the report id.
package com.google.android.gms.feedback;

import android.app.ApplicationErrorReport;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.util.List;

public class FeedbackOptions {
    public final ApplicationErrorReport errorReport;
    public Object a;
    public Bundle b;
    public Object c;
    public Object e;
    public Object f;
    /** File attachments. */
    public List h;
    public boolean i;
    public Object j;
    public Object k;
    public boolean l;
    /** Screenshot, or null. */
    public Bitmap m;
    /** Report id. */
    public String n;
    public boolean o;
    public long p;
    public boolean q;
    public Object r;
    public Object s;
    /** Text attachment (a holder whose owner is the text), or null. */
    public Object t;

    public FeedbackOptions(ApplicationErrorReport errorReport) {
        this.errorReport = errorReport;
    }
}
