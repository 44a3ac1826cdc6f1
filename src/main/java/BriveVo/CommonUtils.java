/*
 * Collects unrelated static helpers: view background styling and focus-direction geometry, date
 * parsing into GMT milliseconds, Vary header names, URL hashing, reading a decimal line, coroutine
 * Job lookups, one-shot SQLite statements, and finding a metadata table inside an OpenType font
 * buffer. parseHttpDate scans its input with indexOfDelimiter, and isBetterCandidate builds on
 * isOverlappingInDirection and getDirectionalGap; most other methods stand alone. The class also
 * holds process-wide state: the app set ID client and its pending request, guarded by
 * appSetIdLock, and one BoundServiceClient created under the class lock by getInstance. Subclasses
 * supply the abstract compare-and-set and accessor members over AsyncState nodes.
 */
package BriveVo;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import com.google.android.gms.ads.internal.util.zze;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportItemActivity;

import java.io.IOException;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.collection.LruCache;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public abstract class CommonUtils {
    public static final int ZERO = 0;
    /**
     * Lock for appSetIdClient and appSetIdInfo; refreshAppSetIdInfo reads and writes both only
     * while holding it.
     */
    public static final Object appSetIdLock = new Object();
    /**
     * Built without a sizeOf override, so the limit of 16 counts entries: a 17th put evicts the
     * least recently used entry.
     */
    public static final LruCache cache = new LruCache(16);
    public static final Object cacheLock = new Object();
    /**
     * Created on the first refreshAppSetIdInfo call and reused after that, so the context passed
     * to later calls is ignored.
     */
    public static AppSetIdSource appSetIdClient;
    public static BoundServiceClient sharedInstance;
    /**
     * The latest app set ID request; refreshAppSetIdInfo replaces it only under the conditions
     * checked there.
     */
    public static PendingTask appSetIdInfo;
    public static FlagSet appSetIdCache;
    public static final PrimaryExecutor pool = new PrimaryExecutor(15);

    /**
     * None of the static helpers below call these abstract members; they are left for subclasses
     * to implement over AsyncState, Waiter and CompletionNode.
     */
    public abstract boolean compareAndSetNext(AsyncState future, Waiter expect, Waiter update);

    public abstract boolean compareAndSetHead(AsyncState future, CompletionNode expect, CompletionNode update);

    public abstract boolean compareAndSetField(AsyncState future, Object expect, Object update);

    public abstract CompletionNode getHeadNode(AsyncState future);

    public abstract Waiter getTailNode(AsyncState future);

    public abstract void setPrev(Waiter node, Waiter prev);

    public abstract void setThread(Waiter node, Thread thread);

    public static void setRoundedBackgroundColor(View view, int color) {
        Drawable background = view.getBackground();
        
        // An existing GradientDrawable is mutated before recoloring because drawables from
        // resources can share constant state, and recoloring without mutate() could change other
        // views using it. Any other background, null included, is replaced by a new rectangle.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            // 10dp is converted to pixels with the display density, e.g. density 2.0 gives a 20px
            // radius.
            drawable.setCornerRadius(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, view.getResources().getDisplayMetrics()));
            drawable.setColor(color);
            view.setBackground(drawable);
        }
    }

    public static String getCertificateDigest(
            Context context, String packageName, ArrayList digests)
            throws PackageManager.NameNotFoundException, InterruptedException, CertificateEncodingException, ExecutionException {
        // Digests are collected only above API level 30 or on the "S" codename; every other device
        // gets null and digests is left alone.
        if (Build.VERSION.SDK_INT > 30 || Build.VERSION.CODENAME.equals("S")) {
            ResolvableFuture future = ResolvableFuture.create();
            PackageCertificates.collectDigests(
                    context.getPackageManager(),
                    packageName,
                    digests,
                    new DigestCallback(1, future));
            // get() blocks the calling thread until DigestCallback resolves the future; a failure
            // set on it arrives as ExecutionException, an interrupt as InterruptedException.
            return (String) future.get();
        }
        return null;
    }

    /**
     * An InternalJob attaches the handler directly. Any other job gets it wrapped as a bound
     * reference to cont.invoke(Throwable). kotlinx's own JobKt.invokeOnCompletion does both.
     */
    public static final DisposableHandle invokeOnCompletion(
            Job nodeJob, boolean shouldInvokeOnCancellation, JobNode cont) {
        // Disposing the returned handle removes the handler from the job.
        return JobKt.invokeOnCompletion(nodeJob, shouldInvokeOnCancellation, cont);
    }

    public static CompletableJob createDefault() {
        // Passing null makes a root job; as a supervisor, a failing child cancels neither it nor
        // its other children.
        return SupervisorKt.SupervisorJob(null);
    }

    public static final void throwIfCancelled(CoroutineContext context) {
        Job job = (Job) context.get(Job.Key);
        // No Job in the context means there is nothing to check, so the call returns. isActive()
        // is false for cancelled and for completed jobs, so both throw the job's
        // CancellationException.
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    public static boolean isNotUtf8ContinuationByte(byte b) {
        // Bytes are signed: continuation bytes 0x80..0xBF are -128..-65, so anything above -65 is
        // an ASCII or lead byte. Example: 0xBF (-65) gives false, 0xC3 (-61) true, 0x41 true.
        return b > -65;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the throwable, checked or not, is thrown
        // unchanged; the RuntimeException return type lets callers write throw rethrow(t).
        throw (T) throwable;
    }

    public static final void throwSqlError(int errorCode, String message) {
        // Builds text such as "Error code: 5, message: database is locked"; String.concat throws
        // NullPointerException on a null message.
        String text = new StringBuilder("Error code: " + errorCode)
                .append(", message: ".concat(message)).toString();
        throw new SQLException(text);
    }

    public static void refreshAppSetIdInfo(Context context, boolean forceRefresh) {
        synchronized (appSetIdLock) {
            if (appSetIdClient == null) {
                // The app's own app set ID source (kind 0): it keeps and refreshes a stored ID.
                appSetIdClient = new TownPreferences(context, 0);
            }

            // A new request goes out when there is no request yet, or the last one finished
            // without success, or a forced refresh finds it finished.
            if (appSetIdInfo == null
                    || (appSetIdInfo.isComplete() && !appSetIdInfo.isSuccessful())
                    || (forceRefresh && appSetIdInfo.isComplete())) {
                // Only ArrayIndexOutOfBoundsException is caught; any other exception from
                // getAppSetIdInfo leaves appSetIdInfo as it was and propagates once the lock is
                // released.
                try {
                    AppSetIdSource client = appSetIdClient;
                    Checks.checkNotNull(client, "the appSetIdClient shouldn't be null");
                    appSetIdInfo = client.getAppSetIdInfo();
                } catch (ArrayIndexOutOfBoundsException e) {
                    String errorMessage = e.getMessage();
                    // 31 is the length of "Failed to get app set ID info: "; String.valueOf turns
                    // a null message into "null", giving a capacity of 35.
                    int capacity = String.valueOf(errorMessage).length() + 31;
                    zze.zza(new StringBuilder(capacity).append("Failed to get app set ID info: ")
                            .append(errorMessage).toString());
                    appSetIdInfo = FutureHelper.forException(e);
                }
            }
        }
    }

    public static final Job getCurrentJob(CoroutineContext context) {
        Job job = (Job) context.get(Job.Key);
        // A context without a Job is reported through Assertions.throwIllegalStateQuoted; the null
        // return after it is reached only if that call returns.
        if (job != null) {
            return job;
        } else {
            Assertions.throwIllegalStateQuoted(context, "Current context doesn't contain Job in it: ");
            return null;
        }
    }

    public static final void executeWithTransaction(SQLiteConnection connection, String sql) {
        // getClass() acts as a null check, so a null connection fails before prepare.
        connection.getClass();
        SQLiteStatement cursor = connection.prepare(sql);
        try {
            // step() runs once, so a statement that yields rows advances only to the first one.
            cursor.step();
        } catch (Throwable t) {
            // On failure closeFinally receives the throwable and the finally block closes the
            // statement before t is rethrown; the close after the catch block runs only on
            // success.
            try {
                throw t;
            } finally {
                ErrorNotifier.closeFinally(cursor, t);
            }
        }
        ErrorNotifier.closeFinally(cursor, null);
    }

    /**
     * Hex MD5 of the UTF-8 bytes of the URL's text. request must be non-null.
     */
    public static String computeMd5Hash(HttpUrl request) {
        request.getClass();
        ByteString.Companion companion = ByteString.Companion;
        return ByteString.encodeUtf8(request.toString()).md5().hex();
    }

    public static synchronized BoundServiceClient getInstance(
            Context context, Intent foregroundIntent) {
        // Builds one client per process, bound to the application context so no Activity is kept;
        // once it exists, later calls ignore their arguments.
        BoundServiceClient client = sharedInstance;
        if (client == null) {
            client = new BoundServiceClient(context.getApplicationContext(), foregroundIntent);
            // The handler is attached before the client is added to host.clients.
            client.handler = new ClientHandler(client);
            ((CopyOnWriteArrayList) client.host.clients).add(client);
            sharedInstance = client;
        }
        return client;
    }

    public static boolean isAppInForeground(EarthquakeReportItemActivity ctx) {
        try {
            // "activity" is Context.ACTIVITY_SERVICE. A null manager, a null process list or any
            // exception during the scan yields false.
            ActivityManager am = (ActivityManager) ctx.getSystemService("activity");
            if (am != null) {
                List appProcesses = am.getRunningAppProcesses();
                if (appProcesses != null) {
                    Iterator iterator = appProcesses.iterator();

                    while (iterator.hasNext()) {
                        ActivityManager.RunningAppProcessInfo appProcess =
                                (ActivityManager.RunningAppProcessInfo) iterator.next();
                        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; only such processes
                        // are searched for this app's package name.
                        if (appProcess.importance == 100) {
                            String[] packageNames = appProcess.pkgList;
                            int count = packageNames.length;

                            for (int index = 0; index < count; ++index) {
                                String packageName = packageNames[index];
                                if (packageName.equals(ctx.getPackageName())) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    public static FontMetadataTable readFontMetadata(MappedByteBuffer fontBuffer) {
        // duplicate() gives an independent position and byte order, so the reads and the later
        // switch to little endian leave the caller's buffer untouched.
        ByteBuffer buffer = fontBuffer.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte sfnt version to the 16-bit table count, read unsigned by the mask.
        buffer.position(buffer.position() + 4);
        int numTables = buffer.getShort() & '\uffff';
        // More than 100 tables is treated as unreadable.
        if (numTables > 100) {
            Assertions.throwIoException("Cannot read metadata.");
            return null;
        } else {
            // Skips searchRange, entrySelector and rangeShift to reach the table records.
            buffer.position(buffer.position() + 6);
            long metaTableOffset = -1L;

            // Each record is 16 bytes: tag, checksum skipped, unsigned offset, length skipped; the
            // loop stops at the first record whose tag equals the constant. Example: 12 records
            // with no match read 192 bytes and leave metaTableOffset at -1.
            for (int i = 0; i < numTables; ++i) {
                int tag = buffer.getInt();
                buffer.position(buffer.position() + 4);
                long offset = (long) buffer.getInt() & 4294967295L;
                buffer.position(buffer.position() + 4);
                if (1835365473 == tag) {
                    metaTableOffset = offset;
                    break;
                }
            }

            if (metaTableOffset != -1L) {
                // Moving by the offset minus the current position lands exactly at metaTableOffset
                // from the font start.
                int bytesToSkip = (int) (metaTableOffset - (long) buffer.position());
                buffer.position(buffer.position() + bytesToSkip);
                // Skips three 4-byte header words before the unsigned data-map count.
                buffer.position(buffer.position() + 12);
                long dataMapsCount = (long) buffer.getInt() & 4294967295L;

                // Each data map is 12 bytes: tag, offset relative to metaTableOffset, and an
                // ignored length; only the two accepted tags end the search.
                for (int i = 0; (long) i < dataMapsCount; ++i) {
                    int tag = buffer.getInt();
                    long offset = (long) buffer.getInt() & 4294967295L;
                    buffer.getInt();
                    if (1164798569 != tag && 1701669481 != tag) {
                        continue;
                    }

                    buffer.position((int) (metaTableOffset + offset));
                    FontMetadataTable sourceBuffer = new FontMetadataTable();
                    // Reads are little endian from here. tablePosition is the start plus the int
                    // stored at the start; vtableStart is tablePosition minus the int stored
                    // there; vtableSize is the short at vtableStart. Example: start 200 holding 12
                    // gives 212; if 212 holds 8, vtableStart is 204.
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int bufferStart = buffer.position();
                    int offsetTable = buffer.getInt(bufferStart) + buffer.position();
                    int dataMapsBufferSize = offsetTable - buffer.getInt(offsetTable);

                    // The returned table keeps this duplicate, left in little-endian order.
                    sourceBuffer.buffer = buffer;
                    sourceBuffer.tablePosition = offsetTable;
                    sourceBuffer.vtableStart = dataMapsBufferSize;
                    sourceBuffer.vtableSize = ((ByteBuffer) sourceBuffer.buffer)
                            .getShort(sourceBuffer.vtableStart);

                    return sourceBuffer;
                }
            }

            // Reached when no table record or no data map matched.
            Assertions.throwIoException("Cannot read metadata.");
            return null;
        }
    }

    public static RuleMatch findMatchingAdRule(
            EewGuideDocument adSchedule,
            String adType,
            int durationSec,
            long currentTime,
            boolean wasPlayed) {
        // A null schedule yields an empty RuleMatch rather than null.
        if (adSchedule == null) {
            return new RuleMatch(null);
        }

        // Rules are tried in list order and the first one passing every check wins.
        for (PromoConfigParser rule : adSchedule.rules) {
            // A rule whose level is "ad" applies only when wasPlayed is true.
            if (rule.enabled && rule.active && (!"ad".equals(rule.level) || wasPlayed)) {
                Long end = rule.validTo;
                Long start = rule.validFrom;
                // With no bounds the rule ignores time; with either bound set, currentTime must be
                // positive, at least validFrom and below validTo. Example: validFrom 1000, validTo
                // 2000 matches 1999 but not 2000. adType must be non-null and equal phase, and
                // durationSec must lie in the inclusive intensity range.
                if ((start == null && end == null
                        || currentTime > 0L && (start == null || currentTime >= start) && (end == null || currentTime < end))
                        && adType.equals(rule.phase)
                        && durationSec >= rule.intensityFrom
                        && durationSec <= rule.intensityTo) {
                    return new RuleMatch(rule);
                }
            }
        }

        return new RuleMatch(null);
    }

    public static int indexOfDelimiter(String input, int start, int end, boolean isDelimiter) {
        // Token characters are letters, digits, ':', control characters other than tab, and
        // anything from 127 up; everything else, tab and space included, is a delimiter. With
        // isDelimiter false this returns the first token character, with true the first delimiter,
        // and end if none. Example: "12 Oct" from 0 with true returns 2.
        for (int i = start; i < end; ++i) {
            char c = input.charAt(i);
            boolean isControlChar = (c < 32 && c != 9) || c >= 127;
            boolean isAlphanumeric = (c >= '0' && c < ':')
                    || (c >= 'a' && c < '{')
                    || (c >= 'A' && c < '[');
            boolean isDateCharacter = isControlChar
                    || isAlphanumeric
                    || c == ':';

            if (isDateCharacter == !isDelimiter) {
                return i;
            }
        }

        return end;
    }

    public static long parseHttpDate(int length, String input) {
        // pos starts at the first token; each pass reads one token up to the next delimiter, then
        // skips to the following token.
        int pos = indexOfDelimiter(input, 0, length, false);
        Matcher matcher = HttpDatePatterns.TIME.matcher(input);
        int day = -1;
        int month = -1;
        int year = -1;
        int hour = -1;
        int minute = -1;
        int second = -1;

        while (pos < length) {
            int end = indexOfDelimiter(input, pos + 1, length, true);
            // region limits matches() to the current token.
            matcher.region(pos, end);
            // Patterns are tried in the order time, day, month, year, and each is skipped once its
            // field is set, so the first matching token fills a field.
            if (hour == -1 && matcher.usePattern(HttpDatePatterns.TIME).matches()) {
                String hourText = matcher.group(1);
                // The getClass() calls in this loop act as null checks on the captured groups.
                hourText.getClass();
                hour = Integer.parseInt(hourText);
                String minuteText = matcher.group(2);
                minuteText.getClass();
                minute = Integer.parseInt(minuteText);
                String secondText = matcher.group(3);
                secondText.getClass();
                second = Integer.parseInt(secondText);
            } else if (day == -1 && matcher.usePattern(HttpDatePatterns.DAY_OF_MONTH).matches()) {
                String dayText = matcher.group(1);
                dayText.getClass();
                day = Integer.parseInt(dayText);
            } else {
                String group;
                if (month == -1 && matcher.usePattern(HttpDatePatterns.MONTH).matches()) {
                    group = matcher.group(1);
                    group.getClass();
                    Locale locale = Locale.US;
                    locale.getClass();
                    String monthString = group.toLowerCase(locale);
                    monthString.getClass();
                    Pattern monthPattern = HttpDatePatterns.MONTH;
                    group = monthPattern.pattern();
                    group.getClass();
                    // Month names in the pattern are four characters apart.
                    int monthIndex = StringsKt.indexOf(group, monthString, 0, false);
                    month = monthIndex / 4;
                } else if (year == -1 && matcher.usePattern(HttpDatePatterns.YEAR).matches()) {
                    group = matcher.group(1);
                    group.getClass();
                    year = Integer.parseInt(group);
                }
            }

            pos = indexOfDelimiter(input, end + 1, length, false);
        }

        // Two-digit years are widened: 70..99 to 1970..1999 and 0..69 to 2000..2069, e.g. 94 gives
        // 1994, 15 gives 2015. A year widened by the first check is above 69, so the second leaves
        // it alone.
        if (70 <= year && year < 100) {
            year += 1900;
        }

        if (0 <= year && year < 70) {
            year += 2000;
        }

        boolean yearInRange = year >= 1601;
        boolean monthValid = month != -1;
        // Day is only checked against 1..31 here; the calendar below catches days a month lacks.
        boolean dayValid = 1 <= day && day < 32;
        boolean hourValid = hour >= 0 && hour < 24;
        boolean minuteValid = minute >= 0 && minute < 60;
        boolean secondValid = second >= 0 && second < 60;

        if (yearInRange && monthValid
                && dayValid && hourValid && minuteValid && secondValid) {
            Calendar calendar = new GregorianCalendar(HttpUtil.GMT_TIME_ZONE);
            // Non-lenient, so an impossible date such as day 31 in a 30-day month throws from
            // getTimeInMillis instead of rolling into the next month.
            calendar.setLenient(false);
            // Field numbers are Calendar constants: 1 YEAR, 2 MONTH (0-based, hence month - 1), 5
            // DAY_OF_MONTH, 11 HOUR_OF_DAY, 12 MINUTE, 13 SECOND, 14 MILLISECOND.
            calendar.set(1, year);
            calendar.set(2, month - 1);
            calendar.set(5, day);
            calendar.set(11, hour);
            calendar.set(12, minute);
            calendar.set(13, second);
            calendar.set(14, 0);
            return calendar.getTimeInMillis();
        } else {
            // Any missing or out-of-range field ends in failIllegalArgument.
            MultiTypeHandler.failIllegalArgument("Failed requirement.");
            return 0L;
        }
    }

    public static int readJsonInt(BufferedSource reader) {
        try {
            try {
                Buffer buffer = reader.getBuffer();
                // require(1) throws EOFException on an empty source.
                reader.require(1L);
                long end = 0L;

                // Peeks without consuming, growing the buffer a byte at a time while bytes are
                // digits, or '-' in the first position.
                while (reader.request(end + 1L)) {
                    byte b = buffer.getByte(end);
                    boolean isNumberChar = (b >= 48 && b <= 57) || (end == 0L && b == 45);
                    if (isNumberChar) {
                        ++end;
                    } else {
                        // A first byte that is neither a digit nor '-' is reported in hex.
                        if (end == 0L) {
                            CharsKt.checkRadix(16);
                            String hex = Integer.toString(b, 16);
                            hex.getClass();
                            String message = "Expected a digit or '-' but was 0x".concat(hex);
                            throw new NumberFormatException(message);
                        }
                        break;
                    }
                }

                // readDecimalLong consumes the number and readUtf8LineStrict the rest of the line,
                // which must be empty and end with a newline. Example: "42\n" gives 42; "42 x\n"
                // fails with expected an int but was "42 x"; "-5\n" and "3000000000\n" fail the
                // range check.
                long value = buffer.readDecimalLong();
                String rest = reader.readUtf8LineStrict(Long.MAX_VALUE);
                if (value < 0L || value > 2147483647L
                        || rest.length() > 0) {
                    throw new IOException("expected an int but was \"" + value + rest + '\"');
                }

                return (int) value;
            } catch (NumberFormatException e) {
                Assertions.throwIoException(e.getMessage());
                return 0;
            }
        } catch (Throwable t) {
            // Every throwable, the IOExceptions included, leaves through rethrow without being
            // declared.
            throw CommonUtils.<RuntimeException>rethrow(t);
        }
    }

    public static boolean isCandidate(int direction, Rect source, Rect dest) {
        // For 17, dest must start left of source.left, and source.right must pass dest.right or
        // source.left be at or past it; 33 is the same toward smaller y, and 66 and 130 mirror
        // these toward larger x and y.
        switch (direction) {
            case 17:
                return (source.right > dest.right || source.left >= dest.right)
                        && source.left > dest.left;
            case 33:
                return (source.bottom > dest.bottom || source.top >= dest.bottom)
                        && source.top > dest.top;
            case 66:
                return (source.left < dest.left || source.right <= dest.left)
                        && source.right < dest.right;
            case 130:
                return (source.top < dest.top || source.bottom <= dest.top)
                        && source.bottom < dest.bottom;
            default:
                MultiTypeHandler.failIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                return false;
        }
    }

    public static boolean isBetterCandidate(int direction, Rect source, Rect rect1, Rect rect2) {
        boolean rect1InDirection = isOverlappingInDirection(direction, source, rect1);
        // If rect2 overlaps source's beam, rect1 never wins; if rect1 does not overlap, it cannot
        // win either.
        if (isOverlappingInDirection(direction, source, rect2)) {
            return false;
        } else if (!rect1InDirection) {
            return false;
        } else {
            boolean rect2NotBeyond;
            switch (direction) {
                case 17:
                    rect2NotBeyond = source.left < rect2.right;
                    break;
                case 33:
                    rect2NotBeyond = source.top < rect2.bottom;
                    break;
                case 66:
                    rect2NotBeyond = source.right > rect2.left;
                    break;
                case 130:
                    rect2NotBeyond = source.bottom > rect2.top;
                    break;
                default:
                    MultiTypeHandler.failIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    return false;
            }

            // rect2 not lying wholly past source's leading edge lets rect1 win; for 17 and 66 an
            // overlapping rect1 also wins. For 33 and 130, rect1 wins only if its gap is below
            // rect2's far-edge distance, at least 1. Example for 130: source.bottom 100, rect1.top
            // 130 gives gap 30; rect2.bottom 150 gives 50, so rect1 wins, while rect2.bottom 120
            // gives 20 and rect1 loses.
            if (rect2NotBeyond) {
                return true;
            } else if (direction != 17 && direction != 66) {
                int rect1Gap = getDirectionalGap(direction, source, rect1);
                int farEdgeDistance;
                switch (direction) {
                    case 17:
                        farEdgeDistance = source.left - rect2.left;
                        break;
                    case 33:
                        farEdgeDistance = source.top - rect2.top;
                        break;
                    case 66:
                        farEdgeDistance = rect2.right - source.right;
                        break;
                    case 130:
                        farEdgeDistance = rect2.bottom - source.bottom;
                        break;
                    default:
                        MultiTypeHandler.failIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        return false;
                }

                return rect1Gap < Math.max(1, farEdgeDistance);
            } else {
                return true;
            }
        }
    }

    public static boolean isOverlappingInDirection(int direction, Rect source, Rect rect1) {
        boolean overlapping;
        // For 17 and 66 the vertical extents must overlap, for 33 and 130 the horizontal ones;
        // touching edges count, e.g. rect1.bottom equal to source.top.
        switch (direction) {
            case 17:
                overlapping = rect1.bottom >= source.top
                        && rect1.top <= source.bottom;
                break;
            case 33:
            case 130:
                overlapping = rect1.right >= source.left
                        && rect1.left <= source.right;
                break;
            case 66:
                overlapping = rect1.bottom >= source.top
                        && rect1.top <= source.bottom;
                break;
            default:
                MultiTypeHandler.failIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                overlapping = false;
        }

        return overlapping;
    }

    public static int divideRoundingCeiling(int dividend, int divisor) {
        RoundingMode mode = RoundingMode.CEILING;
        mode.getClass();
        // A zero divisor throws before dividing.
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        } else {
            int quotient = dividend / divisor;
            int remainder = dividend - divisor * quotient;
            // An exact division returns the truncated quotient as is.
            if (remainder != 0) {
                // +1 or -1, the sign of the exact quotient
                int signum = (dividend ^ divisor) >> 31 | 1;
                boolean increment;
                // mode is fixed to CEILING, so the CEILING case is taken: a positive inexact
                // quotient is raised by one. Example: 7 / 2 gives 3 remainder 1, signum 1, so 4;
                // -7 / 2 gives -3 remainder -1, signum -1, so -3, the ceiling of -3.5.
                switch (mode) {
                    case UNNECESSARY:
                        Checks.checkExact(false);
                        return quotient;
                    case DOWN:
                        return quotient;
                    case FLOOR:
                        increment = signum < 0;
                        break;
                    case UP:
                        increment = true;
                        break;
                    case CEILING:
                        increment = signum > 0;
                        break;
                    case HALF_DOWN:
                    case HALF_UP:
                    case HALF_EVEN:
                        int absRemainder = Math.abs(remainder);
                        int absDivisor = Math.abs(divisor);
                        int compare = absRemainder - (absDivisor - absRemainder);
                        if (compare == 0) {
                            RoundingMode halfUp = RoundingMode.HALF_UP;
                            RoundingMode halfEven = RoundingMode.HALF_EVEN;
                            increment = false;
                        } else {
                            increment = compare > 0;
                        }
                        break;
                    default:
                        throw new AssertionError();
                }

                if (increment) {
                    quotient += signum;
                }
            }

            return quotient;
        }
    }

    public static Set parseVaryHeaders(Headers headers) {
        TreeSet result = null;
        int i = 0;

        for (int size = headers.size(); i < size; ++i) {
            // Header names compare without case, and every Vary header adds its values.
            if ("Vary".equalsIgnoreCase(headers.name(i))) {
                String value = headers.value(i);
                if (result == null) {
                    // Case-insensitive ordering keeps one entry for names differing only in case,
                    // e.g. "Accept-Encoding" and "accept-encoding".
                    result = new TreeSet(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
                }

                // Each comma-separated entry is trimmed; an empty entry, as in "a,,b", adds "".
                for (String token : (List<String>) StringsKt.split(value, new char[]{','}, false, 0)) {
                    String trimmed = StringsKt.trim(token).toString();
                    result.add(trimmed);
                }
            }
        }

        Set varyNames;
        // With no Vary header, the shared empty set is returned, not a new set.
        if (result == null) {
            varyNames = SetsKt.emptySet();
        } else {
            varyNames = result;
        }

        return varyNames;
    }

    public static String jsonTokenName(int currentToken) {
        // Codes 1 to 9 have names; any other value, 0 included, maps to "END_DOCUMENT".
        switch (currentToken) {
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

    public static int getDirectionalGap(int direction, Rect source, Rect rect1) {
        int gap;
        // The gap runs from source's leading edge to rect1's near edge and is clamped at 0.
        // Example for 130: source.bottom 100, rect1.top 90 gives -10, returned as 0.
        switch (direction) {
            case 17:
                gap = source.left - rect1.right;
                break;
            case 33:
                gap = source.top - rect1.bottom;
                break;
            case 66:
                gap = rect1.left - source.right;
                break;
            case 130:
                gap = rect1.top - source.bottom;
                break;
            default:
                MultiTypeHandler.failIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                gap = 0;
        }

        return Math.max(0, gap);
    }

    public static int getCenterDistance(int direction, Rect source, Rect rect1) {
        int distance;
        // Compares vertical centres for 17 and 66, horizontal ones for 33 and 130, halving with
        // integer division. Example for 17: source top 0, height 40 gives 20; rect1 top 50, height
        // 21 gives 60; distance 40.
        switch (direction) {
            case 17:
            case 66:
                distance = Math.abs(
                        source.top
                                + source.height() / 2
                                - (rect1.top + rect1.height() / 2));
                break;
            case 33:
            case 130:
                distance = Math.abs(
                        source.left
                                + source.width() / 2
                                - (rect1.left + rect1.width() / 2));
                break;
            default:
                MultiTypeHandler.failIllegalArgument("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                distance = 0;
        }

        return distance;
    }

    /** A type argument may not be a primitive class (int.class ...): IllegalArgumentException. */
    public static void checkNotPrimitive(java.lang.reflect.Type type) {
        // Only Class values can be primitive; other Type values, such as parameterized types,
        // always pass.
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException();
        }
    }
}
