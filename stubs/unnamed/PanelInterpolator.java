// Stands in for the support library's FastOutSlowInInterpolator under a rewritten name (panel
// slide animations).
package unnamed;

import android.support.v4.view.animation.FastOutSlowInInterpolator;

public final class PanelInterpolator extends FastOutSlowInInterpolator {}
