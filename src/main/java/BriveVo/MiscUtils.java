/*
 * Static helpers with no per-instance state: number and text formatting, little-endian byte
 * decoding, HTTP Retry-After parsing, remote command dispatch, drawable loading, screen metrics
 * and elliptic-curve lookup. handleCommand first calls extractCommand to pull a command word out
 * of a JSON or plain message, then hands off to the log upload worker or the check-in state store.
 * formatWithPlaceholders relies on safeToString for each argument, and clampSize builds its error
 * text through it. The mutable shared state is the sUseAppCompatDrawables flag, which
 * getCompatDrawable turns off after AppCompat classes fail to load, and the background executor,
 * created lazily under the class lock.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.drameto.TaiwanWeatherInformation.userlog.LogUploadWorker;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.NoSuchAlgorithmException;
import java.security.spec.ECParameterSpec;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MiscUtils {
    public static final int sZeroInt = 0;
    /**
     * Each row is an Integer year followed by a String name, with rows in ascending year order.
     */
    public static final Object[][] sReignEraTable = {new Object[]{1644, "順治"}, new Object[]{1662, "康熙"}, new Object[]{1723, "雍正"}, new Object[]{1736, "乾隆"}, new Object[]{1796, "嘉慶"}, new Object[]{1821, "道光"}, new Object[]{1851, "咸豐"}, new Object[]{1862, "同治"}, new Object[]{1875, "光緒"}, new Object[]{1909, "宣統"}};
    /**
     * Indexed by digit value, so sChineseDigits[7] is the numeral for 7; toChineseNumeral reads it
     * this way.
     */
    public static final String[] sChineseDigits = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * Handles 0 to 99 only: under 10 it is a single lookup, otherwise tens then units, with a tens
     * digit of 1 written as "十" alone. For 25, i2 = 2 and i3 = 5, giving "二十五"; 10 gives "十" and
     * 15 gives "十五". Negative input, or 100 and above, indexes outside sChineseDigits and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String toChineseNumeral(int i) {
        String str;
        String[] strArr = sChineseDigits;
        if (i < 10) {
            return strArr[i];
        }
        int i2 = i / 10;
        int i3 = i % 10;
        if (i2 == 1) {
            str = "十";
        } else {
            str = strArr[i2] + "十";
        }
        if (i3 == 0) {
            return str;
        }
        return MessageUtils.concat(str, strArr[i3]);
    }

    /**
     * Rounds to the nearest ten-thousandth as an int, e.g. 1.23456 becomes 12346.
     */
    public static int scaleToTenThousandths(double d) {
        return (int) Math.round(d * 10000.0d);
    }

    /**
     * Decodes a base pair of 32-bit ints followed by 4-byte delta records into a flat array [x0,
     * y0, x1, y1, ...]. Input that is null, shorter than 8 bytes, or not 8 plus a multiple of 4
     * bytes returns an empty array rather than failing.
     */
    public static int[] decodeIntPairs(byte[] bArr) {
        if (bArr != null && bArr.length >= 8 && (bArr.length - 8) % 4 == 0) {
            // The pair count is the base pair plus one per 4-byte record: 16 bytes give 3 pairs
            // and a 6-element array.
            int length = ((bArr.length - 8) / 4) + 1;
            int[] iArr = new int[length * 2];
            int readIntLE = readIntLE(bArr, 0);
            int readIntLE2 = readIntLE(bArr, 4);
            iArr[0] = readIntLE;
            iArr[1] = readIntLE2;
            int i = 8;
            // Each following pair is stored as two little-endian 16-bit deltas
            for (int i2 = 1; i2 < length; i2++) {
                // The cast to short sign-extends each delta, so bytes FF FF subtract 1 from the
                // running value instead of adding 65535.
                readIntLE += (short) (((bArr[i + 1] & 255) << 8) | (bArr[i] & 255));
                readIntLE2 += (short) (((bArr[i + 3] & 255) << 8) | (bArr[i + 2] & 255));
                iArr[i2 * 2] = readIntLE;
                iArr[(i2 * 2) + 1] = readIntLE2;
                i += 4;
            }
            return iArr;
        }
        return new int[0];
    }

    /**
     * Assembles bytes i to i+3 lowest first: 01 02 00 00 gives 0x0201 = 513. The caller must leave
     * four bytes from i.
     */
    public static int readIntLE(byte[] bArr, int i) {
        return (bArr[i] & 255) | ((bArr[i + 1] & 255) << 8) | ((bArr[i + 2] & 255) << 16) | ((bArr[i + 3] & 255) << 24);
    }

    /**
     * An ExceptionHolder becomes a failed Kotlin Result carrying its cause; any other value,
     * including null, is returned unchanged.
     */
    public static final Object unwrapValue(Object value) {
        return value instanceof ExceptionHolder ? kotlin.ResultKt.createFailure(((ExceptionHolder) value).cause) : value;
    }

    /**
     * Applies only to 429 and 503. Any other code, a null header, or text that is not plain digits
     * (a sign, a decimal point or a date) yields 0, meaning no wait.
     */
    public static long parseRetryAfterSeconds(int statusCode, String value) {
        if ((statusCode != 429 && statusCode != 503) || value == null) {
            return 0L;
        }
        String trimmed = value.trim();
        // Allowing at most 10 digits keeps Long.parseLong from overflowing, since 9999999999 fits
        // in a long.
        if (trimmed.isEmpty() || trimmed.length() > 10) {
            return 0L;
        }
        for (int index = 0; index < trimmed.length(); index++) {
            char ch = trimmed.charAt(index);
            if (ch < '0' || ch > '9') {
                return 0L;
            }
        }
        long parsed = Long.parseLong(trimmed);
        if (parsed <= 0) {
            return 0L;
        }
        // Caps the result at Integer.MAX_VALUE: "3000000000" returns 2147483647, while "120"
        // returns 120.
        return Math.min(parsed, 2147483647L);
    }

    /**
     * Returns "queued", "ok", an "error:" or "skipped:" string for the known commands, and null
     * for a null or unknown command. The outer catch also takes Error, so any other failure yields
     * null instead of propagating.
     */
    public static String handleCommand(Context context, String message) {
        try {
            String command = extractCommand(message);
            if ("upload_log".equals(command)) {
                // The parser receives the whole message, not only the command word. A null request
                // ends with "skipped:bad_upload_log", and nothing is enqueued.
                ParsedRequest request = LogUploadUtil.parseUploadCommand(message);
                if (request == null) return "skipped:bad_upload_log";
                LogUploadWorker.enqueueUpload(context.getApplicationContext(), "command", request.requestId, request.days, request.types);
                return "queued";
            }
            if ("checkin_reset".equals(command)) {
                AtomicBoolean checkinFlag = CheckinUploader.running;
                try {
                    // Reset and next-open differ only in the MultiTypeHandler code passed to
                    // CheckinStateStore.update. A failure here is reported with the command's name
                    // instead of null.
                    CheckinStateStore.update(context.getApplicationContext(), new MultiTypeHandler(24));
                    return "ok";
                } catch (Exception | Error e) {
                    return "error:checkin_reset";
                }
            }
            if ("checkin_next_open".equals(command)) {
                AtomicBoolean checkinFlag = CheckinUploader.running;
                try {
                    CheckinStateStore.update(context.getApplicationContext(), new MultiTypeHandler(23));
                    return "ok";
                } catch (Exception | Error e) {
                    return "error:checkin_next_open";
                }
            }
            return null;
        } catch (Exception | Error e) {
            AtomicBoolean checkinFlag = CheckinUploader.running;
            return null;
        }
    }

    /**
     * After trimming, a message starting with "{" is read as JSON, and only a literal "cmd" member
     * counts: {"cmd":"checkin_reset"} gives "checkin_reset". Bad JSON, a non-object, or a missing
     * or non-literal cmd gives null.
     */
    public static String extractCommand(String message) {
        if (message == null) return null;
        String trimmed = message.trim();
        if (trimmed.startsWith("{")) {
            try {
                JsonElement element = Json.Default.parseToJsonElement(trimmed);
                if ((element instanceof JsonObject) && ((JsonObject) element).containsKey("cmd")) {
                    JsonElement cmd = ((JsonObject) element).get("cmd");
                    if (cmd != null && (cmd instanceof JsonLiteral)) {
                        return ((JsonLiteral) ((JsonObject) element).get("cmd")).getContent();
                    }
                }
            } catch (Exception ignored) {
            }
            return null;
        }
        // Plain text is returned whole after trimming, so "upload_log 3" matches no command in
        // handleCommand, while " upload_log " does.
        return trimmed;
    }

    /**
     * Full property names, index-aligned with sFirebaseParamAbbreviations; both arrays hold 15
     * entries.
     */
    public static final String sFirebaseUserPropertyKeys[] = {
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
    };
    /**
     * Short forms for the names at the same index. "_sno" and "_sid" each appear twice, so looking
     * up a long name from a short form is not unique.
     */
    public static final String[] sFirebaseParamAbbreviations = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};
    /**
     * Volatile, so a false written by one thread after a NoClassDefFoundError in getCompatDrawable
     * is seen by later calls on other threads.
     */
    public static volatile boolean sUseAppCompatDrawables = true;
    /**
     * Created on first use by getBackgroundExecutor and read there only under the MiscUtils class
     * lock.
     */
    public static ExecutorService sBackgroundExecutor;
    public static final PooledArrayCache sSmallCache = new PooledArrayCache(25);
    public static final PooledArrayCache sMediumCache = new PooledArrayCache(8);
    public static final PooledArrayCache sLargeCache = new PooledArrayCache(26);
    public static Boolean sCachedBoolean;

    /**
     * Replaces each "%s" in order with the next argument. Leftover arguments are appended as " [a,
     * b]", and leftover "%s" markers stay literal: ("x=%s y=%s", 1, 2, 3) gives "x=1 y=2 [3]", and
     * ("%s%s", 1) gives "1%s".
     */
    public static String formatWithPlaceholders(String template, Object... placeholders) {
        int placeholderCount = placeholders.length;
        int templateLength = template.length();
        // The guess of 16 extra characters per argument only presizes the buffer; longer values
        // just grow it.
        StringBuilder builder = new StringBuilder(templateLength + (placeholderCount * 16));
        int placeholderIndex = 0;
        int scanIndex = 0;

        while (placeholderIndex < placeholders.length) {
            int placeholderPos = template.indexOf("%s", scanIndex);
            if (placeholderPos == -1) break;
            builder.append(template, scanIndex, placeholderPos);
            builder.append(safeToString(placeholders[placeholderIndex]));
            scanIndex = placeholderPos + 2;
            placeholderIndex++;
        }

        // Copies the text after the last replaced marker, including any unused "%s".
        builder.append(template, scanIndex, template.length());
        if (placeholderIndex < placeholders.length) {
            String separator = " [";
            while (placeholderIndex < placeholders.length) {
                builder.append(separator);
                builder.append(safeToString(placeholders[placeholderIndex]));
                separator = ", ";
                placeholderIndex++;
            }
            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Null becomes "null". If toString throws an Exception, it is logged at WARNING, and the
     * result is "<class@hexhash threw ExceptionClass>", built from the class name and the identity
     * hash, so the exception does not escape.
     */
    public static String safeToString(Object value) {
        if (value == null) return "null";
        try {
            return value.toString();
        } catch (Exception e) {
            String className = value.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(value));
            String objectLabel = StringUtils.join(className, "@", hash);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectLabel), e);
            String exceptionName = e.getClass().getName();
            // The 8 covers "<" plus " threw ", and the final 1 covers ">".
            StringBuilder builder = new StringBuilder(objectLabel.length() + 8 + exceptionName.length() + 1);
            MessageUtils.appendAll(builder, "<", objectLabel, " threw ", exceptionName);
            return builder.append(">").toString();
        }
    }

    /**
     * Creates the parent directories of dest after resolving it to a canonical path; a path with
     * no parent returns without doing anything.
     */
    public static void ensureParentDirectory(File dest) throws IOException {
        File dest2 = dest.getCanonicalFile();
        File parentDirectory = dest2.getParentFile();
        if (parentDirectory == null) {
            return;
        }
        // The mkdirs result is not checked; isDirectory decides instead, so an existing parent
        // passes and only a parent still missing afterwards throws.
        parentDirectory.mkdirs();
        if (!parentDirectory.isDirectory()) {
            // The message names dest as given, not the canonical path; 39 is the length of the
            // fixed prefix.
            throw new IOException(new StringBuilder(String.valueOf(dest).length() + 39).append("Unable to create parent directories of ").append(dest).toString());
        }
    }

    /**
     * Returns size raised to at least max and capped at 1073741823 (2^30 - 1): (5, 16) gives 16,
     * and (100, 16) gives 100. A max above that cap goes to failIllegalArgument with a message
     * quoting both numbers.
     */
    public static int clampSize(int size, int max) {
        if (max <= 1073741823) {
            return Math.min(Math.max(size, max), 1073741823);
        }
        MultiTypeHandler.failIllegalArgument(formatWithPlaceholders("min (%s) must be less than or equal to max (%s)", max, 1073741823));
        return 0;
    }

    /**
     * Linear interpolation: progress 0 gives value1, progress 1 gives value2, and (10, 20, 0.25)
     * gives 12.5. Progress outside 0 to 1 extrapolates.
     */
    public static float lerp(float value1, float value2, float progress) {
        return (value2 * progress) + (value1 * (1.0f - progress));
    }

    /**
     * Drains the iterator into a new list, leaving the iterator exhausted; an empty iterator gives
     * an empty list.
     */
    public static ArrayList<Object> iteratorToArrayList(BaseIterator baseIterator) {
        ArrayList<Object> arrayList = new ArrayList<>();
        while (baseIterator.hasNext()) {
            arrayList.add(baseIterator.next());
        }
        return arrayList;
    }

    /**
     * A non-null transformer handles every value, and its result must be a CharSequence or the
     * cast throws.
     */
    public static void appendFormatted(StringBuilder builder, Object obj, ValueTransformer valueTransformer) {
        if (valueTransformer != null) {
            builder.append((CharSequence) valueTransformer.transform(obj));
            return;
        }
        // Null goes through append(CharSequence), which writes "null". A Character is appended as
        // one char, and anything else is appended through toString.
        if (obj == null ? true : obj instanceof CharSequence) {
            builder.append((CharSequence) obj);
        } else {
            if (obj instanceof Character) {
                builder.append(((Character) obj).charValue());
                return;
            }
            String obj2 = obj.toString();
            builder.append(obj2);
        }
    }

    /**
     * Either a fine or a coarse grant is enough. 0 is PackageManager.PERMISSION_GRANTED, and a
     * null context counts as no permission.
     */
    public static boolean hasLocationPermission(Context context) {
        if (context == null) return false;
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == 0 || androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
    }

    /**
     * A null list yields an EmptyMappedList instead of failing here.
     */
    public static AbstractList transformList(List list, ValueMapper valueMapper) {
        if (list != null) {
            return new MappedList(list, valueMapper);
        }
        return new EmptyMappedList(list, valueMapper);
    }

    /**
     * Loads drawable i from context2, trying AppCompat first; context is used only to compare
     * package names. Once AppCompat classes are found missing, the flag stays off, and later calls
     * go straight to Resources.getDrawable.
     */
    public static Drawable getCompatDrawable(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (sUseAppCompatDrawables) {
                return getThemedDrawable(context2, i, theme);
            }
        } catch (NoClassDefFoundError e) {
            // Falls through to the plain Resources path below.
            sUseAppCompatDrawables = false;
        } catch (IllegalStateException e2) {
            // If context2 belongs to another package, an IllegalStateException falls back to
            // context2.getDrawable, which ignores the theme; if it belongs to the same package,
            // the exception is rethrown.
            if (!context.getPackageName().equals(context2.getPackageName())) {
                return context2.getDrawable(i);
            }
            throw e2;
        } catch (Resources.NotFoundException e3) {
        }
        // A NotFoundException from AppCompat also ends up here and is retried through Resources;
        // without a theme, context2's own theme is used.
        if (theme == null) {
            theme = context2.getTheme();
        }
        android.content.res.Resources resources = context2.getResources();
        return resources.getDrawable(i, theme);
    }

    /**
     * With a theme, wraps the context in an AppCompat ContextThemeWrapper carrying that theme and
     * its resources' configuration, so AppCompatResources resolves theme attributes against it. A
     * null theme uses the context as it is.
     */
    public static Drawable getThemedDrawable(Context context, int i, Resources.Theme theme) {
        if (theme != null) {
            androidx.appcompat.view.ContextThemeWrapper themedContext = new androidx.appcompat.view.ContextThemeWrapper(context, theme);
            themedContext.applyOverrideConfiguration(theme.getResources().getConfiguration());
            context = themedContext;
        }
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, i);
    }

    /**
     * Creates, on first call, one single-thread executor whose threads come from
     * NamedThreadFactory2 with the name "ExoPlayer:BackgroundExecutor". The class lock makes
     * concurrent first calls share the same instance.
     */
    public static Executor getBackgroundExecutor() {
        ExecutorService executorService;
        synchronized (MiscUtils.class) {
            if (sBackgroundExecutor == null) {
                sBackgroundExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory2(1, "ExoPlayer:BackgroundExecutor"));
            }
            executorService = sBackgroundExecutor;
        }
        return executorService;
    }

    /**
     * Rounds half up for positive sizes: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, truncated
     * to 26.
     */
    public static int dpToPx(Activity activity, int dp) {
        return (int) ((dp * activity.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Converts the configuration's screenHeightDp, a dp value, to pixels with the same rounding.
     */
    public static int getScreenHeightPx(Activity activity) {
        return dpToPx(activity, activity.getResources().getConfiguration().screenHeightDp);
    }

    // Removes leading whitespace followed by "|" from each line
    public static String stripMarginPrefix(String value) {
        boolean blank = kotlin.text.StringsKt.isBlank("|");
        if (!blank) {
            List lines = kotlin.text.StringsKt.lines(value);
            int length = value.length();
            lines.size();
            int lastIndex = lines.size() - 1;
            ArrayList newLines = new ArrayList();
            int index = 0;
            for (Object line : lines) {
                int i = index + 1;
                // This check guards against the line counter overflowing int.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String current = (String) line;
                // A blank first or last line is dropped. Every other line is kept, and it is
                // stripped if its first non-whitespace character is "|": "  |a" becomes "a", "x"
                // stays "x", and a middle "   " stays as it is.
                if (!(index == 0 || index == lastIndex) || !kotlin.text.StringsKt.isBlank(current)) {
                    int i2 = 0;
                    int startIndex = current.length();
                    while (true) {
                        if (i2 >= startIndex) {
                            i2 = -1;
                            break;
                        } else if (!kotlin.text.CharsKt.isWhitespace(current.charAt(i2))) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    String stripped;
                    // i2 is -1 for a line of only whitespace, which is then kept unchanged.
                    if (i2 == -1 || !kotlin.text.StringsKt.startsWith(current, "|", i2, false)) {
                        stripped = null;
                    } else {
                        stripped = current.substring("|".length() + i2);
                    }
                    if (stripped != null) {
                        current = stripped;
                    }
                } else {
                    current = null;
                }
                if (current != null) {
                    newLines.add(current);
                }
                index = i;
            }
            StringBuilder builder = new StringBuilder(length);
            // CollectionUtils.printList joins the kept lines; the input length only presizes the
            // builder.
            CollectionUtils.printList(newLines, builder);
            return builder.toString();
        }
        MultiTypeHandler.failIllegalArgument("marginPrefix must be non-blank string.");
        return null;
    }

    // Removes the smallest indentation shared by all non-blank lines
    public static String stripCommonIndent(String text) {
        List lines = kotlin.text.StringsKt.lines(text);
        ArrayList notBlanks = new ArrayList();
        for (Object obj2 : lines) {
            if (!kotlin.text.StringsKt.isBlank((String) obj2)) {
                notBlanks.add(obj2);
            }
        }
        // Each entry is the index of the first non-whitespace character of one non-blank line.
        ArrayList indents = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(notBlanks, 10));
        int size = notBlanks.size();
        int i = sZeroInt;
        while (i < size) {
            Object obj3 = notBlanks.get(i);
            String str = (String) obj3;
            int i4 = str.length();
            int i5 = -1;
            int i6 = sZeroInt;
            while (true) {
                if (i6 >= i4) {
                    break;
                } else if (!kotlin.text.CharsKt.isWhitespace(str.charAt(i6))) {
                    i5 = i6;
                    break;
                } else {
                    i6++;
                }
            }
            if (i5 == -1) {
                i5 = str.length();
            }
            indents.add(Integer.valueOf(i5));
            i++;
        }
        Iterator minIterator = indents.iterator();
        Comparable minCandidate;
        if (!minIterator.hasNext()) {
            minCandidate = null;
        } else {
            minCandidate = (Comparable) minIterator.next();
            while (minIterator.hasNext()) {
                Comparable current = (Comparable) minIterator.next();
                if (minCandidate.compareTo(current) > 0) {
                    minCandidate = current;
                }
            }
        }
        Integer minIndentObj = (Integer) minCandidate;
        // With no non-blank lines, minIndent is 0 and lines are kept whole.
        int minIndent = minIndentObj != null ? minIndentObj : sZeroInt;
        int textSize = text.length();
        lines.size();
        int size2 = lines.size() - 1;
        ArrayList resultList = new ArrayList();
        int index = sZeroInt;
        for (Object line : lines) {
            int i2 = index + 1;
            if (index < sZeroInt) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String current = (String) line;
            String chunk = null;
            // Example: "  a" and "    b" give minIndent 2, producing "a" and "  b". A blank first
            // or last line is dropped, while a shorter blank line in the middle becomes "" because
            // the cut is capped at its length.
            if (!(index == 0 || index == size2) || !kotlin.text.StringsKt.isBlank(current)) {
                if (minIndent >= 0) {
                    int limit = current.length();
                    if (minIndent <= limit) {
                        limit = minIndent;
                    }
                    chunk = current.substring(limit);
                } else {
                    MultiTypeHandler.failIllegalArgument(StringUtils.joinWithNumber(minIndent, "Requested character count ", " is less than zero."));
                }
            }
            if (chunk != null) {
                resultList.add(chunk);
            }
            index = i2;
        }
        StringBuilder builder = new StringBuilder(textSize);
        CollectionUtils.printList(resultList, builder);
        return builder.toString();
    }

    // Writes a short and an int computed from obfuscated constants into a little-endian buffer
    public static byte[] buildSeedBytes() {
        int result = 1037127828 % 1034949299;
        int seedValue = (~1070575321 & 0x335e857 | 0x2c3293b0) + (0x3fcfaed9 & 0x63476a4f | 0x68d20698) - 1358657052
                ^ 1555319301 % 382697713;
        int offset = (~1529195746 & 0x70a0790 | 0x330b0e) + (0x5b25ace2 & 0x27280493 | 0x30f56b4f) - 940522761 ^ result;

        int a = 350322227;
        int b = 1077471394;
        int c = 1759186290;
        int d = 18931840;
        int e = 769005128;
        int f = 1847857001;
        int g = 24413078;
        int h = 1982275856;
        int i = 1275373743;
        int offsetSeed = IntMixer.combine(b & ~a | c, a & d | e, f, g);

        // The buffer size is computed at run time. It must be at least 6 bytes (2 for the short, 4
        // for the int), or the puts throw BufferOverflowException, and array() returns the whole
        // backing array, including any bytes past those 6.
        ByteBuffer buffer = ByteBuffer.allocate(h % i ^ offsetSeed);
        // Little-endian order puts the low byte of each value first; the short fills bytes 0 and
        // 1, and the int fills bytes 2 to 5.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putShort((short) offset);
        buffer.putInt(seedValue);
        return buffer.array();
    }

    /**
     * Prefixes the lines with four spaces using Kotlin's prependIndent.
     */
    public static String prependIndent(String text) {
        return kotlin.text.StringsKt.prependIndent(text, "    ");
    }

    /**
     * Maps CurveType by ordinal, so 0, 1 and 2 go to the first, second and third
     * EllipticCurveSpecs field. Reordering the CurveType constants changes which spec each one
     * gets, and any later constant throws NoSuchAlgorithmException.
     */
    public static ECParameterSpec getCurveSpec(CurveType curveType) throws NoSuchAlgorithmException {
        int ordinal = curveType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoSuchAlgorithmException("curve not implemented:".concat(curveType.toString()));
                }
                return EllipticCurveSpecs.thirdCurveSpec;
            }
            return EllipticCurveSpecs.secondCurveSpec;
        }
        return EllipticCurveSpecs.firstCurveSpec;
    }

    // Drops leading zero bytes and prepends one zero byte if the high bit is set
    public static byte[] toUnsignedBytes(byte[] bArr) {
        // Produces the minimal two's-complement form of a non-negative number, as BigInteger reads
        // it: {0, 0, 0x80, 1} skips two zeros, sees the high bit set, and becomes {0, 0x80, 1}.
        int i = 0;
        while (i < bArr.length && bArr[i] == 0) {
            i++;
        }
        // All-zero input keeps its last byte, so {0, 0} gives {0}. An empty array makes i equal -1
        // and throws ArrayIndexOutOfBoundsException.
        if (i == bArr.length) {
            i = bArr.length - 1;
        }
        boolean z = (bArr[i] & 128) == 128;
        byte[] bArr2 = new byte[(bArr.length - i) + (z ? 1 : 0)];
        System.arraycopy(bArr, i, bArr2, z ? 1 : 0, bArr2.length - (z ? 1 : 0));
        return bArr2;
    }

    /**
     * The wait a 429 or 503 answer asks for in its Retry-After header, in milliseconds: either
     * seconds ("120") or an HTTP date. 0 for other codes, no header, or a time already past.
     */
    public static long retryAfterMillis(int code, String retryAfter) {
        if ((code != 429 && code != 503) || retryAfter == null || retryAfter.trim().isEmpty()) {
            return 0L;
        }
        String value = retryAfter.trim();
        try {
            // "120" gives 120000. Long.parseLong also accepts a sign, so "-5" gives max(0, -5000)
            // = 0.
            return Math.max(0L, Long.parseLong(value) * 1000L);
        } catch (NumberFormatException e) {
            // Not a number of seconds: an HTTP date.
        }
        // Relies on OkHttp's internal date parser; a value it cannot parse gives 0.
        java.util.Date date = okhttp3.internal.http.DatesKt.toHttpDateOrNull(value);
        return date == null ? 0L : Math.max(0L, date.getTime() - System.currentTimeMillis());
    }
}

