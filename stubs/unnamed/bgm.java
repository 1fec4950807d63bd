// Stand-in for the Primes logger holder (a Flogger logger): writes to the Android log.
package unnamed;

import android.util.Log;

/** The Primes logger. */
public final class bgm {
    public static final bgm a = new bgm();

    /** Starts a log statement. */
    public ctk b() {
        return new ctk() {
            private String where = "";

            @Override
            public ctk h(String className, String methodName, int line, String fileName) {
                where = fileName + ":" + line + " ";
                return this;
            }

            @Override
            public void p(String message) {
                Log.i("Primes", where + message);
            }
        };
    }
}
