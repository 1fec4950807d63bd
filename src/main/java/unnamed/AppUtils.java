/*
 * Static helpers shared across the app, grouped loosely by topic: future and executor wrappers,
 * integer rounding and saturation, conversion of a Throwable into a proto error report,
 * file-failure diagnostics, Android theme, tint, dialog and permission helpers, main-thread
 * checks, XML DOM parsing and traversal, and JSON and big-number parsing with size limits. Most
 * methods are independent, but some form chains: resolveFileException hands off to
 * fileExceptionForParent and then buildFileException, join feeds appendJoined and toCharSequence,
 * and uriToFile rethrows through sneakyThrow. Three lazily filled static caches are shared between
 * calls: the main-looper Handler, the main Thread, and the reflected noteStateNotSaved Method.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.system.Os;
import android.system.StructStat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import com.google.android.libraries.snapseed.widget.menu.MenuView;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.ReflectionAccessFilterHelper;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import retrofit.client.OkClient;

public class AppUtils
{
    /**
     * Precondition guard that throws IllegalArgumentException with no message when expr is false;
     * use checkArgumentFormat when a formatted message is wanted.
     */
    public static void requireTrue(boolean expr)
    {
        if (!expr)
        {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Catching InterruptedException clears the thread's interrupt flag, so this sets it again,
     * letting code higher up the stack still see the interrupt. Any other throwable, including
     * null, is ignored.
     */
    public static void restoreInterruptIfNeeded(Throwable t)
    {
        if (t instanceof InterruptedException)
            Thread.currentThread()
                    .interrupt();
    }

    /**
     * Returns the executor unchanged when it is already a dau, so repeated decoration does not
     * stack wrappers; otherwise it wraps it in a new day.
     */
    public static dau listeningDecorator(ScheduledExecutorService delegate)
    {
        return delegate instanceof dau ? (dau) delegate : new day(delegate);
    }

    public static Executor serialExecutor(Executor delegate) {
        return new dbb(delegate);
    }

    /**
     * The getClass call rejects a null delegate with a NullPointerException.
     * InlineExecutor.INSTANCE is returned unwrapped, so tasks run inline are not routed through
     * dav with the monitor.
     */
    public static Executor monitorExecutor(Executor delegate, cze monitor) {
        delegate.getClass();
        if (delegate == InlineExecutor.INSTANCE) {
            return delegate;
        }
        return new dav(delegate, monitor);
    }

    /**
     * allOf and settledOf differ only in the boolean passed to daj, false here and true in
     * settledOf. The Iterable forms go through cru.o and the varargs forms through cru.q.
     */
    public static daj allOf(Iterable futures)
    {
        return new daj(false, cru.o(futures));
    }

    @SafeVarargs
    public static daj allOfArray(das... futures)
    {
        return new daj(false, cru.q(futures));
    }

    public static daj settledOf(Iterable futures)
    {
        return new daj(true, cru.o(futures));
    }

    @SafeVarargs
    public static daj settledOfArray(das... futures)
    {
        return new daj(true, cru.q(futures));
    }

    /**
     * Unlike the daj-based combiners, this builds a czs from the copied futures with the flag
     * true.
     */
    public static das anyOf(Iterable futures)
    {
        return new czs(cru.o(futures), true);
    }

    /**
     * Reuses the shared dam.a instance when it is set and only allocates a new dam while that
     * field is still null.
     */
    public static das immediateVoidFuture()
    {
        dam cached = dam.a;
        return (cached != null) ? cached : new dam();
    }

    /**
     * The getClass call makes a null throwable fail at once with a NullPointerException instead of
     * producing a future that holds null.
     */
    public static das immediateFailedFuture(Throwable throwable)
    {
        throwable.getClass();
        return new dan(throwable);
    }

    /**
     * A null value maps to the shared dao.a instance, so callers can't tell apart futures for
     * separate null results by identity.
     */
    public static das immediateFuture(Object value) {
        if (value == null) {
            return dao.a;
        }
        return new dao(value);
    }

    /**
     * A future that is already done is returned as is, because no later cancellation could reach
     * it. Otherwise the dak wrapper is registered as a listener on the inline executor, so it is
     * notified on whichever thread completes the input.
     */
    public static das nonCancellationPropagating(das future) {
        if (future.isDone()) {
            return future;
        }
        dak output = new dak(future);
        future.addListener(output, InlineExecutor.INSTANCE);
        return output;
    }

    /**
     * The same dbk object is both the runnable handed to the executor and the future given back,
     * so cancelling the returned future acts on the submitted task.
     */
    public static das submitTask(Callable callable, Executor executor)
    {
        dbk task = dbk.h(callable);
        executor.execute(task);
        return task;
    }

    public static das submitAsyncCallable(czq callable, Executor executor)
    {
        dbk task = dbk.g(callable);
        executor.execute(task);
        return task;
    }

    /**
     * Fails with the "expected to be done" state error before any blocking get, so this never
     * waits. The value or failure then comes from DataSourceOps.getUninterruptibly.
     */
    public static Object getDone(Future future)
            throws ExecutionException
    {
        Checks.checkState(future.isDone(), "Future was expected to be done: %s", future);
        return DataSourceOps.getUninterruptibly(future);
    }

    /**
     * A cze target gets the delegate through its o method and nothing else happens here. For any
     * other target, a cancelled transformed future cancels the delegate with mayInterruptIfRunning
     * false, so a running delegate is not interrupted. Null on either side skips that step.
     */
    public static void propagateCancel(das transformed, Future delegate) {
        if (transformed instanceof cze) {
            ((cze) transformed).o(delegate);
            return;
        }
        if (transformed != null && transformed.isCancelled() && delegate != null) {
            delegate.cancel(false);
        }
    }

    public static Callable noOpCallable() {
        return new NullCallable(3);
    }

    /**
     * Masks off sign extension, so (byte) -1 becomes 255 instead of -1.
     */
    public static int unsignedByte(byte b)
    {
        return b & 0xFF;
    }

    /**
     * Clamps a long into int range instead of truncating its bits: 3000000000L gives
     * Integer.MAX_VALUE, and -3000000000L gives Integer.MIN_VALUE.
     */
    public static int saturatedToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) value;
    }

    public static void checkRoundingUnnecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Integer division with the given RoundingMode. A null mode fails early through getClass, and
     * a zero divisor throws ArithmeticException before dividing. Example: p = -7, q = 2 gives div
     * = -3 and rem = -1. FLOOR, UP, HALF_UP and HALF_EVEN then return -4, while DOWN, CEILING and
     * HALF_DOWN return -3.
     */
    public static int divideRounded(int p, int q, RoundingMode mode) {
        int signFlag, increase;
        mode.getClass();
        if (q == 0) {
            throw new ArithmeticException("/ by zero");
        }
        // Java division truncates toward zero, so div is the DOWN result and rem keeps the sign of
        // p. Every mode below either keeps div or moves it one step away from zero.
        int div = p / q;
        int rem = p - q * div;

        if (rem == 0) {
            return div;
        }
        // After the exact-result return, rem is nonzero. Because of that, the UNNECESSARY case
        // always reaches checkRoundingUnnecessary(false) and throws.
        signFlag = 1;
        // The XOR is negative only when p and q differ in sign, and the arithmetic shift then
        // gives -1. OR-ing with 1 leaves 1 for a positive quotient and makes -1 for a negative
        // one, which is the direction away from zero.
        signFlag |= (p ^ q) >> 31; // either 1 or -1
        switch (mode)
        {
            case UNNECESSARY:
                checkRoundingUnnecessary(rem == 0);
                increase = 0;
                break;
            case DOWN:
                increase = 0;
                break;
            case UP:
                increase = 1;
                break;
            case CEILING:
                increase = signFlag > 0 ? 1 : 0;
                break;
            case FLOOR:
                increase = signFlag < 0 ? 1 : 0;
                break;
            // All three half modes compare |rem| with |q| - |rem|. For p = 7, q = 4: rem = 3 and 3
            // - 1 = 2 > 0, so the result rounds away from zero to 2 whatever the tie rule.
            case HALF_EVEN:
            case HALF_DOWN:
            case HALF_UP:
                int absRem = Math.abs(rem);
                int cmpRemToHalfDivisor =
                        absRem - (Math.abs(q) - absRem);
                // subtracting two nonnegative ints can't overflow
                // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                if (cmpRemToHalfDivisor == 0) { // exactly on the half mark
                    // On an exact tie HALF_UP always rounds away from zero, HALF_EVEN does so only
                    // when div is odd, and HALF_DOWN never does. For p = 5, q = 2: div = 2 is
                    // even, so HALF_EVEN keeps 2, while HALF_UP gives 3.
                    increase = (mode == RoundingMode.HALF_UP | ((div & 1 & (mode == RoundingMode.HALF_EVEN ? 1 : 0)) != 0)) ? 1 : 0;
                } else {
                    increase = cmpRemToHalfDivisor > 0 ? 1 : 0;
                }
                break;
            default:
                throw new AssertionError();
        }
        // Adding signFlag moves one unit away from zero in the quotient's direction: -3 becomes
        // -4, and 3 becomes 4.
        return increase != 0 ? div + signFlag : div;
    }



    /**
     * The sum is taken in long, so it cannot wrap before clamping: Integer.MAX_VALUE + 1 gives
     * Integer.MAX_VALUE, not Integer.MIN_VALUE.
     */
    public static int saturatedAdd(int a, int b)
    {
        return AppUtils.saturatedToInt((long) a + (long) b);
    }

    /**
     * Copies the throwable's class name, its optional message and each stack frame into an
     * ExceptionInfo, then wraps that in an ErrorReport builder, which is returned without being
     * built. Each field write is preceded by the same B()/m() check on the owning builder, and any
     * new field write needs that check too. Presence bits are 1 for class name and 2 for message
     * on the exception. On each frame they are 1 for class, 2 for method, 4 for file and 8 for
     * line.
     */
    public static dhs throwableToProto(Throwable exc)
    {
        dhs builder = ErrorReport.defaultInstance.m();
        dhs exBuilder = ExceptionInfo.defaultInstance.m();
        String className = exc.getClass()
                .getName();
        if (!exBuilder.b.B())
        {
            exBuilder.m();
        }
        ExceptionInfo protoEx = (ExceptionInfo) exBuilder.b;
        className.getClass();
        protoEx.bitField |= 1;
        protoEx.className = className;

        StackTraceElement[] elements;
        if (exc.getMessage() != null)
        {
            String exMessage = exc.getMessage();
            if (!exBuilder.b.B())
            {
                exBuilder.m();
            }

            ExceptionInfo messageEx = (ExceptionInfo) exBuilder.b;
            exMessage.getClass();
            messageEx.bitField |= 2;
            messageEx.message = exMessage;
        }

        // A NullPointerException from getStackTrace is treated as having no frames, so the report
        // still carries the class name and message.
        try
        {
            elements = exc.getStackTrace();
        }
        catch (NullPointerException e)
        {
            elements = null;
        }

        if (elements != null)
        {
            for (int i = 0; i < elements.length; i++)
            {
                StackTraceElement element = elements[i];
                // A builder is created for every array slot. A null element still adds an empty
                // StackFrameInfo, so frame positions stay aligned with the original trace.
                dhs elBuilder = StackFrameInfo.defaultInstance.m();
                if (element != null)
                {
                    String className2 = element.getClassName();
                    if (!elBuilder.b.B())
                    {
                        elBuilder.m();
                    }
                    StackFrameInfo el = (StackFrameInfo) elBuilder.b;
                    className2.getClass();
                    el.bitField |= 1;
                    el.className = className2;

                    String methodName = element.getMethodName();
                    if (!elBuilder.b.B())
                    {
                        elBuilder.m();
                    }
                    StackFrameInfo el2 = (StackFrameInfo) elBuilder.b;
                    methodName.getClass();
                    el2.bitField |= 2;
                    el2.methodName = methodName;

                    int lineNumber = element.getLineNumber();
                    if (!elBuilder.b.B()) {
                        elBuilder.m();
                    }
                    StackFrameInfo el3 = (StackFrameInfo) elBuilder.b;
                    el3.bitField |= 8;
                    el3.lineNumber = lineNumber;

                    if (element.getFileName() != null)
                    {
                        String fileName = element.getFileName();
                        if (!elBuilder.b.B())
                        {
                            elBuilder.m();
                        }
                        StackFrameInfo el4 = (StackFrameInfo) elBuilder.b;
                        fileName.getClass();
                        el4.bitField |= 4;
                        el4.fileName = fileName;
                    }
                }
                // Frames are appended in stack-trace order, innermost call first. Before adding,
                // the list is passed through dhx.t whenever its c() check fails.
                if (!exBuilder.b.B())
                {
                    exBuilder.m();
                }
                ExceptionInfo frameOwner = (ExceptionInfo) exBuilder.b;
                StackFrameInfo addElement = (StackFrameInfo) elBuilder.j();
                addElement.getClass();
                dif addStackTrace = frameOwner.stackFrames;
                if (!addStackTrace.c())
                {
                    frameOwner.stackFrames = dhx.t(addStackTrace);
                }
                frameOwner.stackFrames.add(addElement);
            }
        }

        if (!builder.b.B())
        {
            builder.m();
        }

        // The exception message is built only after all frames are added and is then attached with
        // presence bit 1 on the ErrorReport.
        ErrorReport protoBuilder = (ErrorReport) builder.b;
        ExceptionInfo addExc = (ExceptionInfo) exBuilder.j();
        addExc.getClass();
        protoBuilder.exception = addExc;
        protoBuilder.bitField |= 1;

        return builder;
    }

    /**
     * Builds a diagnostic IOException for a failed file operation. If opening the resource through
     * cardStorage fails, the result only wraps opError. Otherwise the opened object is cast to
     * File, and a non-File result throws ClassCastException. Every branch of the existence, type
     * and permission checks then calls fileExceptionForParent with the same arguments, so the
     * returned exception does not depend on which checks pass.
     */
    public static IOException resolveFileException(CardStorage cardStorage, Uri resource, IOException opError, String fileProtoName)
    {
        File file = null;
        try
        {
            FileOpenerOptions httpConfig = new FileOpenerOptions();
            httpConfig.enabled = true;
            file = (File) cardStorage.open(resource, httpConfig);
        }
        catch (IOException creatResrcError)
        {
            // The exception from the open attempt is dropped. The caller gets only opError as the
            // cause.
            return new IOException(opError);
        }
        if (file.exists())
        {
            if (file.isFile())
            {
                if (file.canRead())
                {
                    if (file.canWrite())
                    {
                        return fileExceptionForParent(file, opError, fileProtoName);
                    }
                    return fileExceptionForParent(file, opError, fileProtoName);
                }
                else if (file.canWrite())
                {
                    return fileExceptionForParent(file, opError, fileProtoName);
                }
                return fileExceptionForParent(file, opError, fileProtoName);
            }
            else if (file.canRead())
            {
                if (file.canWrite())
                {
                    return fileExceptionForParent(file, opError, fileProtoName);
                }
                return fileExceptionForParent(file, opError, fileProtoName);
            }
            else if (file.canWrite())
            {
                return fileExceptionForParent(file, opError, fileProtoName);
            }
            return fileExceptionForParent(file, opError, fileProtoName);
        }
        else
        {
            return fileExceptionForParent(file, opError, fileProtoName);
        }
    }

    public static void setOutlinePath(Outline outline, Path path)
    {
        outline.setPath(path);
    }

    /**
     * mutate() is called before setTint, so the tint does not reach other drawables that share
     * this one's constant state. The mutated instance is returned and should replace the original
     * reference. Null in gives null out.
     */
    public static Drawable tintDrawable(Drawable drawable, int colorInt) {
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTint(colorInt);
            return drawable;
        } else {
            return null;
        }
    }

    public static Drawable tintDrawableList(Drawable drawable, ColorStateList tint) {
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setTintList(tint);
            return drawable;
        } else {
            return null;
        }
    }

    /**
     * Requires islimit not greater than upper, otherwise it throws IllegalArgumentException.
     * Example: clampFloat(5, 0, 3) returns 3. A NaN value stays NaN, because Math.min and Math.max
     * both pass NaN through.
     */
    public static float clampFloat(float value, float islimit, float upper) {
        if (islimit > upper) {
            throw new IllegalArgumentException("min cannot be greater than max.");
        }
        return Math.max(islimit, Math.min(value, upper));
    }

    public static int clampInt(int value, int islimit, int upper) {
        if (islimit > upper) {
            throw new IllegalArgumentException("min cannot be greater than max.");
        }
        return Math.max(islimit, Math.min(value, upper));
    }

    /**
     * Perpendicular distance from (x, y) to the line ax + by + c = 0. It takes the square root of
     * the squared ratio, which gives the absolute value without calling Math.abs. Example: a = 1,
     * b = 0, c = -3 and point (5, 2) give (5 - 3)^2 / 1 = 4, so the distance is 2. If a and b are
     * both zero, the float division yields NaN or Infinity.
     */
    public static float distanceToLine(LineEquation line, float x, float y) {
        float a = line.lineA;
        float b = line.lineB;
        float c = line.lineC;
        return (float) Math.sqrt(((a * x + b * y + c) * (a * x + b * y + c)) / (a * a + b * b));
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.sqrt(distanceSquared(x1, y1, x2, y2));
    }

    /**
     * The squared form skips the square root, so comparing distances against a squared threshold
     * is cheaper than calling distance.
     */
    public static float distanceSquared(float x1, float y1, float x2, float y2) {
        float yDiff = y2 - y1;
        float xDiff = x2 - x1;
        return (yDiff * yDiff) + (xDiff * xDiff);
    }

    /**
     * Requests a single permission. A null or empty name throws IllegalArgumentException. Below
     * API 33, POST_NOTIFICATIONS is not a runtime permission, so it is counted as ignored; since
     * the array holds only that one entry, the method then returns without requesting anything.
     */
    public static void requestPermissionsFiltered(Activity activity, String permission, int requestCode) {
        String[] permissions = {permission};
        Set<Integer> ignoredIndices = new HashSet<>();
        for (int i = 0; i <= 0; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                ignoredIndices.add(Integer.valueOf(i));
            }
        }
        // With one input entry, ignoredCount can only be 0 or 1, and a count of 1 returns at the
        // ignoredCount == 1 check.
        int ignoredCount = ignoredIndices.size();
        String[] filteredPermissions2 = ignoredCount > 0 ? new String[1 - ignoredCount] : permissions;
        if (ignoredCount > 0) {
            if (ignoredCount == 1) {
                return;
            }
            int filteredIndex = 0;
            for (int i2 = 0; i2 <= 0; i2++) {
                if (!ignoredIndices.contains(Integer.valueOf(i2))) {
                    filteredPermissions2[filteredIndex] = permissions[i2];
                    filteredIndex++;
                }
            }
        }
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * Returns a single that emits whether the permission is granted. An already-granted permission
     * resolves at once to true. Otherwise a callback is registered under a fresh request code, and
     * then either the system request or a rationale dialog is shown. The activity must implement
     * PermissionHost, or the cast throws ClassCastException.
     */
    public static RxSingle requestPermission(Activity activity, String permissionName, int rationaleResId) {
        boolean denied;
        if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permissionName)) {
            int notificationCompat = android.support.v4.app.NotificationManagerCompat.IMPORTANCE_UNSPECIFIED;
            denied = !((NotificationManager) activity.getSystemService("notification")).areNotificationsEnabled();
        } else {
            // Below API 33, notification access is judged by areNotificationsEnabled, because
            // POST_NOTIFICATIONS cannot be checked as a runtime permission there. For every other
            // case, any result other than PERMISSION_GRANTED (0) counts as denied.
            denied = activity.checkPermission(permissionName, android.os.Process.myPid(), android.os.Process.myUid()) != 0;
        }
        if (denied) {
            // The request code is the low 16 bits of the current time, through the char cast. The
            // same value is given to both the callback and the request, which is how the result is
            // matched back to this call.
            char c = (char) (int) System.currentTimeMillis();
            // The callback is registered before anything is shown, so a result that arrives
            // quickly is not missed.
            EventSubject resultEmitter = EventSubject.create();
            ((PermissionHost) activity).getPermissionCallbacks().register(new PermissionRequestCallback(c, resultEmitter));
            // The system dialog is requested directly for pre-33 notifications or when no
            // rationale should be shown. Otherwise the rationale text is shown first, and its OK
            // button's RationaleClickListener goes on with the request using the same code.
            if ((Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permissionName)) || (Build.VERSION.SDK_INT >= 32 ? !activity.shouldShowRequestPermissionRationale(permissionName) : Build.VERSION.SDK_INT == 31 ? !activity.shouldShowRequestPermissionRationale(permissionName) : !activity.shouldShowRequestPermissionRationale(permissionName))) {
                requestPermissionsFiltered(activity, permissionName, c);
            } else {
                int resId = ds.a(activity, 0);
                do_ builder = new do_(new ContextThemeWrapper(activity, ds.a(activity, resId)));
                builder.f = builder.a.getText(rationaleResId);
                RationaleClickListener clickListener = new RationaleClickListener(activity, permissionName, c, 2);
                builder.g = builder.a.getText(android.R.string.ok);
                builder.h = clickListener;
                dj.f(builder, resId).show();
            }
            // Only the first emission on the subject is used. The single completes on the first
            // permission result for this code, or fails if the subject ends without a value.
            return resultEmitter.firstOrError();
        }
        Boolean valueOf = true;
        RxSingle granted = RxSingle.just(valueOf);
        dve hook = Checks.assemblyHook;
        return granted;
    }

    /**
     * Serializes a DOM through an identity Transformer into a string. Any failure, whether in
     * creating the transformer or in transforming, returns null instead of throwing.
     */
    public static String documentToString(Document document) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            StreamResult sr = new StreamResult(new StringWriter());
            DOMSource streamSource = new DOMSource(document);
            transformer.transform(streamSource, sr);
            String documentString = sr.getWriter().toString();
            return documentString;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses an XML string into a DOM. Any parse or configuration error returns null, so callers
     * must check for null instead of catching exceptions.
     */
    public static Document parseDocument(String xmlString) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // Not every parser knows this feature; entity expansion is still turned off below.
            }
            // Entity references are left unexpanded as a second guard beside the DOCTYPE ban,
            // which covers parsers that reject that feature.
            factory.setExpandEntityReferences(false);
            DocumentBuilder db = factory.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xmlString));
            return db.parse(is);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls the visitor once for each attribute of the node in NamedNodeMap order and ignores the
     * visitor's return value. A null node, or a node type without attributes, makes no calls.
     */
    public static void forEachAttribute(Node node, NodeVisitor nodeVisitor) {
        if (node != null) {
            NamedNodeMap attributes = node.getAttributes();
            int attributeCount = attributes != null ? attributes.getLength() : 0;
            for (int i = 0; i < attributeCount; i++) {
                nodeVisitor.visit(attributes.item(i));
            }
        }
    }

    /**
     * Depth-first, pre-order walk that visits Element nodes only. A true result from the visitor
     * skips that element's subtree, but its siblings are still walked, because the flag is local
     * to each call. Nodes that are not elements, such as a Document, are not visited, though their
     * children are.
     */
    public static void walkNodes(Node node, NodeVisitor nodeVisitor) {
        if (node != null) {
            boolean isElement = node instanceof Element;
            boolean quit = false;
            if (isElement) {
                quit = nodeVisitor.visit(node);
            }
            for (Node child = node.getFirstChild(); !quit && child != null; child = child.getNextSibling()) {
                walkNodes(child, nodeVisitor);
            }
        }
    }

    /**
     * Returns the first node, in depth-first pre-order starting with searchNode itself, whose name
     * equals "rdf:Description" ignoring case. It returns null when the tree has none or searchNode
     * is null.
     */
    public static Node findDescriptionNode(Node searchNode) {
        if (searchNode == null || searchNode.getNodeName().equalsIgnoreCase("rdf:Description")) {
            return searchNode;
        }
        Node child = searchNode.getFirstChild();
        Node resultNode = null;
        while (resultNode == null && child != null) {
            resultNode = findDescriptionNode(child);
            child = child.getNextSibling();
        }

        return resultNode;
    }

    /**
     * Builds an IOException whose message gives the canonical path, free space, proto name and,
     * when stat succeeds, the st_mode value, with opError as the cause.
     */
    private static IOException buildFileException(File file, IOException opError, String fileProtoName) {
        String error = "Inoperable file:";
        try {
            String error2 = error + String.format(Locale.US, " canonical[%s] freeSpace[%d] protoName[%s]", file.getCanonicalPath(), Long.valueOf(file.getFreeSpace()), fileProtoName);
            try {
                // A stat failure only leaves the mode part out of the message; the rest of the
                // message is kept.
                StructStat lstat = Os.stat(file.getCanonicalPath());
                error = error2 + String.format(Locale.US, " mode[%d]", Integer.valueOf(lstat.st_mode));
            } catch (Exception exc) {
                error = error2;
            }
            return new IOException(error, opError);
        } catch (IOException exc2) {
            // Reached when getCanonicalPath throws. The message is then just "Inoperable file:
            // failed", with no path details.
            return new IOException(error + " failed", opError);
        }
    }

    /**
     * A file with no parent goes straight to buildFileException. Every check on the parent's
     * existence, type and permissions then calls buildFileException with the same arguments, so
     * the result is the same on every path.
     */
    private static IOException fileExceptionForParent(File file, IOException opError, String fileProtoName) {
        File parent = file.getParentFile();
        if (parent == null) {
            return buildFileException(file, opError, fileProtoName);
        }
        if (parent.exists()) {
            if (parent.isDirectory()) {
                if (parent.canRead()) {
                    if (parent.canWrite()) {
                        return buildFileException(file, opError, fileProtoName);
                    }
                    return buildFileException(file, opError, fileProtoName);
                } else if (parent.canWrite()) {
                    return buildFileException(file, opError, fileProtoName);
                } else {
                    return buildFileException(file, opError, fileProtoName);
                }
            } else if (parent.canRead()) {
                if (parent.canWrite()) {
                    return buildFileException(file, opError, fileProtoName);
                }
                return buildFileException(file, opError, fileProtoName);
            } else if (parent.canWrite()) {
                return buildFileException(file, opError, fileProtoName);
            } else {
                return buildFileException(file, opError, fileProtoName);
            }
        } else {
            return buildFileException(file, opError, fileProtoName);
        }
    }

    /**
     * Sends the request up to three times with no delay in between and returns the first response
     * whose status is in 200..299. An IOException from client.b counts as a failed attempt.
     * Example: an IOException, then a 503, then a 200 returns the third response. Three failures
     * throw an IOException naming request.a and the count 3.
     */
    public static doj executeWithRetries(dny client) throws IOException {
        dod request = client.a();
        boolean success = false;
        doj response = null;
        int attempts = 0;
        while (!success) {
            // The limit check runs before each attempt, so the loop makes at most three calls even
            // when each one throws.
            if (attempts >= 3) {
                throw new IOException(String.format("Network connection to '%s' failed after %d tries.", request.a, Integer.valueOf(attempts)));
            }
            attempts++;
            try {
                response = client.b(request);
                success = response.c >= 200 && response.c < 300;
                if (!success) {
                    // The rejected response's g is closed before the next attempt. The final,
                    // successful response is returned still open for the caller.
                    response.g.close();
                }
            } catch (IOException e) {
                success = false;
            }
        }
        return response;
    }

    /**
     * Builds an OkClient from a doa whose e list gets one AppUtils built through the byte[]
     * constructor, with null as its argument.
     */
    public static OkClient createOkClient()
    {
        doa builder = new doa();
        builder.e.add(new AppUtils(null));
        return new OkClient(builder);
    }

    /**
     * A nonzero resourceId means the attribute points at a color resource, which is resolved
     * through getColor. Otherwise data holds the inline value directly.
     */
    private static int resolveTypedValue(Context context, TypedValue typedValue)
    {
        if (typedValue.resourceId != 0)
        {
            return context.getColor(typedValue.resourceId);
        }
        return typedValue.data;
    }

    /**
     * Rejects strings longer than 10000 characters before BigDecimal or BigInteger parses them.
     * The message shows only the first 30 characters, which always exist because the string is
     * over 10000 long.
     */
    private static void checkNumberLength(String s)
    {
        if (s.length() > 10000)
        {
            throw new NumberFormatException((new StringBuilder("Number string too large: ").append(s.substring(0, 30)).append("...").toString()));
        } else
        {
            return;
        }
    }

    /**
     * Always throws. Callers rely on it to turn reflection failures into IllegalStateException.
     */
    private static void failNoteStateNotSaved(Throwable throwable)
    {
        throw new IllegalStateException("Could not access method FragmentManager#noteStateNotSaved", throwable);
    }

    public static File uriToFile(Uri uri) {
        try {
            if (!uri.getScheme().equals("file")) {
                throw new MalformedUriException("Scheme must be 'file'");
            }
            if (!TextUtils.isEmpty(uri.getQuery())) {
                throw new MalformedUriException("Did not expect uri to have query");
            }
            if (!TextUtils.isEmpty(uri.getAuthority())) {
                throw new MalformedUriException("Did not expect uri to have authority");
            }
            return new File(uri.getPath());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Tries getFilesDir a second time after 100 ms when the first call returns null, and throws
     * IllegalStateException only if both calls return null.
     */
    public static File getFilesDirOrThrow(Context context) {
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            SystemClock.sleep(100);
            filesDir = context.getFilesDir();
            if (filesDir == null) {
                throw new IllegalStateException("getFilesDir returned null twice.");
            }
        }
        return filesDir;
    }

    private static volatile Handler mainHandler;

    /**
     * Created on first use and reused afterwards. The Handler is bound to the main looper, so
     * runnables posted from any thread run on the main thread.
     */
    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Throws if called on the main looper thread. The check is by thread identity through
     * isThreadOnMainLooper.
     */
    public static void checkBackgroundThread() {
        if (isMainThread()) {
            throw new ThreadCheckException("Must be called on a background thread");
        }
    }

    public static void postDelayed2(Runnable runnable, long delayMillis) {
        getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static void checkMainThread() {
        if (!isMainThread()) {
            throw new ThreadCheckException("Must be called on the main thread");
        }
    }

    public static void postOnMainThread(Runnable runnable) {
        getMainHandler().post(runnable);
    }

    public static void removeCallbacks2(Runnable runnable) {
        getMainHandler().removeCallbacks(runnable);
    }

    public static boolean isMainThread() {
        return isThreadOnMainLooper(Thread.currentThread());
    }

    private static Thread mainThread;
    /**
     * The main looper's thread is looked up once and cached, and later calls compare by identity
     * only.
     */
    public static boolean isThreadOnMainLooper(Thread thread) {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper()
                    .getThread();
        }

        return thread == mainThread;
    }

    /**
     * Hash-combining step: with seed 1 and hash 5 the result is 1 * 31 + 5 = 36. Overflow wraps
     * silently, as int arithmetic does.
     */
    public static int combineHash(int hash, int seed) {
        return (seed * 31) + hash;
    }

    /**
     * A null object contributes 0, so null and an object whose hashCode is 0 combine the same way.
     */
    public static int combineObjectHash(Object obj, int seed) {
        int hash;
        if (obj != null) {
            hash = obj.hashCode();
        } else {
            hash = 0;
        }
        return combineHash(hash, seed);
    }

    /**
     * Returns true once smallestScreenWidthDp reaches 600, whatever the current orientation,
     * because smallest width does not change on rotation.
     */
    @Deprecated
    public static boolean isTablet(Configuration configuration) {
        int globalWidth = configuration.smallestScreenWidthDp;
        if (globalWidth < 600) {
            return false;
        } else {
            return true;
        }
    }

    private static Method noteStateNotSavedMethod;

    /**
     * Looks up the declared noteStateNotSaved method once, makes it accessible, caches it, and
     * invokes it on the given manager. A missing method, access failure or exception thrown inside
     * the call all become IllegalStateException through failNoteStateNotSaved.
     */
    public static void invokeNoteStateNotSaved(FragmentManager fragmentManager) {
        if (noteStateNotSavedMethod == null) {
            try {
                noteStateNotSavedMethod = FragmentManager.class.getDeclaredMethod("noteStateNotSaved");
                noteStateNotSavedMethod.setAccessible(true);
            } catch (NoSuchMethodException nsme) {
                failNoteStateNotSaved(nsme);
            }
        }

        try {
            Method m = noteStateNotSavedMethod;
            m.getClass();
            m.invoke(fragmentManager);
        } catch (IllegalAccessException iae) {
            failNoteStateNotSaved(iae);
        } catch (InvocationTargetException ite) {
            failNoteStateNotSaved(ite);
        }
    }

    /**
     * Both system properties must equal the exact string "true": "debug.social", and the property
     * whose name is appIdSupplier.value, which must be a String or the cast throws.
     */
    public static boolean isSocialDebugEnabled(ValueHolder appIdSupplier) {
        return "true".equals(SystemPropertyReader.get("debug.social")) && "true".equals(SystemPropertyReader.get((String) appIdSupplier.value));
    }

    /**
     * Builds a FlagsMessage, wraps it in an ApmController, then in a DeviceApm, and stores that on
     * the session builder with bit 0x4. Each layer sets its presence bit: 0x8 on the controller
     * and 0x10 on the DeviceApm. Every write goes after the builder's B()/m() check.
     */
    public static void fillSessionProto(dhs sessionBuilder, boolean socialDebug) {
        ApmSettings apmBuilder = ApmSettings.defaultInstance;
        apmBuilder.m();

        dhs flagsBuilder = FlagsMessage.defaultInstance.m();
        if (!flagsBuilder.b.B()) {
            flagsBuilder.m();
        }
        FlagsMessage flagsProto = (FlagsMessage) flagsBuilder.b;
        // A zero result from ColorUtils.fromNumber ends in throw null, which raises a
        // NullPointerException, so intValueF is only ever set to a nonzero kind.
        int kind = ColorUtils.fromNumber(0);
        if (kind == 0) {
            throw null;
        }
        flagsProto.intValueF = kind;
        flagsProto.intValueA |= 0x40;
        if (!flagsBuilder.b.B()) {
            flagsBuilder.m();
        }
        FlagsMessage flagsProto2 = (FlagsMessage) flagsBuilder.b;
        flagsProto2.intValueA |= 0x4;
        flagsProto2.intValueC = 0;
        if (!flagsBuilder.b.B()) {
            flagsBuilder.m();
        }
        FlagsMessage flagsProto3 = (FlagsMessage) flagsBuilder.b;
        flagsProto3.intValueA |= 0x8;
        flagsProto3.intValueD = 0;
        if (!flagsBuilder.b.B()) {
            flagsBuilder.m();
        }
        FlagsMessage flagsProto4 = (FlagsMessage) flagsBuilder.b;
        flagsProto4.intValueA |= 0x10;
        flagsProto4.intValueE = 0;
        // The enabled flag and its bit 0x1 are set only when social debug is off. When it is on,
        // the field is left unset, not set to false.
        if (!socialDebug) {
            if (!flagsBuilder.b.B()) {
                flagsBuilder.m();
            }
            FlagsMessage flagsProto5 = (FlagsMessage) flagsBuilder.b;
            flagsProto5.intValueA |= 0x1;
            flagsProto5.enabled = true;
        }

        dhs apmControllerBuilder = ApmController.defaultInstance.m();
        if (!apmControllerBuilder.b.B()) {
            apmControllerBuilder.m();
        }
        ApmController apmController = (ApmController) apmControllerBuilder.b;
        FlagsMessage flagsProto6 = (FlagsMessage) flagsBuilder.j();
        flagsProto6.getClass();
        apmController.flags = flagsProto6;
        apmController.bitField |= 0x8;

        dhs deviceApmBuilder = DeviceApm.defaultInstance.m();

        if (!deviceApmBuilder.b.B()) {
            deviceApmBuilder.m();
        }

        DeviceApm deviceApmProto = (DeviceApm) deviceApmBuilder.b;
        ApmController apmController2 = (ApmController) apmControllerBuilder.j();
        apmController2.getClass();
        deviceApmProto.controller = apmController2;
        deviceApmProto.bitField |= 0x10;

        if (!sessionBuilder.b.B()) {
            sessionBuilder.m();
        }

        SessionProto sessionProto = (SessionProto) sessionBuilder.b;
        DeviceApm deviceApmProto2 = (DeviceApm) deviceApmBuilder.j();
        SessionProto defaultSession = SessionProto.defaultInstance;
        deviceApmProto2.getClass();
        sessionProto.deviceApm = deviceApmProto2;
        sessionProto.bitField |= 0x4;
    }

    /**
     * Maps a 1-based id to an app name string. An id of 0 hits throw null, which is a
     * NullPointerException. The comparisons use index = id - 1: id 3 gives index 2, which returns
     * "PHOTOS", and id 1 gives index 0, which falls through to "SOCIAL".
     */
    public static String appNameForId(int i) {
        if (i == 0) {
            throw null;
        }
        // Ids are 1-based; the table below is indexed from 0.
        int index = i - 1;
        if (index == 2 || index == 13 || index == 165) {
            return "PHOTOS";
        } else {
            if (index == 173) {
                return "SNAPSEED";
            }
            if (index == 192 || index == 502) {
                return "PHOTOS";
            }
            if (index == 530) {
                return "SOCIETY";
            }
            return index != 567 ? "SOCIAL" : "PHOTOS_SCANNER";
        }
    }

    /**
     * Skips offset bytes, then reads at most max bytes in chunks of up to 1024 and decodes them as
     * UTF-8. A max of zero or less means reading to end of stream. Example: offset 10 and max 1500
     * read 1024 bytes, then 476.
     */
    public static String readStream(InputStream txt, long offset, int max) {
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try {
            // InputStream.skip may skip fewer bytes than asked and returns how many it skipped.
            // That count is not checked here.
            txt.skip(offset);
            if (max <= 0) {
                max = Integer.MAX_VALUE;
            }
            while (max > 0) {
                int i = txt.read(buffer, 0, Math.min(max, 1024));

                if (i == -1) {
                    break;
                }

                buf.write(buffer, 0, i);
                max -= i;
            }
            // The stream is closed here, after the read loop ends at end of stream or at the byte
            // limit. An IOException is rethrown wrapped in a RuntimeException.
            txt.close();
        } catch (IOException e) {
            throw new RuntimeException("Failed to read license or metadata text.", e);
        }
        try {
            return buf.toString("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported encoding UTF8. This should always be supported.", e);
        }
    }

    /**
     * Looks up a raw resource by name in the package that owns a fixed resource id. An unknown
     * name gives identifier 0, and openRawResource then throws Resources.NotFoundException.
     */
    public static String readRawResource(Context context, String str, long offset, int length) {
        String str2 = str;
        Resources res = context.getApplicationContext().getResources();
        return readStream(res.openRawResource(res.getIdentifier(str2, "raw", res.getResourcePackageName(2131296495))), offset, length);
    }

    /**
     * Falls back to 300 when the ServiceLocator has no entry under the app-id key. The stored
     * value must be an Integer, or the cast throws.
     */
    public static int getAppId(Context context) {
        return ((Integer) ServiceLocator.forContext(context)
                .getOrDefault("com.google.android.libraries.social.appid", 300)).intValue();
    }

    /**
     * Views that provide their own visual element are rejected, so their metadata can't be split
     * between the tag and the provider.
     */
    public static void setVisualElement(View view, AnalyticsEvent logEvent) {
        if (view instanceof VisualElementProvider) {
            throw new IllegalArgumentException(String.valueOf(view.getClass().getName()).concat(
                    " implements VisualElementProvider; this metadata should be added to the result of VisualElementProvider.getVisualElement()."));
        }
        // Stores the event as a view tag under a fixed key. A later call replaces the earlier
        // event.
        view.setTag(2131296371, logEvent);
    }


    /**
     * Wraps the type and details in a VisualElementEvent and hands it to the ScanResultHandler
     * registered for this context. A missing registration surfaces through ServiceLocator.get.
     */
    public static void logVisualElementEvent(Context context, int eventType, AnalyticsEventBuilder details) {
        VisualElementEvent event = new VisualElementEvent(eventType, details);
        ((ScanResultHandler) ServiceLocator.get(context, ScanResultHandler.class)).handle(context, event);
    }

    /**
     * A menu item without an icon makes setTintList throw a NullPointerException. The icon is
     * tinted in place without mutate(), unlike tintDrawable.
     */
    public static void tintMenuIcon(Context context, MenuItem menuItem) {
        Drawable tintedIcon = menuItem.getIcon();
        tintedIcon.setTintList(context.getColorStateList(2131099789));
        menuItem.setIcon(tintedIcon);
    }

    /**
     * The dialog is cancelable by back or outside touch. The click listener is attached after
     * create() because it needs the dialog instance to act on.
     */
    public static Dialog createMenuDialog(MenuView view) {
        AlertDialog dialog = new android.app.AlertDialog.Builder(view.getContext()).setView(view)
                .setCancelable(true)
                .create();
        view.primaryClickListener = new DispatchingMenuClickListener(dialog, 3);
        return dialog;
    }

    /**
     * Joins the strings that are neither null nor empty, putting four spaces after each one except
     * the last slot. Example: ["a", "", "b"] gives "a    b". If the last entry is empty, trailing
     * spaces remain. All-empty input gives null.
     */
    public static String joinNonEmpty(String[] strArr) {
        StringBuilder sb = new StringBuilder();
        String throwableAsString = null;
        try {
            int i = 0;
            // length is the last index. For an empty array it is -1, so strArr[-1] throws, and the
            // catch returns null.
            int length = strArr.length - 1;

            while (true) {
                if (i >= length) {
                    String str3 = strArr[length];

                    if (str3 != null && !str3.isEmpty()) {
                        sb.append(str3);
                    }
                    if (sb.length() > 0) {
                        throwableAsString = sb.toString();
                    }
                    return throwableAsString;
                }
                String str2 = strArr[i];

                if (str2 != null && !str2.isEmpty()) {
                    sb.append(str2);
                    sb.append("    ");
                }
                i++;
            }
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The float cast forces floating-point division. The format keeps at most two decimals and
     * drops trailing zeros: 16/9 gives "1.78", and 4/2 gives "2".
     */
    public static String formatRatio(Rational ratio) {
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format((float) ratio.numerator / ratio.denominator);
    }

    /**
     * getDecorView is called before either helper is used. The helper class is chosen by SDK
     * level: ww from API 35 on, wv below it.
     */
    public static void setLightStatusBar(Window mWindow, boolean z) {
        mWindow.getDecorView();
        if (Build.VERSION.SDK_INT >= 35) {
            new ww(mWindow).f(z);
        } else {
            new wv(mWindow).f(z);
        }
    }

    /**
     * Resolves a theme attribute through the view's context and turns a color-resource reference
     * into a color. If the theme doesn't define the attribute, it throws IllegalArgumentException
     * naming the view class and the attribute's resource name.
     */
    public static int getThemeAttrValue(View view, int attrResId) {
        Class<?> clazz = view.getClass();
        Context originalContext = view.getContext();
        Context context = view.getContext();
        String className = clazz.getCanonicalName();
        TypedValue value = Checks.resolveAttribute(context, attrResId);
        if (value != null) {
            return resolveTypedValue(originalContext, value);
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", className, context.getResources().getResourceName(attrResId)));
    }

    /**
     * Scales inputColor's alpha by alphaFactor, rounded, then composites it over outputColor.
     * Example: alpha 200 with factor 0.5 becomes alpha 100 before blending.
     */
    public static int applyAlphaFactor(int outputColor,int inputColor, float alphaFactor) {
        int modifiedInputColor = android.support.v4.graphics.ColorUtils.setAlphaComponent(inputColor, Math.round(((float) Color.alpha(inputColor)) * alphaFactor));
        return android.support.v4.graphics.ColorUtils.compositeColors(modifiedInputColor, outputColor);
    }

    /**
     * Color 0 is treated as not light. For any other value, luminance must exceed 0.5.
     */
    public static boolean isLightColor(int color) {
        return color != 0 && android.support.v4.graphics.ColorUtils.calculateLuminance(color) > 0.5d;
    }

    /**
     * Same resolution as getThemeAttrValue, but an unresolved attribute yields 0 instead of an
     * exception.
     */
    public static int getThemeAttrOrDefault(Context context, int attrResId) {
        Integer value = null;
        TypedValue v = Checks.resolveAttribute(context, attrResId);
        if (v != null) {
            value = Integer.valueOf(resolveTypedValue(context, v));
        }
        return value != null
                ? value.intValue()
                : 0;
    }

    /**
     * Concatenates the raw path with no separator, so callers supply the leading slash: "/a" plus
     * "/b" gives "/a/b", while "/a" plus "b" gives "/ab".
     */
    public static Uri appendPath(Uri uri, String path) {
        return uri.buildUpon().path(String.valueOf(uri.getPath()).concat(path)).build();
    }

    /**
     * The fallback is a wrapper around null, run through the inline executor, so no extra thread
     * is involved.
     */
    public static das catchingNullFallback(das future) {
        return DataSourceOps.withFallback(future, wrapValue(null), InlineExecutor.INSTANCE);
    }

    public static void checkArgumentFormat(boolean b, String str, Object... objArr) {
        if (!b) {
            throw new IllegalArgumentException(String.format(str, objArr));
        }
    }

    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    /**
     * Seeds the cqu with the runtime class's simple name, so subclasses report their own name.
     */
    public static cqu newToStringHelper(Object self) {
        return new cqu(self.getClass()
                .getSimpleName());
    }

    /**
     * Elements are joined in iteration order with the separator only between them: ["a", 1] with
     * ", " gives "a, 1". An empty iterable gives an empty string.
     */
    public static String join(Iterable parts, String separator) {
        Iterator iterator = parts.iterator();
        StringBuilder builder = new StringBuilder();
        appendJoined(builder, iterator, separator);
        return builder.toString();
    }

    /**
     * The first element is appended without a separator, and each later element is preceded by
     * one. A null element throws a NullPointerException from toCharSequence.
     */
    public static void appendJoined(StringBuilder builder, Iterator iterator, String separator) {
        if (iterator.hasNext()) {
            builder.append(toCharSequence(iterator.next()));
            while (iterator.hasNext()) {
                builder.append((CharSequence) separator);
                builder.append(toCharSequence(iterator.next()));
            }
        }
    }

    /**
     * The getClass call rejects null. CharSequences are appended as they are, and other objects go
     * through toString.
     */
    static CharSequence toCharSequence(Object part) {
        part.getClass();
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }

    public static cqq wrapValue(Object value) {
        return new cqr(value);
    }

    public static cpl lookupSource(String source) {
        return cqe.f(source, cpm.a, false);
    }

    /**
     * The check and the cast both report failure as IllegalStateException, so callers see one
     * exception type for a misconfigured application context.
     */
    public static Object getEntryPoint(Context applicationContext, Class entryPoint) {
        Context appContext = applicationContext.getApplicationContext();
        // The application context must implement ComponentProvider; a component of the wrong type becomes an
        // IllegalStateException.
        if (!(appContext instanceof ComponentProvider)) {
            throw new IllegalStateException("Given application context does not implement GeneratedComponentManager: ".concat(String.valueOf(String.valueOf(appContext.getClass()))));
        }
        Object um = ((ComponentProvider) appContext).getComponent();
        try {
            return entryPoint.cast(um);
        } catch (ClassCastException ce) {
            throw new IllegalStateException("Failed to get an entry point. Did you mark your interface with @SingletonEntryPoint?", ce);
        }
    }

    /**
     * Maps the token ordinals 1 to 9 to their names. Any other value, including 0 or 10, falls to
     * the default and returns "END_DOCUMENT".
     */
    public static String jsonTokenName(int jsonToken) {
        switch (jsonToken) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            default:
                return "END_DOCUMENT";
        }
    }

    /**
     * Appends the anchor to a fixed troubleshooting base address without checking or escaping it.
     */
    public static String gsonTroubleshootingUrl(String anchor) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat(anchor);
    }

    /**
     * Reads one JSON value as a JsonElement. The flag records whether peek() has succeeded yet.
     * End of input before the first token means an empty document and returns JsonNull, while end
     * of input after it is a JsonSyntaxException. Malformed input and bad numbers become
     * JsonSyntaxException, and other I/O errors become JsonIOException.
     */
    public static JsonElement parseJsonElement(JsonReader reader) {
        boolean lenient = true;
        try {
            reader.peek();
            lenient = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            if (lenient) {
                return JsonNull.INSTANCE;
            }
            throw new JsonSyntaxException(e);
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    public static void writeJsonElement(JsonElement json, JsonWriter writer) throws IOException {
        TypeAdapters.JSON_ELEMENT.write(writer, json);
    }

    public static boolean canAccess(AccessibleObject obj, Object object) {
        return ReflectionAccessFilterHelper.canAccess(obj, object);
    }

    /**
     * Returns the a() value of the first factory whose value is not 2. An empty list, or one where
     * every value is 2, returns 1.
     */
    public static int findPrimaryType(List typeAdapterClasses) {
        for (dcj factory : (List<dcj>) typeAdapterClasses) {
            int type = factory.a();
            if (type != 2) {
                return type;
            }
        }
        return 1;
    }

    /**
     * Guards against costly inputs: the text is capped at 10000 characters, and the scale must
     * stay below 10000 in absolute value. Example: "1e-20000" parses with scale 20000 and is
     * rejected. The scale is widened to long before abs, since Math.abs(Integer.MIN_VALUE) would
     * stay negative as an int.
     */
    public static BigDecimal parseBigDecimal(String stringRepresentation) {
        checkNumberLength(stringRepresentation);
        BigDecimal result = new BigDecimal(stringRepresentation);
        if (Math.abs((long) result.scale()) >= 10000L) {
            String str = stringRepresentation;
            throw new NumberFormatException((new StringBuilder("Number has unsupported scale: ").append(str).toString()));
        }
        return result;
    }

    /**
     * Only the length limit applies here. BigInteger has no scale, and a malformed string still
     * throws NumberFormatException from the constructor.
     */
    public static BigInteger parseBigInteger(String stringRepresentation) {
        checkNumberLength(stringRepresentation);
        return new BigInteger(stringRepresentation);
    }

    public AppUtils()
    {
    }

    /**
     * The argument is ignored. This constructor lets createOkClient build an instance with a null
     * argument.
     */
    public AppUtils(byte[] bs)
    {
    }

    public static volatile AppUtils instance;

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates as is. Callers write throw sneakyThrow(t) so the compiler
        // sees the branch ending.
        throw (T) thrown;
    }
}
