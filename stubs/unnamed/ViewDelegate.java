// Stands in for the support library's AccessibilityDelegateCompat under its rewritten name
// (android.support.v4.view.AccessibilityDelegateCompat): the default accessibility behaviour.
package unnamed;

import android.support.v4.view.AccessibilityDelegateCompat;

public class ViewDelegate extends AccessibilityDelegateCompat {
}
