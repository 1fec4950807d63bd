/*
 * Reads string values from the private sign-in shared preferences file under a per-instance lock
 * and returns null for a missing key. A static instance slot and a static lock are declared beside
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferences {

  public static SignInPreferences instance;
  public static final Lock LOCK = new ReentrantLock();

  private final SharedPreferences preferences;
  private final Lock lock = new ReentrantLock();

  public SignInPreferences(Context context) {
    preferences =
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public final String readValue(String key) {
    lock.lock();
    try {
      // The finally block releases the lock even when the read throws.
      return preferences.getString(key, null);
    } finally {
      lock.unlock();
    }
  }

}
