// Stand-in for the optional hook of the analytics library run when the edit screen is created.
package unnamed;

/** Optional hook run when an activity is created. */
public interface AnalyticsHook {
    void onActivityCreated();
}
