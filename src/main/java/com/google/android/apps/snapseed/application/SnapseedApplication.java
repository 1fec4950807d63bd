/*
 * Application class whose behaviour comes entirely from its base class.
 */
package com.google.android.apps.snapseed.application;

import unnamed.SnapseedAppBase;

public class SnapseedApplication extends SnapseedAppBase {
}
