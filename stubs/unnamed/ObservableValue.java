// Stands in for the lifecycle library's LiveData as the code reaches its post-value fields under
// rewritten names; the value itself is kept by the real android.arch.lifecycle.MutableLiveData.
package unnamed;

import android.arch.lifecycle.MutableLiveData;

public class ObservableValue extends MutableLiveData<Object> {
    /** Marks that no value is waiting to be posted. */
    public static final Object NOT_SET = new Object();
    public final Object valueLock = new Object();
    /** The value posted from another thread, until the main thread sets it. */
    public Object pendingValue = NOT_SET;
}
