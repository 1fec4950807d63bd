/*
 * Lazily creates one SharedState under the class lock; TAG holds FilterProcessor's class name.
 */
package unnamed;

public final class SharedStateHolder {
	private static SharedState sharedInstance;
	public static final String TAG = FilterProcessor.class.getName();

	public static synchronized void ensureInitialized() {
		if (sharedInstance == null) {
			sharedInstance = new SharedState();
		}
	}

}
