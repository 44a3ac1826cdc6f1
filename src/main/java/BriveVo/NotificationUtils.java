/*
 * Static helpers, plus an abstract callback base whose subclasses supply onStart, onResult and
 * onError. The helpers fall into groups: notification channel definitions and their status lookups
 * through NotificationManager, settings screens, mapping errors to user messages by walking cause
 * chains, list load-state binding, date and date-range text, UTF-8 length and Base64 decoding,
 * HTTP header building and checks, directory size, TLS version parsing, Vorbis header and comment
 * parsing, and coroutine channel creation. None of the static methods reads this class's static
 * fields. getChannelStatuses takes its ids and order from defaultChannels, and buildHeaders runs
 * both header validators on each pair.
 */
package BriveVo;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.BufferedChannel;
import okio.Segment;
import okhttp3.Headers;
import okhttp3.TlsVersion;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.internal.ads.zzat;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

import retrofit2.HttpException;

public abstract class NotificationUtils {
    public static final int INDEX_NONE = 0;
    /**
     * Each row starts with a region label followed by the code strings grouped under it.
     */
    public static final String[][] REGION_TABLE = new String[][]{new String[]{"北部", "63000", "65000", "10017", "68000", "10004", "10018", "10002"}, new String[]{"中部", "10005", "66000", "10007", "10008", "10009"}, new String[]{"南部", "10010", "10020", "67000", "64000", "10013"}, new String[]{"東部", "10015", "10014"}, new String[]{"離島", "10016", "09020", "09007"}};
    public static final Listener2 defaultSettings = new Listener2(13, (String) null, null, null);
    public static Listener2 fallbackChannel = null;
    public static final byte[] MAGIC_BYTES = new byte[]{-75, 0, 60, 0, 1, 4};
    public static final PooledArrayCache DEFAULT_POOL = new PooledArrayCache(10);
    public static final PooledArrayCache DEFAULT_LIMITS = new PooledArrayCache(19);

    /**
     * Builds a new list on each call, six channels in a fixed order; getChannelStatuses reports
     * statuses in this same order.
     */
    public static ArrayList defaultChannels() {
        ArrayList out = new ArrayList<>();
        out.add(new ChannelDef("kny_general_v1", "一般消息", "天氣消息與一般消息"));
        out.add(new ChannelDef("kny_silent_v1", "靜默訊息", "不出聲、不跳出，只留在通知欄"));
        out.add(new ChannelDef("kny_weather_ongoing_v1", "天氣狀態列", "常駐在通知列顯示目前天氣"));
        out.add(new ChannelDef("kny_warning_v1", "警示通知", "地震報告、海嘯、颱風、豪雨等災害通知"));
        out.add(new ChannelDef("kny_eew_v1", "地震速報", "地震來了的即時警報"));
        out.add(new ChannelDef("kny_emergency_v1", "緊急警報", "重大災害公告、系統重大異常"));
        return out;
    }

    /**
     * First walk: follows the cause chain to the first HttpException and keeps its status code. It
     * stops at a null cause, or at an exception that names itself as its own cause, so the loop
     * cannot spin forever.
     */
    public static String getErrorMessage(Throwable t) {
        Integer code = null;
        Throwable cur = t;
        while (true) {
            if (cur != null) {
                if (cur instanceof HttpException) {
                    code = Integer.valueOf(((HttpException) cur).code());
                    break;
                }
                Throwable c = cur.getCause();
                if (cur == c) {
                    break;
                }
                cur = cur.getCause();
            } else {
                break;
            }
        }
        if (code != null) {
            int c2 = code.intValue();
            // 401 and 403 ask the user to update the app, 429 says the server is busy, and any
            // code of 500 or more gets the generic fetch-failed text. Other codes, such as 404,
            // fall through to the checks below.
            if (c2 == 401 || c2 == 403) {
                return "這個版本已無法取得資料，請更新 App";
            }
            if (c2 == 429) {
                return "伺服器忙碌中，請稍後再試";
            }
            if (code.intValue() >= 500) {
                return "資料取得失敗，請稍後再試";
            }
        }
        Throwable cur2 = t;
        // Second walk: any IOException anywhere in the chain gives the unstable-network message,
        // even if it is nested several causes deep.
        while (true) {
            if (cur2 != null) {
                if (!IOException.class.isInstance(cur2)) {
                    Throwable c3 = cur2.getCause();
                    if (cur2 == c3) {
                        break;
                    }
                    cur2 = cur2.getCause();
                } else {
                    return "網路連線不穩，請稍後再試";
                }
            } else {
                break;
            }
        }
        String base = t != null ? t.getMessage() : null;
        // Last resort: the top exception's own message, or the generic fetch-failed text when
        // there is no exception, or its message is null or blank.
        return (base == null || base.trim().isEmpty()) ? "資料取得失敗，請稍後再試" : base;
    }

    public static boolean openNotificationSettings(Context ctx) {
        try {
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets this start from a non-activity
            // Context. Any failure to start the screen returns false instead of throwing.
            ctx.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName()).addFlags(268435456));
            return true;
        } catch (Error | Exception e) {
            return false;
        }
    }

    public static boolean openChannelSettings(Context ctx, String channelId) {
        try {
            ctx.startActivity(new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName()).putExtra("android.provider.extra.CHANNEL_ID", channelId).addFlags(268435456));
            return true;
        } catch (Error | Exception e) {
            // If the per-channel screen can't be opened, it falls back to the app-wide
            // notification settings and returns that result.
            return openNotificationSettings(ctx);
        }
    }

    /**
     * Returns a coarse level: 1 when notifications are off for the whole app or the channel's
     * importance is NONE, 2 for MIN or LOW, 3 for DEFAULT, 4 for anything higher or unlisted. It
     * returns 5 when the manager or the channel can't be found, or when the lookup throws.
     */
    public static int getChannelImportance(Context ctx, String channelId) {
        try {
            boolean enabled = new NotificationHelper(ctx).notificationManager.areNotificationsEnabled();
            if (enabled) {
                NotificationManager manager = (NotificationManager) ctx.getSystemService("notification");
                if (manager == null) {
                    return 5;
                }
                NotificationChannel channel = manager.getNotificationChannel(channelId);
                if (channel == null) {
                    return 5;
                }
                switch (channel.getImportance()) {
                    case 0:
                        return 1;
                    case 1:
                    case 2:
                        return 2;
                    case 3:
                        return 3;
                    default:
                        return 4;
                }
            }
            return 1;
        } catch (Error | Exception e) {
            return 5;
        }
    }

    public static ArrayList getChannelStatuses(BaseActivity2 ctx) {
        ArrayList out = new ArrayList<>();
        ArrayList defs = defaultChannels();
        int size = defs.size();
        int i = 0;
        while (i < size) {
            ChannelDef def = (ChannelDef) defs.get(i);
            i++;
            String id = def.id;
            boolean enabled = true;
            try {
                if (new NotificationHelper(ctx).notificationManager.areNotificationsEnabled()) {
                    NotificationManager manager = (NotificationManager) ctx.getSystemService("notification");
                    if (manager != null) {
                        NotificationChannel channel = manager.getNotificationChannel(id);
                        // Only importance 0 (NONE) counts as disabled. A channel that doesn't
                        // exist yet stays reported as enabled.
                        if (channel != null && channel.getImportance() == 0) {
                            enabled = false;
                        }
                    }
                } else {
                    enabled = false;
                }
            } catch (Error | Exception e) {
                // a failed lookup leaves the channel reported as enabled
            }
            out.add(new ConfigItem(id, def.name, def.description, enabled));
        }
        return out;
    }

    public static void initNotificationDelegation(Context ctx) {
        // Runs only while the preference flag is unset. This method does not set that flag itself.
        if (AppUtils2.getMessagingPreferences(ctx).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        boolean enabled = true;
        try {
            Context appContext = ctx.getApplicationContext();
            PackageManager packageManager = appContext.getPackageManager();
            if (packageManager != null) {
                // 128 is GET_META_DATA, needed so metaData is filled in. Delegation defaults to
                // enabled unless the manifest meta-data key gives a value.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                if (applicationInfo != null && applicationInfo.metaData != null && applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                    enabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // delegation stays enabled when the package can't be resolved
        }
        TaskCompletionSource source = new TaskCompletionSource();
        new TownInfoCallbackRunner(ctx, enabled, source, 4).run();
    }

    public static void updateLoadState(ForecastResult st, ItemIdProvider loadingListener, String initialHint, String emptyHint, Runnable hideSkeleton, Consumer bindList) {
        // Branches on the status ordinal: 0 shows a loading text and keeps the skeleton, 1 binds
        // st.data as a List, 2 shows emptyHint, 3 shows initialHint. The skeleton is hidden before
        // binding or showing text, so the two are never visible together.
        switch (st.status.ordinal()) {
            case 0:
                showStatus(loadingListener, "載入中...");
                return;
            case 1:
                hideSkeleton.run();
                List list = (List) st.data;
                bindList.accept(list);
                return;
            case 2:
                hideSkeleton.run();
                showStatus(loadingListener, emptyHint);
                return;
            case 3:
                hideSkeleton.run();
                showStatus(loadingListener, initialHint);
                return;
            default:
                return;
        }
    }

    /**
     * A null listener, or one whose list already holds items, is skipped: the items stay shown.
     */
    public static void showStatus(ItemIdProvider l, String msg) {
        if (l != null && !l.hasItems()) {
            l.showStatus(msg);
        }
    }

    /**
     * Field 1 is Calendar.YEAR. A time in the current year is shown as month and day only, any
     * other year with the year included.
     */
    public static String formatDate(long ms) {
        Calendar nowCal = DateFormats.currentCalendar();
        Calendar thenCal = DateFormats.calendarFor(null);
        thenCal.setTimeInMillis(ms);
        boolean sameYear = nowCal.get(1) == thenCal.get(1);
        return sameYear ? formatMonthDay(ms, Locale.getDefault()) : formatFullDate(ms, Locale.getDefault());
    }

    /**
     * A null end gives the formatted start with a null second, a null start gives the reverse, and
     * both null give an empty pair.
     */
    public static androidx.core.util.Pair formatDateRange(Long startM, Long endM) {
        if (startM == null && endM == null) {
            return new androidx.core.util.Pair(null, null);
        }
        if (startM == null) {
            androidx.core.util.Pair r = new androidx.core.util.Pair(null, formatDate(endM.longValue()));
            return r;
        }
        if (endM == null) {
            return new androidx.core.util.Pair(formatDate(startM.longValue()), null);
        }
        Calendar nowCal = DateFormats.currentCalendar();
        Calendar startCal = DateFormats.calendarFor(null);
        startCal.setTimeInMillis(startM.longValue());
        Calendar endCal = DateFormats.calendarFor(null);
        endCal.setTimeInMillis(endM.longValue());
        // Both in the current year: month-day for both. Same year but not the current one: only
        // the end carries the year, such as a March-to-April range from a past year. Different
        // years: both carry the year.
        boolean sameYear = startCal.get(1) == endCal.get(1);
        if (sameYear) {
            boolean currentYear = startCal.get(1) == nowCal.get(1);
            if (currentYear) {
                androidx.core.util.Pair r2 = new androidx.core.util.Pair(formatMonthDay(startM.longValue(), Locale.getDefault()), formatMonthDay(endM.longValue(), Locale.getDefault()));
                return r2;
            }
            androidx.core.util.Pair r3 = new androidx.core.util.Pair(formatMonthDay(startM.longValue(), Locale.getDefault()), formatFullDate(endM.longValue(), Locale.getDefault()));
            return r3;
        }
        androidx.core.util.Pair r4 = new androidx.core.util.Pair(formatFullDate(startM.longValue(), Locale.getDefault()), formatFullDate(endM.longValue(), Locale.getDefault()));
        return r4;
    }

    public static String formatMonthDay(long ms, Locale loc) {
        return DateFormats.forPattern("MMMd", loc).format(new Date(ms));
    }

    public static String formatFullDate(long ms, Locale loc) {
        return DateFormats.forPattern("yMMMd", loc).format(new Date(ms));
    }

    /**
     * Counts right shifts until the value reaches zero. For example, 5 (binary 101) gives 3 and 1
     * gives 1. Zero and negative inputs give 0, because the loop never runs.
     */
    public static int bitLength(int value) {
        int highBit = 0;
        while (value > 0) {
            value >>>= 1;
            highBit++;
        }
        return highBit;
    }

    public static int utf8Length(String sequence) {
        int utf16Length = sequence.length();
        int extra = 0;
        int index;
        // Skips the leading ASCII run, which costs one byte per char, already counted by starting
        // utf8Length at utf16Length.
        for (index = 0; index < utf16Length && sequence.charAt(index) < 128; index++) {
        }
        int utf8Length = utf16Length;
        while (index < utf16Length) {
            char charAt = sequence.charAt(index);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 only when c is above 127, so chars from 128 to 2047 add
                // one byte (two in all). For example, "aé" gives 2 + 1 = 3.
                utf8Length += (127 - charAt) >>> 31;
                index++;
                continue;
            }
            // from the first char needing three or more bytes, count the rest in one pass;
            // an unpaired surrogate falls back to the platform encoder
            try {
                int length = sequence.length();
                for (; index < length; index++) {
                    char c = sequence.charAt(index);
                    if (c < 2048) {
                        extra += (127 - c) >>> 31;
                    } else {
                        // A char of 2048 or more adds 2 (three bytes in all). For a valid
                        // surrogate pair, the high surrogate adds 2 and the index skips the low
                        // one, so the pair's two chars give 4 bytes.
                        extra += 2;
                        if (c >= '\ud800' && c <= '\udfff') {
                            if (Character.codePointAt(sequence, index) < 65536) {
                                throw new SettingsException("Unpaired surrogate at index " + index + " of " + length);
                            }
                            index++;
                        }
                    }
                }
            } catch (SettingsException e) {
                return sequence.getBytes(StandardCharsets.UTF_8).length;
            }
            utf8Length += extra;
            break;
        }
        // The int sum can only drop below the UTF-16 length by wrapping past Integer.MAX_VALUE.
        // The message adds 2^32 to show the true count.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (utf8Length + 4294967296L));
        }
        return utf8Length;
    }

    public static byte[] decodeString(String s, boolean unpadded) {
        // android.util.Base64 flags stand in for the copied Guava BaseEncoding (Guava is not served).
        int decoder;
        if (unpadded) {
            decoder = android.util.Base64.DEFAULT;
            // DEFAULT with its padding char removed.
            decoder |= android.util.Base64.NO_PADDING;
        } else {
            decoder = android.util.Base64.DEFAULT;
        }
        // Unlike Guava, a malformed input throws IllegalArgumentException here.
        byte[] data = android.util.Base64.decode(s, decoder);
        // A non-empty input that decodes to nothing is reported as a failure rather than returned
        // as an empty array.
        if (data.length == 0 && s.length() > 0) {
            MultiTypeHandler.failIllegalArgument("Unable to decode " + s);
            return null;
        }
        return data;
    }

    public static Headers buildHeaders(String... namesAndValues) {
        if (namesAndValues.length % 2 == 0) {
            // Works on a clone, so trimming never changes the caller's array. An odd count, or any
            // null entry, is reported instead.
            String[] namesAndValues2 = (String[]) namesAndValues.clone();
            int length = namesAndValues2.length;
            for (int index = 0; index < length; index++) {
                String str = namesAndValues2[index];
                if (str == null) {
                    MultiTypeHandler.failIllegalArgument("Headers cannot be null");
                    return null;
                }
                namesAndValues2[index] = StringsKt.trim(str).toString();
            }
            // The last even index to visit: for 4 entries it is 2, so the pairs start at 0 and 2.
            // For 0 entries it is -1, and the check loop is skipped.
            int progressionLastElement = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(0, namesAndValues2.length - 1, 2);
            if (progressionLastElement >= 0) {
                int i = 0;
                while (true) {
                    String name = namesAndValues2[i];
                    String value = namesAndValues2[i + 1];
                    validateHeaderName(name);
                    validateHeaderValue(value, name);
                    if (i == progressionLastElement) {
                        break;
                    }
                    i += 2;
                }
            }
            return Headers.of(namesAndValues2);
        }
        MultiTypeHandler.failIllegalArgument("Expected alternating header names and values");
        return null;
    }

    public static void validateHeaderName(String name) {
        if (name.length() > 0) {
            int length = name.length();
            for (int index = 0; index < length; index++) {
                char charAt = name.charAt(index);
                // Rejects space, control chars and anything from 127 up, so a name must be
                // non-empty printable ASCII without spaces.
                if (charAt < '!' || charAt >= 127) {
                    MultiTypeHandler.failWithValue(HttpUtil.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(charAt), Integer.valueOf(index), name));
                    return;
                }
            }
            return;
        }
        MultiTypeHandler.failIllegalArgument("name is empty");
    }

    public static void validateHeaderValue(String value, String name) {
        int length = value.length();
        for (int index = 0; index < length; index++) {
            char charAt = value.charAt(index);
            // Tab and printable ASCII are allowed. The message includes the value only when
            // HttpUtil.isSensitiveHeader says the header isn't sensitive.
            if (charAt != '\t' && (charAt < ' ' || charAt >= 127)) {
                MultiTypeHandler.failWithValue(HttpUtil.format("Unexpected char %#04x at %d in %s value", Integer.valueOf(charAt), Integer.valueOf(index), name)
                        .concat(HttpUtil.isSensitiveHeader(name) ? "" : ": ".concat(value)));
                return;
            }
        }
    }

    /**
     * Adds file lengths recursively through subdirectories. A missing path or a plain file gives
     * 0, and a directory that can't be listed (listFiles returns null) adds nothing.
     */
    public static long getDirectorySize(File file) {
        long size = 0;
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child != null) {
                        if (child.isDirectory()) {
                            size += getDirectorySize(child);
                        } else {
                            size += child.length();
                        }
                    }
                }
            }
        }
        return size;
    }

    public static TlsVersion parseTlsVersion(String javaName) {
        char c;
        // Each case constant is a name's String hashCode. The equals check inside guards against
        // other strings with the same hash, and every unmatched name ends at 65535, which falls to
        // the failure branch below.
        switch (javaName.hashCode()) {
            case -503070503:
                if (javaName.equals("TLSv1.1")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -503070502:
                if (javaName.equals("TLSv1.2")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case -503070501:
                if (javaName.equals("TLSv1.3")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 79201641:
                if (javaName.equals("SSLv3")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 79923350:
                if (javaName.equals("TLSv1")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return TlsVersion.TLS_1_3;
            case 1:
                return TlsVersion.TLS_1_0;
            case 2:
                return TlsVersion.TLS_1_1;
            case 3:
                return TlsVersion.TLS_1_2;
            case 4:
                return TlsVersion.SSL_3_0;
            default:
                MultiTypeHandler.failIllegalArgument("Unexpected TLS version: " + javaName);
                return null;
        }
    }

    public static boolean verifyVorbisHeader(int headerType, ByteReader reader, boolean quiet) throws zzat {
        // At least 7 bytes are needed: one type byte and six name bytes. With quiet set, each
        // mismatch returns false instead of throwing.
        if (reader.bytesLeft() < 7) {
            if (!quiet) {
                int aval = reader.bytesLeft();
                throw zzat.l(null, new StringBuilder(String.valueOf(aval).length() + 18).append("too short header: ").append(aval).toString());
            }
            return false;
        }
        if (reader.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw zzat.l(null, "expected header type ".concat(String.valueOf(Integer.toHexString(headerType))));
            }
            return false;
        }
        // The chain stops at the first byte that doesn't match, so a failed check may consume
        // fewer than six bytes.
        if (reader.readUnsignedByte() == 118 && reader.readUnsignedByte() == 111 && reader.readUnsignedByte() == 114 && reader.readUnsignedByte() == 98 && reader.readUnsignedByte() == 105 && reader.readUnsignedByte() == 115) {
            return true;
        }
        if (!quiet) {
            throw zzat.l(null, "expected characters 'vorbis'");
        }
        return false;
    }

    public static CommentHeader readVorbisComments(ByteReader reader, boolean checkHeader, boolean framingFlag) throws zzat {
        if (checkHeader) {
            // The header check runs non-quiet, so a bad header throws here rather than returning
            // false.
            verifyVorbisHeader(3, reader, false);
        }
        long vendorLength = reader.readUInt32();
        // Each length is checked against bytesLeft before it is read, so a corrupt length throws a
        // parse error instead of reading past the data. The vendor string is read only to move
        // past it.
        if (vendorLength > reader.bytesLeft()) {
            throw zzat.l(null, "vendor string length exceeds remaining data: " + vendorLength);
        }
        reader.readString((int) vendorLength, StandardCharsets.UTF_8);
        long numberOfTags = reader.readUInt32();
        // Every comment needs at least a 4-byte length field. Bounding the count by bytesLeft / 4
        // keeps a bad count from allocating a huge array.
        if (numberOfTags > reader.bytesLeft() / 4L) {
            throw zzat.l(null, "comment count exceeds remaining data: " + numberOfTags);
        }
        String[] tagList = new String[(int) numberOfTags];
        for (int i = 0; i < numberOfTags; i++) {
            long tagLength = reader.readUInt32();
            if (tagLength > reader.bytesLeft()) {
                throw zzat.l(null, "comment length exceeds remaining data: " + tagLength);
            }
            int length = (int) tagLength;
            tagList[i] = reader.readString(length, StandardCharsets.UTF_8);
        }
        // When framingFlag is set, the low bit of the byte after the comments must be 1.
        if (framingFlag && (reader.readUnsignedByte() & 1) == 0) {
            throw zzat.l(null, "framing bit expected to be set");
        }
        return new CommentHeader(23, tagList);
    }

    /**
     * Identity comparison against the shared closed marker; equals is not used.
     */
    public static final boolean isSentinel(Object value) {
        return value == SegmentFinder.closedSentinel;
    }

    public static final Segment unwrapSegment(Object value) {
        if (value != SegmentFinder.closedSentinel) {
            return (Segment) value;
        }
        MultiTypeHandler.failIllegalState("Does not contain segment");
        return null;
    }

    /**
     * Maps 0 to 1, 1 to 2 and 2 to 3. Any other adType gives 1.
     */
    public static int mapVersion(int adType) {
        int[] iArr = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int j = iArr[i];
            if (j == 0) {
                throw null;
            }
            if (j - 1 == adType) {
                return j;
            }
        }
        return 1;
    }

    public static kotlinx.coroutines.channels.Channel createChannel(int capacity, BufferOverflow onBufferOverflow, int defaultsMask) {
        BufferOverflow onBufferOverflow2;
        // Bit 2 of defaultsMask forces SUSPEND, whatever onBufferOverflow was passed.
        if ((defaultsMask & 2) != 0) {
            onBufferOverflow2 = BufferOverflow.SUSPEND;
        } else {
            onBufferOverflow2 = onBufferOverflow;
        }
        // -2 asks for the default buffer. With SUSPEND it gets the library's default capacity.
        // Otherwise it gets a single-slot buffer with the given overflow policy.
        if (capacity == -2) {
            if (onBufferOverflow2 == BufferOverflow.SUSPEND) {
                int defaultCapacity = kotlinx.coroutines.channels.Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
                return new BufferedChannel(defaultCapacity, null);
            }
            return new kotlinx.coroutines.channels.ConflatedBufferedChannel(1, onBufferOverflow2, null);
        }
        // -1 is the conflated capacity
        if (capacity == -1) {
            // Conflated is only allowed with SUSPEND, and becomes one slot that drops the oldest
            // item.
            if (onBufferOverflow2 == BufferOverflow.SUSPEND) {
                return new kotlinx.coroutines.channels.ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST, null);
            }
            MultiTypeHandler.failIllegalArgument("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            return null;
        }
        // Capacity 0 with SUSPEND is a rendezvous channel. Any other policy needs at least one
        // slot, so it gets capacity 1 with that policy.
        if (capacity == 0) {
            if (onBufferOverflow2 == BufferOverflow.SUSPEND) {
                return new BufferedChannel(0, null);
            }
            return new kotlinx.coroutines.channels.ConflatedBufferedChannel(1, onBufferOverflow2, null);
        }
        // An unlimited buffer never overflows, so the overflow policy is ignored.
        if (capacity == Integer.MAX_VALUE) {
            return new BufferedChannel(Integer.MAX_VALUE, null);
        }
        if (onBufferOverflow2 == BufferOverflow.SUSPEND) {
            return new BufferedChannel(capacity, null);
        }
        return new kotlinx.coroutines.channels.ConflatedBufferedChannel(capacity, onBufferOverflow2, null);
    }

    // The two result callbacks subclasses supply: the loaded result, or the error
    public abstract void onResult(EmojiCompat.MetadataRepo result); // the loaded emoji metadata (see ActionRunnable2)

    /**
     * Called with the failure instead of onResult.
     */
    public abstract void onError(Throwable error);

    public abstract void onStart(io.reactivex.disposables.Disposable handle); // like SingleObserver.onSubscribe
}
