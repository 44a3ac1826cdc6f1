/*
 * Static helpers for several unrelated jobs. They build and block on Tasks through PendingTask,
 * TaskLatch and AllTasksListener, and check indexes and arguments, throwing messages formatted by
 * MessageFormatter or raised through MultiTypeHandler. They also handle XML, bytes, hashes and
 * number parsing, convert Julian days, and look up earthquake-warning recalls. The recall methods
 * read EewHistoryRepository first, then its DAO, then the recall list from RecallPrefs, and write
 * each outcome to EewRecallBook. The Task helpers pass TaskStatus.INSTANCE as the listener
 * executor, and both await methods must run off the main thread and off the GoogleApiHandler
 * looper.
 */
package BriveVo;
import com.google.android.gms.tasks.TaskExecutors;

import androidx.room.util.DBUtil;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.text.SimpleDateFormat;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.xmlpull.v1.XmlPullParser;
import androidx.sqlite.SQLiteStatement;

/**
 * Holds only static members; being abstract, it cannot be instantiated directly.
 */
public abstract class FutureHelper {
    /**
     * Volatile so that the double-checked locking in getMainHandler never hands another thread a
     * reference to a partly built Handler.
     */
    public static volatile Handler mainHandler;
    /**
     * Lowercase hexadecimal digits indexed by nibble value, 0 through 15.
     */
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final char[] CHAR_TABLE = new char[64];
    public static final ArrayEntry[] EMPTY_ENTRIES = new ArrayEntry[0];
    public static final Operation OPERATION = new Operation(1);
    // The twelve day gods; AUSPICIOUS_DAYS marks the auspicious ones at the same index
    public static final String[] DAY_GODS = {"\u9752\u9f8d", "\u660e\u5802", "\u5929\u5211", "\u6731\u96c0", "\u91d1\u5331",
            "\u5929\u5fb7", "\u767d\u864e", "\u7389\u5802", "\u5929\u7262", "\u7384\u6b66", "\u53f8\u547d",
            "\u52fe\u9673"};
    public static final boolean[] AUSPICIOUS_DAYS = {true, true, false, false, true, true, false, true, false, false, true, false};

    /**
     * Day god (index into DAY_GODS) ruling target branch under the given month (or day) branch:
     * \u9752\u9f8d stands at \u7533 for \u5b50/\u5348, at \u620c for \u4e11/\u672a, ... two branches on per pair.
     */
    public static int godIndex(int branch, int target) {
        // Month branches six apart share a start, because of the modulo 6: branch 0 gives (0 + 8)
        // % 12 = 8, branch 1 gives 10, branch 2 gives 12 % 12 = 0, and branch 6 gives 8 again.
        int start = (branch % 6 * 2 + 8) % 12;
        // Adding 12 before the last modulo keeps the result in 0..11 when target is below start:
        // target 3 with start 8 gives -5 % 12 = -5, then 7.
        return ((target - start) % 12 + 12) % 12;
    }
    public static final Converter CONVERTER = new Converter(18);
    public static final Strategy STRATEGY = new Strategy(10);

    /**
     * Assembles a big-endian int from four bytes, so bytes 0x01, 0x02, 0x03, 0x04 give 0x01020304.
     * Each & 255 stops a negative byte from sign-extending: unmasked, byte -1 would set all the
     * upper bits.
     */
    public static int bytesToInt(byte b, byte b2, byte b3, byte b4) {
        int i = (b & 255) << 24;
        return ((b4 & 255) << 0) | i | ((b2 & 255) << 16) | ((b3 & 255) << 8);
    }

    /**
     * Linear, case-sensitive search over the current tag's attributes; returns the value of the
     * first attribute whose name matches, or null when none does.
     */
    public static String getAttributeValueByName(XmlPullParser parser, String str) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(str)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Event type 3 is XmlPullParser.END_TAG. Any Throwable, including a checked
     * XmlPullParserException, is rethrown unchanged without being wrapped.
     */
    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String str) {
        try {
            return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * Event type 2 is XmlPullParser.START_TAG; errors are rethrown unwrapped, as in isEndTagNamed.
     */
    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String str) {
        try {
            return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
        } catch (Throwable th) {
            throw sneakyRethrow(th);
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown as is, checked or not. The
     * RuntimeException return type lets callers write "throw sneakyRethrow(th)" so the compiler
     * sees that the branch ends, although the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Clamps instead of wrapping: 3000000000L gives Integer.MAX_VALUE, while a plain cast would
     * give a negative number.
     */
    public static int saturatedLongToInt(long j) {
        if (j > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        if (j < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return (int) j;
    }

    /**
     * Zero and ordinary negatives fail, but Integer.MIN_VALUE passes: (5, MIN_VALUE) is true and
     * (0, 1) is false.
     */
    public static boolean isPositiveOrMinValue(int i, int i2) {
        return (i > 0 || i == Integer.MIN_VALUE) && (i2 > 0 || i2 == Integer.MIN_VALUE);
    }

    /**
     * Escapes bytes C-style. The named control characters, quotes and backslash get two-character
     * escapes, and other unprintable bytes get three octal digits. The initial capacity is only a
     * lower bound, since escapes make the output longer.
     */
    public static String escapeBytes(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length);
        for (byte b : bArr) {
            switch (b) {
                case 7:
                    sb.append("\\a");
                    break;
                case 8:
                    sb.append("\\b");
                    break;
                case 9:
                    sb.append("\\t");
                    break;
                case 10:
                    sb.append("\\n");
                    break;
                case 11:
                    sb.append("\\v");
                    break;
                case 12:
                    sb.append("\\f");
                    break;
                case 13:
                    sb.append("\\r");
                    break;
                case 34:
                    sb.append("\\\"");
                    break;
                case 39:
                    sb.append("\\'");
                    break;
                case 92:
                    sb.append("\\\\");
                    break;
                default:
                    // Bytes are signed, so 128 to 255 arrive as negatives and fall into b < 32.
                    // Masking the shifted bits still gives the right octal: -1 (0xFF) becomes
                    // "\377" and 0 becomes "\000".
                    if (b < 32 || b > 126) {
                        sb.append('\\');
                        sb.append((char) (((b >>> 6) & 3) + 48));
                        sb.append((char) (((b >>> 3) & 7) + 48));
                        sb.append((char) ((b & 7) + 48));
                        break;
                    } else {
                        sb.append((char) b);
                        break;
                    }
            }
        }
        return sb.toString();
    }

    public static CoroutineContext applyIfPresent(CoroutineContext.Element response, CoroutineContext coroutineContext) {
        // getClass() serves only as a null check, throwing NullPointerException for a null
        // context.
        coroutineContext.getClass();
        // An empty context adds nothing, so the element alone is the result and the fold is
        // skipped.
        if (coroutineContext == EmptyCoroutineContext.INSTANCE) {
            return response;
        }
        // Folds the context with the element as the starting accumulator; FlagFactory(1) decides
        // how each element is merged in.
        return (CoroutineContext) coroutineContext.fold(response, new FlagFactory(1));
    }

    public static CoroutineContext removeKey(CoroutineContext.Element response, CoroutineContext.Key key) {
        key.getClass();
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element unchanged. safeEquals allows either key to be null.
        return safeEquals(response.getKey(), key) ? EmptyCoroutineContext.INSTANCE : response;
    }

    /**
     * DirectExecutor.INSTANCE is returned unwrapped; any other executor is wrapped with
     * errorCallback.
     */
    public static Executor wrapExecutor(Executor executor, AdResult errorCallback) {
        executor.getClass();
        return executor == DirectExecutor.INSTANCE ? executor : new ErrorReportingExecutor(executor, errorCallback, 0);
    }

    public static void checkMainThread() {
        // Compares looper identity. A background thread with no looper gets null here, which
        // differs from the main looper, so it also fails.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MultiTypeHandler.failIllegalArgument("You must call this method on the main thread");
        }
    }

    public static int getBitmapSize(Bitmap bitmap) {
        // A recycled bitmap fails at once, and the message carries its width, height and config.
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.getWidth() + "x" + bitmap.getHeight() + "] " + bitmap.getConfig());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException unused) {
            // When getAllocationByteCount throws NullPointerException, the size is estimated as
            // row bytes times height, e.g. 400 bytes per row × 100 rows = 40000.
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    public static boolean isCacheableResponse(okhttp3.Response response2, okhttp3.Request request) {
        request.getClass();
        // Only the listed status codes may be cached, and every other code returns false at once;
        // 302 and 307 need the extra checks below.
        switch (response2.code()) {
            case 200:
            case 203:
            case 204:
            case 300:
            case 301:
            case 308:
            case 404:
            case 405:
            case 410:
            case 414:
            case 501:
                break;
            case 302:
            case 307:
                // A 302 or 307 is cacheable only with an Expires header, a max-age, or a public or
                // private directive. A bare redirect carrying none of these returns false.
                if (response2.header("Expires") == null && response2.cacheControl().maxAgeSeconds() == -1
                        && !response2.cacheControl().isPrivate() && !response2.cacheControl().isPublic()) {
                    return false;
                }
                break;
            default:
                return false;
        }
        // Even for an allowed status, no-store on either the response or the request stops
        // caching.
        if (response2.cacheControl().noStore()) {
            return false;
        }
        okhttp3.CacheControl requestCachePolicy = request.cacheControl();
        return !requestCachePolicy.noStore();
    }

    public static List intArrayAsList(int... iArr) {
        int length = iArr.length;
        // An empty input returns the shared immutable empty list. Otherwise it returns an
        // IntArrayList built over iArr with its size set to the array length.
        return length == 0 ? Collections.emptyList() : new IntArrayList(iArr, length, false);
    }

    public static int hashObjectWithSeed(int i, Object obj) {
        // A null object hashes as 0. With seed 1 and an object hash of 5 the result is 1 * 31 + 5
        // = 36.
        return combineHashes(obj == null ? 0 : obj.hashCode(), i);
    }

    public static void checkFromToIndex(int i, int i2, int i3) {
        // Bounds are checked before order, so (2, 5, 4) throws IndexOutOfBoundsException even
        // though 2 < 5.
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        }
        // Only a reversed range that is otherwise in bounds, such as (3, 2, 4), is reported as an
        // illegal argument.
        if (i > i2) {
            MultiTypeHandler.failIllegalArgument(StringUtils.join("fromIndex: ", i, i2, " > toIndex: "));
        }
    }

    public static void checkElementIndex(int i, int i2) {
        String lenientFormat;
        // Valid indexes are 0 <= i < size. A negative size is reported only when the index itself
        // is non-negative: (-1, -5) gets the "must not be negative" message, while (3, -5) throws
        // IllegalArgumentException.
        if (i < 0 || i >= i2) {
            if (i >= 0) {
                if (i2 < 0) {
                    throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
                }
                lenientFormat = MessageFormatter.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
            } else {
                lenientFormat = MessageFormatter.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static void checkPositionIndex(int i, int i2) {
        // Unlike checkElementIndex, a position may equal size, so (3, 3) passes; this is the end
        // or insertion point.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionMessage(i, i2, "index"));
        }
    }

    public static String badPositionMessage(int i, int i2, String str) {
        if (i < 0) {
            return MessageFormatter.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        }
        // Reached only for a non-negative index; a negative size turns the message builder itself
        // into an IllegalArgumentException.
        if (i2 < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(i2).toString());
        }
        return MessageFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
    }

    public static void checkStartEnd(int i, int i2, int i3) {
        // The message is chosen in order. A start outside 0..size is reported first, then an end
        // outside 0..size, and only then end < start. For example, (2, 1, 5) gives "end index (1)
        // must not be less than start index (2)".
        if (i < 0 || i2 < i || i2 > i3) {
            throw new IndexOutOfBoundsException(i >= 0 && i <= i3 ? i2 >= 0 && i2 <= i3 ? MessageFormatter.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i)) : badPositionMessage(i2, i3, "end index") : badPositionMessage(i, i3, "start index"));
        }
    }

    public static void checkStartEndIndex(int i, int i2, int i3) {
        // Same order as checkFromToIndex: bounds first, then start > end as an illegal argument.
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("startIndex: " + i + ", endIndex: " + i2 + ", size: " + i3);
        }
        if (i > i2) {
            MultiTypeHandler.failIllegalArgument(StringUtils.join("startIndex: ", i, i2, " > endIndex: "));
        }
    }

    public static void checkArgument(String str, boolean z) {
        if (!z) {
            // The condition failing is raised through MultiTypeHandler.failIllegalState with str
            // as the message; note the message comes before the condition.
            MultiTypeHandler.failIllegalState(str);
        }
    }

    public static void checkArgumentFormat(boolean z, String str, Object obj) {
        if (!z) {
            // The message is formatted only on failure, so a passing check does no string work.
            MultiTypeHandler.failIllegalArgument(MessageFormatter.lenientFormat(str, obj));
        }
    }

    public static int checkedLongToInt(long j) {
        boolean z;
        // The round-trip cast detects overflow: 2147483648L casts to Integer.MIN_VALUE, which
        // differs from the long, so it throws "Out of range: 2147483648".
        int i = (int) j;
        if (j == i) {
            z = true;
        } else {
            z = false;
        }
        if (!z) throw new IllegalArgumentException(MessageFormatter.lenientFormat("Out of range: %s", j));
        return i;
    }

    public static void checkState(boolean z) {
        if (!z) {
            // Thrown with no message, so stack traces show only the caller.
            throw new IllegalStateException();
        }
    }

    public static ArrayList filterNonNull(Collection collection) {
        // Keeps iteration order. Capacity is sized to the whole input and so is an upper bound
        // when nulls are dropped.
        ArrayList arrayList = new ArrayList<>(collection.size());
        for (Object t : collection) {
            if (t != null) {
                arrayList.add(t);
            }
        }
        return arrayList;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (FutureHelper.class) {
                // The second check, under the class lock, keeps two threads that both saw null
                // from each creating a Handler; the fast path skips locking once it exists.
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    /**
     * An IntArrayList yields a copy of only its first size values. Other collections must hold
     * non-null Numbers: null throws NullPointerException, other types throw ClassCastException,
     * and intValue truncates wider numbers.
     */
    public static int[] toIntArray(AbstractCollection abstractCollection) {
        if (abstractCollection instanceof IntArrayList) {
            IntArrayList list = (IntArrayList) abstractCollection;
            return Arrays.copyOf(list.array, list.size);
        }
        Object[] array = abstractCollection.toArray();
        int length = array.length;
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            Object obj = array[i];
            obj.getClass();
            iArr[i] = ((Number) obj).intValue();
        }
        return iArr;
    }

    public static Integer tryParseInt(String s) {
        // Only a leading '-' is handled as a sign. Empty input, a lone "-", any non-digit
        // character and values outside int range all give null.
        s.getClass();
        Long parsed = null;
        if (!s.isEmpty()) {
            int index = 0;
            char first = s.charAt(0);
            if (first == '-') {
                index = 1;
            }
            if (index != s.length()) {
                char c = s.charAt(index++);
                byte digit = c < '\u0080' ? DigitTable.DIGITS[c] : -1;
                if (digit >= 0 && digit < 10) {
                    // Accumulates negatively so that Long.MIN_VALUE can be represented
                    long accum = -digit;
                    boolean valid = true;
                    while (index < s.length()) {
                        char next = s.charAt(index++);
                        byte nextDigit = next < '\u0080' ? DigitTable.DIGITS[next] : -1;
                        // -922337203685477580 is Long.MIN_VALUE / 10, so any accumulator below it
                        // would overflow when multiplied by 10.
                        if (nextDigit < 0 || nextDigit >= 10 || accum < -922337203685477580L) {
                            valid = false;
                            break;
                        }
                        long times10 = accum * 10L;
                        // Checks that times10 - nextDigit stays at or above Long.MIN_VALUE.
                        // Writing the bound as Long.MIN_VALUE + nextDigit keeps the comparison
                        // itself from overflowing.
                        if (times10 < Long.MIN_VALUE + nextDigit) {
                            valid = false;
                            break;
                        }
                        accum = times10 - nextDigit;
                    }
                    if (valid) {
                        if (first == '-') {
                            parsed = accum;
                        } else if (accum != Long.MIN_VALUE) {
                            parsed = -accum;
                        }
                    }
                }
            }
        }
        // Narrows to int only when no bits are lost. "-2147483648" is returned as is, while
        // "2147483648" parses as a long but gives null.
        if (parsed != null && parsed.longValue() == parsed.intValue()) {
            return parsed.intValue();
        }
        return null;
    }

    public static int wrapHourDifference(int i, int i2) {
        // Same formula as godIndex(i, i2), so both give the same index; for example (0, 8) gives
        // 0.
        return (((i2 - ((((i % 6) * 2) + 8) % 12)) % 12) + 12) % 12;
    }

    public static PendingTask callAsync(Callable callable, Executor executor) {
        JsonParser.checkNotNull(executor, "Executor must not be null");
        // Returned at once, before the callable runs; the task completes later on the executor's
        // thread.
        PendingTask pendingTask = new PendingTask();
        // The task completes with the callable's result or with the Exception it threw.
        executor.execute(() -> {
            try {
                pendingTask.setResult(callable.call());
            } catch (Exception e) {
                // Only Exceptions are caught. An Error from the callable calls neither setter and
                // propagates into the executor.
                pendingTask.setException(e);
            }
        });
        return pendingTask;
    }

    public static PendingTask forException(Exception exc) {
        PendingTask pendingTask = new PendingTask();
        pendingTask.setException(exc);
        return pendingTask;
    }

    public static PendingTask forResult(Object obj) {
        PendingTask pendingTask = new PendingTask();
        pendingTask.setResult(obj);
        return pendingTask;
    }

    public static PendingTask combineTasks(List list) {
        // A null or empty list gives a task already completed with a null result.
        if (list != null && !list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (it.next() == null) {
                    // Every element is checked for null before any listener is attached, so a bad
                    // list leaves no task half-registered.
                    JsonParser.checkNotNull(null, "null tasks are not accepted");
                    return null;
                }
            }
            PendingTask pendingTask = new PendingTask();
            // AllTasksListener is built with the task count and the returned PendingTask. It is
            // attached as the success, failure and cancel listener on every task, so every outcome
            // reaches it.
            AllTasksListener allTasksListener = new AllTasksListener(list.size(), pendingTask);
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                Task task = (Task) it2.next();
                TaskStatus taskStatus = TaskStatus.INSTANCE;
                task.addOnSuccessListener(taskStatus, allTasksListener);
                task.addOnFailureListener(taskStatus, allTasksListener);
                task.addOnCanceledListener(taskStatus, allTasksListener);
            }
            return pendingTask;
        }
        return forResult(null);
    }

    public static PendingTask whenAllTasks(Task... taskArr) {
        // No tasks gives a task already completed with an empty list.
        if (taskArr.length == 0) {
            return forResult(Collections.emptyList());
        }
        List list = Arrays.asList(taskArr);
        // The continuation that turns completion into the task list runs on the main thread
        // executor.
        Executor taskExecutor = TaskExecutors.MAIN_THREAD;
        if (list != null && !list.isEmpty()) {
            // Once every task has finished, the result is the list of the tasks themselves.
            return combineTasks(list).continueWith(taskExecutor, (com.google.android.gms.tasks.Continuation) finished -> list);
        }
        return forResult(Collections.emptyList());
    }

    public static Object await(Task task) throws InterruptedException, ExecutionException {
        // Preconditions are checked in order: not the main thread, not the GoogleApiHandler
        // looper, then a non-null task.
        JsonParser.checkNotMainThread("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        if (myLooper != null && Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            MultiTypeHandler.failIllegalState("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        JsonParser.checkNotNull(task, "Task must not be null");
        // A finished task needs no listeners; its outcome is read at once.
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        TaskLatch bufferFetcher = new TaskLatch();
        TaskStatus taskStatus = TaskStatus.INSTANCE;
        // All three outcomes are registered, so the latch is released whether the task succeeds,
        // fails or is canceled. latch.await() blocks without a limit and throws
        // InterruptedException if the thread is interrupted.
        task.addOnSuccessListener(taskStatus, bufferFetcher);
        task.addOnFailureListener(taskStatus, bufferFetcher);
        task.addOnCanceledListener(taskStatus, bufferFetcher);
        bufferFetcher.latch.await();
        return getTaskResult(task);
    }

    public static Object awaitTimeout(Task task, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        JsonParser.checkNotMainThread("Must not be called on the main application thread");
        Looper myLooper = Looper.myLooper();
        // Same checks as await, with the GoogleApiHandler test inverted so the normal path sits
        // inside the if.
        if (myLooper == null || !Objects.equals(myLooper.getThread().getName(), "GoogleApiHandler")) {
            JsonParser.checkNotNull(task, "Task must not be null");
            JsonParser.checkNotNull(timeUnit, "TimeUnit must not be null");
            if (task.isComplete()) {
                return getTaskResult(task);
            }
            TaskLatch bufferFetcher = new TaskLatch();
            TaskStatus taskStatus = TaskStatus.INSTANCE;
            task.addOnSuccessListener(taskStatus, bufferFetcher);
            task.addOnFailureListener(taskStatus, bufferFetcher);
            task.addOnCanceledListener(taskStatus, bufferFetcher);
            // A false return means the time ran out before any outcome. The listeners stay
            // attached, and TimeoutException is thrown.
            if (bufferFetcher.latch.await(j, timeUnit)) {
                return getTaskResult(task);
            }
            throw new TimeoutException("Timed out waiting for Task");
        }
        MultiTypeHandler.failIllegalState("Must not be called on GoogleApiHandler thread.");
        return null;
    }

    public static Object getTaskResult(Task task) throws ExecutionException {
        // Success returns the result. Otherwise the task is cast to PendingTask to read its
        // canceled flag, so an unsuccessful task must be a PendingTask.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (((PendingTask) task).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        // A failure is wrapped so that callers get the original exception from getCause().
        throw new ExecutionException(task.getException());
    }

    public static View findViewByIdRecursive(View view, int i) {
        // Searches only descendants: the view itself is never matched, and a view that is not a
        // ViewGroup gives null.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        int childCount = ((ViewGroup) view).getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            // Each child's findViewById checks that child and its subtree, so the first match in
            // child order wins.
            View findViewById = ((ViewGroup) view).getChildAt(i2).findViewById(i);
            if (findViewById != null) {
                return findViewById;
            }
        }
        return null;
    }

    public static final int findColumnIndex(SQLiteStatement dbCursor, String str) {
        dbCursor.getClass();
        int columnCount = dbCursor.getColumnCount();
        int i = 0;
        // First pass: an exact column name match.
        while (true) {
            if (i >= columnCount) {
                i = -1;
                break;
            }
            if (str.equals(dbCursor.getColumnName(i))) {
                break;
            }
            i++;
        }
        if (i >= 0) {
            return i;
        }
        // Second pass: the same name wrapped in backticks, so "id" also matches a column named
        // "`id`". Neither form found gives -1.
        String str2 = "`" + str + "`";
        int columnCount2 = dbCursor.getColumnCount();
        for (int i2 = 0; i2 < columnCount2; i2++) {
            if (str2.equals(dbCursor.getColumnName(i2))) {
                return i2;
            }
        }
        return -1;
    }

    public static TaggedHelper readIndexEntries(ByteReader it) {
        it.skipBytes(1);
        // The 24-bit length counts the bytes of the entry block. It is read right after one
        // skipped byte, and reading starts at position j.
        int length = it.readUnsignedInt24();
        long j = it.position;
        // Each entry takes 18 bytes: two 8-byte longs and 2 skipped bytes. A length of 40 gives 2
        // entries, with 4 bytes left over.
        int i = length / 18;
        long[] jArr = new long[i];
        long[] jArr2 = new long[i];
        for (int i2 = 0; i2 < i; i2++) {
            long sample = it.readLong();
            // A first long of -1 ends the list early, and both arrays are trimmed to the entries
            // read so far.
            if (sample == -1) {
                jArr = Arrays.copyOf(jArr, i2);
                jArr2 = Arrays.copyOf(jArr2, i2);
                break;
            }
            jArr[i2] = sample;
            jArr2[i2] = it.readLong();
            it.skipBytes(2);
        }
        // Always moves to j + length, which covers leftover bytes after an early stop or a length
        // that is not a multiple of 18.
        it.skipBytes((int) ((j + ((long) length)) - it.position));
        return new TaggedHelper(jArr, 22, jArr2);
    }

    public static void checkNotNull(AdResult adResult, Object obj, String str) {
        if (adResult == null) {
            // The message is built from str and obj only when adResult is null.
            throw new NullPointerException(MessageFormatter.lenientFormat(str, obj));
        }
    }

    public static int combineHashes(int i, int i2) {
        // i2 is the running hash, multiplied by 31, and i is added: combineHashes(5, 1) = 36.
        return i2 * 31 + i;
    }

    public static int hashFloat(int i, float f) {
        // Uses the float's raw bits, so 0.0f and -0.0f hash differently; f = 0.0f gives just 31 *
        // i.
        return Float.floatToIntBits(f) + (i * 31);
    }

    public static String findRootOrRecent(EewHistoryRepository eewHistoryRepository, String str, String identifier, long j) {
        // The message id is tried first; findMessageRoot records its outcome in EewRecallBook even
        // when it finds nothing.
        if (str != null && !str.trim().isEmpty()) {
            String messageRoot = findMessageRoot(eewHistoryRepository, str, j);
            if (messageRoot != null) {
                return messageRoot;
            }
        }
        // 600000 ms is 10 minutes: only events from 10 minutes before j onward are searched, with
        // no upper bound.
        long j2 = j - 600000L;
        eewHistoryRepository.getClass();
        String recentRoot;
        if (identifier != null && !identifier.trim().isEmpty()) {
            recentRoot = eewHistoryRepository.findRootMessageIdInRange(j2, Long.MAX_VALUE, identifier);
            if (recentRoot == null) {
                try {
                    // Falls back to a blocking database query when the in-memory lookup misses. An
                    // empty string from the query counts as not found.
                    recentRoot = (String) DBUtil.performBlocking(((EewHistoryDao) eewHistoryRepository.source).database, true, false, new DbOperation(identifier, j2, 1));
                    if (recentRoot != null && recentRoot.isEmpty()) {
                        recentRoot = null;
                    }
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1arecentRootOfIdentifier - \u67e5\u8a62\u5931\u6557"), e);
                    recentRoot = null;
                }
            }
        } else {
            recentRoot = null;
        }
        if (recentRoot == null) {
            return null;
        }
        HashMap identifiersOfEvent = eewHistoryRepository.getIdentifiersOfEvent(recentRoot);
        // A root found by identifier is recorded with a null message id, together with every
        // identifier of its event.
        EewRecallBook.INSTANCE.record(j, null, recentRoot, identifiersOfEvent);
        return recentRoot;
    }

    public static String findMessageRoot(EewHistoryRepository eewHistoryRepository, String str, long j) {
        eewHistoryRepository.getClass();
        String root;
        if (str != null && !str.trim().isEmpty()) {
            // The in-memory lookup runs first, and the DAO is queried only when it misses.
            root = eewHistoryRepository.findMessageRoot(str);
            if (root == null) {
                try {
                    DataStore lookup = ((EewHistoryDao) eewHistoryRepository.source).findByMessageId(str);
                    if (lookup == null) {
                        root = null;
                    } else if (lookup.rootMessageId.isEmpty()) {
                        root = lookup.messageId;
                    } else {
                        root = lookup.rootMessageId;
                    }
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1arootMessageIdForRecall - \u67e5\u8a62\u5931\u6557"), e);
                    root = null;
                }
            }
        } else {
            root = null;
        }
        EewRecallBook recallBook = EewRecallBook.INSTANCE;
        if (root == null) {
            // A miss is still recorded, with a null root and no identifiers.
            recallBook.record(j, str, null, null);
            return null;
        }
        recallBook.record(j, str, root, eewHistoryRepository.getIdentifiersOfEvent(root));
        return root;
    }

    public static ArrayList findRootsToRecall(EewHistoryRepository eewHistoryRepository, CWAEEW cwaeew, String str,
            String rootId, long j) {
        EewRecallBook recallBook = EewRecallBook.INSTANCE;
        String references = cwaeew.references;
        // 0: not on the recall list, 1: message recalled, 2: root recalled, 3: referenced identifier recalled recently
        int match;
        synchronized (recallBook) {
            try {
                match = 0;
                // Entries are separated by ';' and have the form key|timestamp, split at the last
                // '|'.
                for (String entry : RecallPrefs.getRecallList().split(";")) {
                    int separator = entry.lastIndexOf('|');
                    // A separator at index 2 or lower leaves a key too short to hold a
                    // two-character prefix and a value, so the entry is skipped.
                    if (separator <= 2) {
                        continue;
                    }
                    String key = entry.substring(0, separator);
                    Long recalledAt = null;
                    try {
                        recalledAt = Long.parseLong(entry.substring(separator + 1).trim());
                    } catch (NumberFormatException e) {
                    }
                    // 86400000 ms is 24 hours. Entries older than that relative to j, or with a
                    // timestamp that will not parse, are ignored.
                    if (recalledAt == null || j - recalledAt > 86400000L) {
                        continue;
                    }
                    if (EewRecallBook.matches(key, "m:", str)) {
                        match = 1;
                        break;
                    }
                    if (match == 0 && EewRecallBook.matches(key, "r:", rootId)) {
                        match = 2;
                    }
                    // An identifier match counts only if it was recalled within the last 10
                    // minutes, not the full 24 hours.
                    if (match == 0 && EewRecallBook.matches(key, "i:", references) && recalledAt >= j - 600000L) {
                        match = 3;
                    }
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("EEWRecallBook\uff1a\u67e5\u64a4\u56de\u6e05\u55ae\u5931\u6557 \u21d2 \u653e\u884c", e);
                // A failure while reading the list is reported and treated as no match, so nothing
                // is recalled.
                match = 0;
            }
        }
        if (match == 0) {
            return null;
        }
        // LinkedHashSet keeps rootId first and drops duplicate roots while keeping insertion
        // order.
        Set roots = new LinkedHashSet<>();
        roots.add(rootId);
        String identifier = cwaeew.identifier;
        long since = j - 600000L;
        eewHistoryRepository.getClass();
        Set referencing = new LinkedHashSet<>();
        if (identifier != null && !identifier.isEmpty()) {
            // The in-memory entries are read under the repository's lock. Only events with the
            // same identifier from the last 10 minutes contribute their roots.
            synchronized (eewHistoryRepository.lock) {
                ArrayList recentEntries = (ArrayList) eewHistoryRepository.entries;
                int size = recentEntries.size();
                for (int index = 0; index < size; index++) {
                    CachedEvent recentEntry = (CachedEvent) recentEntries.get(index);
                    if (identifier.equals(recentEntry.identifier) && recentEntry.timestamp >= since) {
                        referencing.add(recentEntry.rootId);
                    }
                }
            }
            try {
                // The database query adds further recent roots for the identifier. Null or empty
                // roots are skipped, and a query failure keeps the in-memory roots found so far.
                for (String root : (List<String>) DBUtil.performBlocking(((EewHistoryDao) eewHistoryRepository.source).database, true, false, new DbOperation(identifier, since, 0))) {
                    if (root != null && !root.isEmpty()) {
                        referencing.add(root);
                    }
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("lIlIIIIIlI".concat("\uff1arootsReferencing - \u67e5\u8a62\u5931\u6557"), e);
            }
        }
        roots.addAll(referencing);
        ArrayList list = new ArrayList<>();
        for (String root : (Set<String>) roots) {
            boolean recalled = false;
            synchronized (recallBook) {
                if (!EewRecallBook.isBlankKey(root)) {
                    try {
                        // Only the first "r:" entry for this root decides: the loop breaks after
                        // it whether or not that entry is recent.
                        for (String entry : RecallPrefs.getRecallList().split(";")) {
                            int separator = entry.lastIndexOf('|');
                            if (separator <= 2 || !EewRecallBook.matches(entry.substring(0, separator), "r:", root)) {
                                continue;
                            }
                            Long recalledAt = null;
                            try {
                                recalledAt = Long.parseLong(entry.substring(separator + 1).trim());
                            } catch (NumberFormatException e) {
                            }
                            // The root counts as already recalled only if its timestamp parses and
                            // is at most 24 hours before j.
                            recalled = recalledAt != null && j - recalledAt <= 86400000L;
                            break;
                        }
                    } catch (Exception | Error e) {
                        AppUtil.reportSafely("EEWRecallBook\uff1a\u67e5\u64a4\u56de\u6e05\u55ae\u5931\u6557", e);
                        recalled = false;
                    }
                }
            }
            if (recalled) {
                continue;
            }
            // Roots not yet recalled are recorded now with their identifiers, so a later call
            // within 24 hours will skip them.
            recallBook.record(j, null, root, eewHistoryRepository.getIdentifiersOfEvent(root));
            // The message's own id is left out of the result, so callers get only the other roots.
            if (!root.equals(str)) {
                list.add(root);
            }
        }
        HashMap map = new HashMap<>();
        String identifier1 = cwaeew.identifier;
        if (identifier1 != null && !identifier1.isEmpty()) {
            map.put(cwaeew.identifier, j);
        }
        // Finally the message itself is recorded under rootId, with its identifier mapped to j
        // when it has one.
        recallBook.record(j, str, rootId, map);
        return list;
    }

    public static CoroutineContext.Element filterByKey(CoroutineContext.Element response, CoroutineContext.Key key) {
        key.getClass();
        // Returns the element only when its key matches, otherwise null; either key may be null.
        if (!safeEquals(response.getKey(), key)) {
            return null;
        }
        return response;
    }

    public static boolean safeEquals(Object obj, Object obj2) {
        if (obj == null) {
            // Two nulls are equal. Otherwise obj's own equals decides, so an asymmetric equals
            // makes argument order matter.
            return obj2 == null;
        }
        return obj.equals(obj2);
    }

    /**
     * Converts a day (which may carry a fraction), year and month to a Julian day. For year 2000,
     * month 1, day 1.5: month 13 of 1999, A = 19, B = -13, floor(365.25 × 6715) = 2452653 and
     * floor(30.6001 × 14) = 428, giving 428 + 2452653 + 1.5 - 13 - 1524.5 = 2451545.0.
     */
    public static double toJulianDay(double d, int i, int i2) {
        if (i2 <= 2) {
            // January and February are treated as months 13 and 14 of the previous year, so the
            // leap day falls at the end of the counted year.
            i--;
            i2 += 12;
        }
        int floor = (int) Math.floor(i / 100.0d);
        // Gregorian century correction: 2 - A + floor(A / 4).
        int floor2 = (2 - floor) + ((int) Math.floor(floor / 4.0d));
        double d2 = i + 4716;
        double floor3 = Math.floor(365.25d * d2);
        double d3 = i2 + 1;
        double floor4 = Math.floor(30.6001d * d3);
        double d4 = floor4 + floor3 + d + floor2 - 1524.5d;
        // Results before 2299160.5, the start of the Gregorian calendar, drop the correction and
        // are read as Julian-calendar dates.
        if (d4 < 2299160.5d) {
            return floor4 + floor3 + d - 1524.5d;
        }
        return d4;
    }

    public static CivilDateTime julianDayToDateTime(double d) {
        double d2;
        // Julian days begin at noon; adding 0.5 moves the day boundary to midnight, and the
        // fraction left over is the time of day.
        double d3 = d + 0.5d;
        double floor = Math.floor(d3);
        double d4 = d3 - floor;
        // Below 2299161 the Julian calendar applies, so the Gregorian correction is skipped.
        if (floor < 2299161.0d) {
            d2 = floor;
        } else {
            double floor2 = Math.floor((floor - 1867216.25d) / 36524.25d);
            d2 = (floor + 1.0d + floor2) - Math.floor(floor2 / 4.0d);
        }
        double d5 = d2 + 1524.0d;
        double floor3 = Math.floor((d5 - 122.1d) / 365.25d);
        double floor4 = d5 - Math.floor(365.25d * floor3);
        double floor5 = Math.floor(floor4 / 30.6001d);
        double floor6 = (floor4 - Math.floor(30.6001d * floor5)) + d4;
        int floor7 = (int) Math.floor(floor6);
        // E below 14 gives months 1 to 12 as E - 1; 14 and 15 give January and February as E - 13,
        // and the year then uses 4715 instead of 4716. For 2451545.0: Z = 2451545, alpha = 15, A =
        // 2451558, B = 2453082, C = 6715, D = 429 and E = 14, giving 2000-01-01 at 12:00:00.
        int i = (int) (floor5 < 14.0d ? floor5 - 1.0d : floor5 - 13.0d);
        int i2 = (int) (floor3 - (i > 2 ? 4716.0d : 4715.0d));
        // Rounds the time of day to whole seconds, so a fraction near 1 can round up to 86400
        // seconds, which is hour 24.
        long round = Math.round((floor6 - floor7) * 86400.0d);
        int i3 = (int) (round / 3600);
        int i4 = (int) ((round % 3600) / 60);
        int i5 = (int) (round % 60);
        if (i3 >= 24) {
            // Hour 24 is carried into the next day. floor(d3) + 0.5 is the following midnight, and
            // the added term is the seconds past 86400, normally zero, giving 00:00:00 of the next
            // date.
            return julianDayToDateTime((round - 86400L) / 86400.0d + (Math.floor(d3) + 0.5d));
        }
        return new CivilDateTime(i2, i, floor7, i3, i4, i5, 0);
    }

    public static int getAdmobInt(Context context, String str) {
        // Mode 0 is Context.MODE_PRIVATE. Null prefs, a missing key or a value stored as another
        // type all give 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        if (sharedPreferences == null) {
            return 0;
        }
        try {
            return sharedPreferences.getInt(str, 0);
        } catch (ClassCastException unused) {
            return 0;
        }
    }

    public static void resetAdmobFlags(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
        if (sharedPreferences == null) {
            return;
        }
        // commit() writes both counters synchronously; its boolean result is ignored.
        sharedPreferences.edit().putInt("init_without_write", 0).putInt("crash_without_write", 0).commit();
    }

    public static int bytesPerPixel(Bitmap.Config config) {
        // A null config is treated as ARGB_8888, 4 bytes per pixel.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            // Any config not listed, such as HARDWARE, also counts as 4 bytes.
            default:
                return 4;
        }
    }
}
