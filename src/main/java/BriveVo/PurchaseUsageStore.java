/*
 * Keeps a local purchase log and a usage-event queue in storage, alongside static helpers for
 * packed hash tables, integer rounding, JSON and script value conversion, colors, media formats
 * and ZIP parsing. Purchases travel as PurchaseRecord lists: loadPurchaseLog reads the stored JSON
 * text into a PurchaseLogSnapshot, mergePurchases and applySendResults return updated lists, and
 * savePurchaseLog with serializePurchases writes them back with any entries that could not be
 * parsed. The usage queue follows the same pattern through parseUsageQueue, parseUsageEvent and
 * saveUsageQueue, which writes through writeAtomically. Text that cannot be read at all is carried
 * as unreadable text and copied aside before it is overwritten. Subclasses supply onResult and
 * onTypefaceLoaded, and postToMainThread delivers a result code on the main looper.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.math.RoundingMode;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlinx.serialization.json.internal.JsonEncodingException;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.WriteMode;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Abstract only for the two callbacks at its end; every other member except postToMainThread is
 * static and needs no instance.
 */
public abstract class PurchaseUsageStore {

    // Latitude, longitude, factor below 40 and factor from 40 on, per place.
    public static final double[][] CITY_COORDINATES = {
            {25.0376, 121.5139, 1.948, 2.865},
            {25.1494, 121.7733, 1.347, 2.313},
            {25.0192, 121.4747, 1.795, 2.238},
            {25.1644, 121.4492, 1.52, 2.65},
            {24.9719, 121.8255, 1.112, 1.478},
            {24.9997, 121.2976, 1.428, 2.976},
            {24.9671, 121.1869, 1.26, 2.49},
            {24.8842, 121.2864, 1.158, 2.16},
            {24.7786, 121.0182, 1.623, 2.747},
            {24.8283, 121.0142, 1.402, 2.597},
            {24.7357, 121.0881, 1.7, 2.678},
            {24.5649, 120.8258, 1.663, 1.921},
            {24.3465, 120.7809, 1.434, 1.41},
            {24.4653, 120.9406, 0.912, 1.43},
            {24.1456, 120.6841, 1.717, 2.584},
            {24.3478, 120.6403, 1.099, 1.369},
            {24.2777, 120.9458, 1.264, 1.228},
            {23.9071, 120.6803, 1.605, 1.947},
            {24.0124, 120.9573, 1.145, 1.299},
            {23.6961, 120.8532, 1.359, 2.011},
            {24.0795, 120.5582, 2.77, 3.644},
            {23.9605, 120.5799, 2.955, 2.997},
            {23.7149, 120.5385, 2.398, 2.928},
            {23.5226, 120.2278, 2.493, 2.855},
            {23.4963, 120.4325, 2.387, 3.04},
            {23.457, 120.2939, 2.59, 2.391},
            {23.4386, 120.6047, 2.22, 2.583},
            {22.9932, 120.2047, 1.887, 2.535},
            {23.3526, 120.4144, 2.519, 3.155},
            {23.1849, 120.5286, 1.146, 1.942},
            {22.5936, 120.3071, 1.535, 1.642},
            {22.8855, 120.4938, 1.021, 2.428},
            {22.6767, 120.4961, 1.09, 1.357},
            {22.0038, 120.746, 1.657, 2.085},
            {22.7443, 120.6401, 1.0, 1.0},
            {24.7638, 121.7563, 1.85, 2.772},
            {24.6082, 121.86, 2.421, 2.381},
            {24.6378, 121.5737, 1.331, 2.188},
            {23.975, 121.6135, 1.52, 1.587},
            {23.6689, 121.4275, 1.918, 1.83},
            {23.3472, 121.3191, 1.254, 1.473},
            {22.7522, 121.1549, 1.148, 1.223},
            {23.0952, 121.2192, 1.669, 2.171},
            {22.3398, 120.888, 1.266, 1.411},
            {23.5653, 119.5636, 1.0, 1.0},
            {24.4075, 118.2887, 1.0, 1.0},
            {26.1692, 119.923, 1.0, 1.0}
    };

    /**
     * Held by mergeAndSavePurchases around load, merge and save, so two callers in this process
     * cannot each load the same log and overwrite the other's additions.
     */
    public static final Object purchaseLock = new Object();

    /**
     * Each entry pairs a preference key with an empty default and the same third argument 4; only
     * the key differs from one entry to the next.
     */
    public static final PrefEntry CSA_EXPERIMENT = new PrefEntry("gads:afs:csa:experiment_id", "", 4);
    public static final PrefEntry APP_INDEX_EXPERIMENT = new PrefEntry("gads:app_index:experiment_id", "", 4);
    public static final PrefEntry BLOCK_AUTOCLICKS_EXPERIMENT = new PrefEntry("gads:block_autoclicks_experiment_id", "", 4);
    public static final PrefEntry SDK_CORE_EXPERIMENT = new PrefEntry("gads:sdk_core_experiment_id", "", 4);
    public static final PrefEntry SPAM_APP_CONTEXT_EXPERIMENT = new PrefEntry("gads:spam_app_context:experiment_id", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_1 = new PrefEntry("gads:temporary_experiment_id:1", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_10 = new PrefEntry("gads:temporary_experiment_id:10", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_11 = new PrefEntry("gads:temporary_experiment_id:11", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_12 = new PrefEntry("gads:temporary_experiment_id:12", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_13 = new PrefEntry("gads:temporary_experiment_id:13", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_14 = new PrefEntry("gads:temporary_experiment_id:14", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_15 = new PrefEntry("gads:temporary_experiment_id:15", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_2 = new PrefEntry("gads:temporary_experiment_id:2", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_3 = new PrefEntry("gads:temporary_experiment_id:3", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_4 = new PrefEntry("gads:temporary_experiment_id:4", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_5 = new PrefEntry("gads:temporary_experiment_id:5", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_6 = new PrefEntry("gads:temporary_experiment_id:6", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_7 = new PrefEntry("gads:temporary_experiment_id:7", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_8 = new PrefEntry("gads:temporary_experiment_id:8", "", 4);
    public static final PrefEntry TEMP_EXPERIMENT_9 = new PrefEntry("gads:temporary_experiment_id:9", "", 4);
    public static final PrefEntry COREWEBVIEW_EXPERIMENT = new PrefEntry("gads:corewebview:experiment_id", "", 4);

    /**
     * Guards every log call; logMessage takes it again, which Java's reentrant monitors allow for
     * the thread that already holds it.
     */
    public static final Object logLock = new Object();

    public static final String[] EVENT_NAMES = {"ad_activeview", "ad_click", "ad_exposure", "ad_query", "ad_reward", "adunit_exposure", "app_clear_data", "app_exception", "app_remove", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "app_upgrade", "app_update", "ga_campaign", "error", "first_open", "first_visit", "in_app_purchase", "notification_dismiss", "notification_foreground", "notification_open", "notification_receive", "os_update", "session_start", "session_start_with_rollout", "user_engagement", "ad_impression", "screen_view", "ga_extra_parameter", "app_background", "firebase_campaign"};
    /**
     * IMPRESSION_EVENTS_ALT and IMPRESSION_PURCHASE_EVENTS_ALT hold the same strings as these
     * arrays but are separate array instances, so changing one leaves the other as it was.
     */
    public static final String[] IMPRESSION_EVENTS = {"ad_impression"};
    public static final String[] IMPRESSION_PURCHASE_EVENTS = {"ad_impression", "in_app_purchase"};
    public static final String[] IMPRESSION_EVENTS_ALT = {"ad_impression"};
    public static final String[] IMPRESSION_PURCHASE_EVENTS_ALT = {"ad_impression", "in_app_purchase"};
    public static final String[] INTERNAL_PARAM_PREFIXES = {"_aa", "_ac", "_xa", "_aq", "_ar", "_xu", "_cd", "_ae", "_ui", "app_store_refund", "app_store_subscription_cancel", "app_store_subscription_convert", "app_store_subscription_renew", "_ug", "_au", "_cmp", "_err", "_f", "_v", "_iap", "_nd", "_nf", "_no", "_nr", "_ou", "_s", "_ssr", "_e", "_ai", "_vs", "_ep", "_ab", "_cmp"};
    public static final String[] ECOMMERCE_EVENTS = {"purchase", "refund", "add_payment_info", "add_shipping_info", "add_to_cart", "add_to_wishlist", "begin_checkout", "remove_from_cart", "select_item", "select_promotion", "view_cart", "view_item", "view_item_list", "view_promotion", "ecommerce_purchase", "purchase_refund", "set_checkout_option", "checkout_progress", "select_content", "view_search_results"};

    /**
     * All seven public log entry points behave alike: each takes logLock and passes the message
     * and an optional cause to logMessage, so the level named by the method does not change the
     * result.
     */
    public static void logInfo(String message) {
        synchronized (logLock) {
            logMessage(message, (Throwable) null);
        }
    }

    public static void logInfo(String message, Throwable cause) {
        synchronized (logLock) {
            logMessage(message, cause);
        }
    }

    public static void logWarning(String message) {
        synchronized (logLock) {
            logMessage(message, (Throwable) null);
        }
    }

    public static void logWarning(String message, Throwable cause) {
        synchronized (logLock) {
            logMessage(message, cause);
        }
    }

    public static void logError(String message) {
        synchronized (logLock) {
            logMessage(message, (Throwable) null);
        }
    }

    public static void logErrorWithCause(String message, Throwable cause) {
        synchronized (logLock) {
            logMessage(message, cause);
        }
    }

    public static void logDebug(String message) {
        synchronized (logLock) {
            logMessage(message, (Throwable) null);
        }
    }

    /**
     * Only the cause is formatted; the message is used just to size the buffer below. A null
     * exception leaves logMessage null, so the final block is skipped.
     */
    public static void logMessage(String message, Throwable exception) {
        String logMessage = null;
        if (exception != null) {
            Object lock = logLock;
            synchronized (lock) {
                // Walks the cause chain from the outermost throwable; when getCause returns null
                // the whole stack trace of the original exception is used, trimmed and with tabs
                // widened to four spaces.
                for (Throwable cause = exception; ; cause = cause.getCause()) {
                    if (cause == null) {
                        logMessage = Log.getStackTraceString(exception).trim().replace("\t", "    ");
                        break;
                    }
                    // An UnknownHostException anywhere in the chain replaces the whole trace with
                    // a short fixed note, even when further causes follow it.
                    if (cause instanceof UnknownHostException) {
                        logMessage = "UnknownHostException (no network)";
                        break;
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(logMessage)) {
            // Continuation lines of the trace are indented by two spaces; the capacity counts the
            // message, the trace and three extra characters.
            String finalMessage = logMessage.replace("\n", "\n  ");
            int length = message.length();
            int capacity = String.valueOf(finalMessage).length() + (length + 3);
            // Only the buffer is sized here; nothing is printed.
            new StringBuilder(capacity + 1);
        }
    }

    /**
     * Returns the base-2 logarithm of a positive power of two. The mode is fixed at UNNECESSARY,
     * so any other positive input throws ArithmeticException. Example: 8 has 28 leading zeros,
     * giving 31 - 28 = 3; 12 fails the (i & i - 1) == 0 test because 12 & 11 is 8.
     */
    public static int log2(int i) {
        RoundingMode mode = RoundingMode.UNNECESSARY;
        // Zero and negative input are rejected before the mode is consulted.
        if (i <= 0) {
            throw new IllegalArgumentException(new StringBuilder(27).append("x (").append(i).append(") must be > 0").toString());
        }
        switch (mode) {
            case UNNECESSARY:
                if (!(i > 0 & (i & i - 1) == 0)) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
                break;
            case DOWN:
            case FLOOR:
                break;
            case UP:
            case CEILING:
                return 32 - Integer.numberOfLeadingZeros(i - 1);
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                int numberOfLeadingZeros = Integer.numberOfLeadingZeros(i);
                return 31 - numberOfLeadingZeros + (~~((-1257966797 >>> numberOfLeadingZeros) - i) >>> 31);
            }
            default:
                throw new AssertionError();
        }
        return 31 - Integer.numberOfLeadingZeros(i);
    }

    /**
     * Integer division rounded toward positive infinity, because the mode is fixed at CEILING.
     * Java's / truncates toward zero, so only a non-zero remainder with operands of the same sign
     * needs a step up. Example: 7 / 2 gives div 3, rem 1, signum 1 and returns 4; -7 / 2 gives div
     * -3, rem -1, signum -1 and returns -3, the ceiling of -3.5.
     */
    public static int ceilDiv(int x, int y) {
        RoundingMode mode = RoundingMode.CEILING;
        if (y == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int div = x / y;
        // The remainder keeps the sign of x; zero means the quotient is exact and is returned
        // unchanged.
        int rem = x - y * div;
        if (rem != 0) {
            // (x ^ y) >> 31 is -1 when the signs differ and 0 when they match; or-ing with 1
            // yields -1 or +1, the direction away from zero.
            int signum = (x ^ y) >> 31 | 1;
            switch (mode) {
                case UNNECESSARY:
                    if (rem != 0) {
                        throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                    }
                    return div;
                case DOWN:
                    return div;
                case FLOOR:
                    if (signum < 0) {
                        break;
                    }
                    return div;
                case UP:
                    break;
                case CEILING:
                    if (signum > 0) {
                        break;
                    }
                    return div;
                case HALF_DOWN:
                case HALF_UP:
                case HALF_EVEN: {
                    int absRem = Math.abs(rem);
                    int cmpRemToHalf = absRem - (Math.abs(y) - absRem);
                    if (cmpRemToHalf == 0) {
                        return div;
                    }
                    if (cmpRemToHalf > 0) {
                        break;
                    }
                    return div;
                }
                default:
                    throw new AssertionError();
            }
            // Reached through break: moves the quotient one step away from zero in the signum
            // direction.
            return div + signum;
        }
        return div;
    }

    /**
     * Reads cell i of a table made by createTable; byte and short cells are masked to unsigned, so
     * values up to 255 or 65535 come back positive. Zero marks an empty bucket and other values
     * are entry indices plus one.
     */
    public static int tableGet(int i, Object o) {
        if (o instanceof byte[]) {
            return ((byte[]) o)[i] & 0xff;
        }
        if (o instanceof short[]) {
            return ((short[]) o)[i] & 0xffff;
        }
        return ((int[]) o)[i];
    }

    /**
     * Writes a cell of any of the three table shapes; the casts keep only the low 8 or 16 bits, so
     * the cell width chosen by createTable limits which values survive.
     */
    public static void tableSet(int i, Object o, int i2) {
        if (o instanceof byte[]) {
            ((byte[]) o)[i] = (byte) i2;
        } else if (o instanceof short[]) {
            ((short[]) o)[i] = (short) i2;
        } else {
            ((int[]) o)[i] = i2;
        }
    }

    /**
     * Picks the cell width from the bucket count: up to 256 buckets use byte cells, up to 65536
     * short cells, larger tables int cells. Example: 512 passes the power-of-two check because
     * highestOneBit(512) is 512 and gets a short[512]; 300 fails because highestOneBit(300) is
     * 256.
     */
    public static Object createTable(int i) {
        int MAX_SIZE = 1073741824;
        Object object;
        if (i < 2 || i > MAX_SIZE || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(new StringBuilder(52).append("must be power of 2 between 2^1 and 2^30: ").append(i).toString());
        } else if (i <= 256) {
            object = new byte[i];
        } else {
            if (i <= 65536) {
                return new short[i];
            }
            object = new int[i];
        }
        return object;
    }

    // Rehashes the chains of oldTable into a new table of newCapacity buckets, placing
    // targetEntryIndex (when not -1) first; the entries' link bits are rewritten in place.
    public static Object rehashTable(Object oldTable, int oldMask, int newCapacity, int targetHash, int targetEntryIndex, int[] entries) {
        // Each entries word packs the hash bits above the mask together with, below it, the next
        // entry index plus one, where 0 ends the chain. Example with oldMask 3 and newCapacity 8:
        // an entry in old bucket 2 with hash 0b1010 stores prefix 0b1000, its hash is rebuilt as
        // 0b1010 and lands in new bucket 2, while hash 0b0110 rebuilt the same way lands in bucket
        // 6.
        Object newTable = createTable(newCapacity);
        int newMask = newCapacity - 1;
        // The target's bucket is filled before the loop, so entries moved into that bucket are
        // pushed ahead of it and the last of them links to it.
        if (targetEntryIndex != -1) {
            tableSet(targetHash & newMask, newTable, targetEntryIndex + 1);
        }
        for (int oldTableIndex = 0; oldTableIndex <= oldMask; oldTableIndex++) {
            int oldNext = tableGet(oldTableIndex, oldTable);
            while (oldNext != 0) {
                int entryIndex = oldNext - 1;
                int oldEntry = entries[entryIndex];
                // The bucket index supplies the hash bits the old prefix does not hold.
                int hash = (oldEntry & ~oldMask) | oldTableIndex;
                int newTableIndex = hash & newMask;
                int newNext = tableGet(newTableIndex, newTable);
                // Head insertion: the moved entry becomes the bucket head and points at the
                // previous head, so chain order within a bucket is reversed relative to the old
                // table.
                tableSet(newTableIndex, newTable, oldNext);
                // maskCombine keeps the full hash above newMask and puts the link below it, which
                // keeps the packed layout valid for the wider mask.
                entries[entryIndex] = maskCombine(hash, newNext, newMask);
                // The old link is read from oldEntry, captured before the overwrite, so the walk
                // continues along the old chain.
                oldNext = oldEntry & oldMask;
            }
        }
        return newTable;
    }

    // The entry of key moved from srcIndex to dstIndex: repoints the bucket or chain link that
    // led to srcIndex at dstIndex.
    public static void relinkMovedEntry(Object key, int srcIndex, int dstIndex, int mask, Object table, int[] entries) {
        // The key must hash to the same bucket and its chain must contain srcIndex; the do-while
        // has no other exit, so without it the walk would step to index -1 and throw.
        int tableIndex = smearedHash(key) & mask;
        int next = tableGet(tableIndex, table);
        int srcNext = srcIndex + 1;
        // When srcIndex is the bucket head only the table cell changes; otherwise the
        // predecessor's link bits are rewritten and its hash prefix is kept.
        if (next == srcNext) {
            tableSet(tableIndex, table, dstIndex + 1);
        } else {
            int entryIndex;
            int entry;
            do {
                entryIndex = next - 1;
                entry = entries[entryIndex];
                next = entry & mask;
            } while (next != srcNext);
            entries[entryIndex] = maskCombine(entry, dstIndex + 1, mask);
        }
    }

    // Unlinks a key (and value, if given) from a bucket chain; returns its entry index or -1.
    public static int removeFromTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Candidates are matched on the stored hash prefix first, a single int compare, before
        // equals runs on the key and, when values is not null, on the value as well. A null values
        // array removes by key alone.
        int hash = smearedHash(key);
        int tableIndex = hash & mask;
        int next = tableGet(tableIndex, table);
        if (next != 0) {
            int hashPrefixMask = ~mask;
            int hashPrefix = hash & hashPrefixMask;
            int lastEntryIndex = -1;
            while (true) {
                // Links are stored as index plus one, so decrementing turns next into the entries
                // index.
                next--;
                int entry = entries[next];
                if ((entry & hashPrefixMask) == hashPrefix && java.util.Objects.equals(key, keys[next])
                        && (values == null || java.util.Objects.equals(value, values[next]))) {
                    int newNext = entry & mask;
                    // A match at the chain head updates the bucket cell; otherwise the predecessor
                    // is relinked to skip it. The removed entry's own word and its keys and values
                    // cells are left unchanged.
                    if (lastEntryIndex == -1) {
                        tableSet(tableIndex, table, newNext);
                        return next;
                    }
                    entries[lastEntryIndex] = maskCombine(entries[lastEntryIndex], newNext, mask);
                    return next;
                }
                int newNext = entry & mask;
                // A zero link ends the chain without a match.
                if (newNext == 0) {
                    return -1;
                }
                lastEntryIndex = next;
                next = newNext;
            }
        }
        return -1;
    }

    /**
     * Multiplies, rotates and multiplies again so that high-order bits of hashCode also affect the
     * low bits that bucket masks select.
     */
    public static int smear(int x) {
        return Integer.rotateLeft(x * -862048943, 15) * 461845907;
    }

    /**
     * A null key hashes as 0, so null is placed and found like any other key.
     */
    public static int smearedHash(Object o) {
        return smear(o == null ? 0 : o.hashCode());
    }

    /**
     * Takes the bits of i2 under mask i3 and the bits of i outside it. Example:
     * maskCombine(0b1000, 0b0101, 0b0011) gives 0b0001 | 0b1000 = 0b1001.
     */
    public static int maskCombine(int i, int i2, int i3) {
        return (i2 & i3) | (i & (~i3));
    }

    /**
     * Grows four times below 32 and two times from 32 on, adding one before scaling. Example: 10
     * gives 11 * 4 = 44, and 32 gives 33 * 2 = 66.
     */
    public static int nextCapacity(int x) {
        return (x + 1) * (x < 32 ? 4 : 2);
    }

    /**
     * Alternates characters starting with str, so "abc" and "xy" give "axbyc". str must be as long
     * as str2 or exactly one character longer; other lengths go to Failures.illegalArgument, and
     * null is returned if that call returns.
     */
    public static String interleave(String str, String str2) {
        String invalidMessage = "Invalid input received";
        if (str.length() - str2.length() < 0 || str.length() - str2.length() > 1) {
            Failures.illegalArgument(invalidMessage);
            return null;
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Guards readers of ZIP structures, whose multi-byte fields are little-endian; a big-endian
     * buffer would read every such field with its bytes reversed.
     */
    public static void requireLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            Failures.illegalArgument("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * Reads the last maxCommentSize + 22 bytes of the file, or the whole file if shorter, and
     * searches them for the end-of-central-directory record, whose fixed part is 22 bytes. Returns
     * the record as a little-endian slice running to the end of the buffer, paired with its
     * absolute offset in the file, or null when the file is under 22 bytes or no record is found.
     */
    public static Pair<ByteBuffer, Long> findZipEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        long fileSize = file.length();
        if (fileSize >= 22L) {
            ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, fileSize - 22L) + 22);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // The buffer covers the tail of the file exactly, so a buffer index plus bufferOffset
            // is a file position.
            long bufferOffset = fileSize - buffer.capacity();
            file.seek(bufferOffset);
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
            requireLittleEndian(buffer);
            int recordOffset = -1;
            int capacity = buffer.capacity();
            if (capacity >= 22) {
                int lastPossibleOffset = capacity - 22;
                int maxCommentLength = Math.min(lastPossibleOffset, 65535);
                // Scans backward from the end, trying the shortest comment first, so the record
                // nearest the end of the file wins. The length is capped at 65535 because the
                // field is 16 bits, and the char cast reads it as unsigned. Example: with no
                // comment the record starts at capacity - 22 and its length field must read 0.
                for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
                    int candidate = lastPossibleOffset - commentLength;
                    // End of central directory signature followed by a matching comment length.
                    if (buffer.getInt(candidate) == 101010256 && (char) buffer.getShort(candidate + 20) == commentLength) {
                        recordOffset = candidate;
                        break;
                    }
                }
            }
            if (recordOffset != -1) {
                ((Buffer) buffer).position(recordOffset);
                // slice starts at the record's position and comes back big-endian, which is why
                // the order is set again on it.
                ByteBuffer record = buffer.slice();
                record.order(ByteOrder.LITTLE_ENDIAN);
                return Pair.create(record, bufferOffset + recordOffset);
            }
        }
        return null;
    }

    /**
     * Converts plain Java values into a ScriptValue tree recursively: null becomes NULL_VALUE,
     * Double, Long and Integer become NumberValue holding a double, Maps become ObjectValue and
     * Lists ArrayValue. Any other type, Float included, goes to Failures.illegalArgument. Example:
     * a map {1: [true]} yields an object whose property "1" holds an array with one BooleanValue.
     */
    public static ScriptValue toJsonElement(Object value) {
        if (value == null) return ScriptValue.NULL_VALUE;
        if (value instanceof String) return new StringValue((String) value);
        if (value instanceof Double) return new NumberValue((Double) value);
        if (value instanceof Long) return new NumberValue(((Long) value).doubleValue());
        if (value instanceof Integer) return new NumberValue(((Integer) value).doubleValue());
        if (value instanceof Boolean) return new BooleanValue((Boolean) value);
        if (value instanceof Map) {
            ObjectValue root = new ObjectValue();
            Map<Object, Object> map = (Map<Object, Object>) value;
            for (Object key : map.keySet()) {
                Object entry = map.get(key);
                ScriptValue element = toJsonElement(entry);
                // Entries with a null key are dropped after their value is converted; other
                // non-string keys are named by toString.
                if (key != null) root.properties.put(!(key instanceof String) ? key.toString() : (String) key, element);
            }
            return root;
        }
        if (!(value instanceof List)) {
            Failures.illegalArgument("Invalid value type");
            return null;
        }
        ArrayValue array = new ArrayValue();
        List<Object> objs = (List<Object>) value;
        for (Object obj : objs) {
            ScriptValue element = toJsonElement(obj);
            // Setting index length() appends, so the array keeps the list's order.
            array.set(array.length(), element);
        }
        return array;
    }

    /**
     * Turns a ScriptEntity back into a ScriptValue, keyed on typeCode minus 1: case 1 reads a
     * string, 2 a number, 3 a boolean and 4 a call, so typeCode 2 to 5 are accepted and any other
     * goes to Failures.illegalArgument. A null entity yields UndefinedValue.
     */
    public static ScriptValue toJsonValue(ScriptEntity entity) {
        if (entity == null) return new UndefinedValue();
        switch (entity.typeCode() - 1) {
            case 1:
                // A missing string yields EMPTY_VALUE, while a missing number or boolean yields a
                // value wrapping null.
                return entity.hasStringValue() ? new StringValue(entity.stringValue()) : ScriptValue.EMPTY_VALUE;
            case 2:
                return entity.hasNumberValue() ? new NumberValue(entity.numberValue()) : new NumberValue((Double) null);
            case 3:
                return entity.hasBooleanValue() ? new BooleanValue(entity.booleanValue()) : new BooleanValue((Boolean) null);
            case 4:
                ArrayList list = new ArrayList();
                // Call arguments are converted recursively and passed with the function name to
                // CallValue.
                for (ScriptEntity child : (List<ScriptEntity>) entity.arguments()) {
                    list.add(toJsonValue(child));
                }
                return new CallValue(entity.functionName(), list);
            default:
                Failures.illegalArgument("Unknown type found. Cannot convert entity");
                return null;
        }
    }

    /**
     * Absent keys and JSON null both give null; any other element goes to Gson's getAsString, and
     * its exceptions pass to the caller.
     */
    public static String getStringOrNull(JsonObject jsonObject, String key) {
        JsonElement jsonElement = jsonObject.get(key);
        return (jsonElement == null || (jsonElement instanceof JsonNull)) ? null : jsonElement.getAsString();
    }

    /**
     * Missing keys and non-primitive values, JSON null included, give 0. A primitive that is not
     * numeric, such as the string "x", still reaches getAsLong and throws NumberFormatException.
     */
    public static long getLongOrZero(JsonObject jsonObject, String key) {
        JsonElement jsonElement = jsonObject.get(key);
        return (jsonElement == null || !(jsonElement instanceof JsonPrimitive)) ? 0 : jsonElement.getAsLong();
    }

    /**
     * Chooses the kotlinx.serialization write mode: polymorphic kinds first, then lists, then
     * maps, and every other kind writes as an object. For maps the key descriptor, element 0, is
     * unwrapped through contextual and inline layers and must then have a primitive or enum kind,
     * otherwise JsonEncodingException is thrown. Example: a map keyed by an inline class over
     * String passes, since unwrapping reaches a string primitive.
     */
    public static final WriteMode getJsonKind(Json json, SerialDescriptor descriptor) {
        SerialKind kind = descriptor.getKind();
        if (kind instanceof PolymorphicKind) {
            return WriteMode.POLY_OBJ;
        }
        if (Objects.equals(kind, StructureKind.LIST.INSTANCE)) {
            return WriteMode.LIST;
        }
        if (Objects.equals(kind, StructureKind.MAP.INSTANCE)) {
            SerialDescriptor keyDescriptor = unwrapKind(descriptor.getElementDescriptor(0), json.getSerializersModule());
            SerialKind keyKind = keyDescriptor.getKind();
            if (!(keyKind instanceof PrimitiveKind) && !Objects.equals(keyKind, SerialKind.ENUM.INSTANCE)) {
                throw new JsonEncodingException("Value of type '" + keyDescriptor.getSerialName()
                        + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                        + keyDescriptor.getKind()
                        + "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
            }
            return WriteMode.MAP;
        }
        return WriteMode.OBJ;
    }

    /**
     * Recurses until it reaches a descriptor that is neither contextual nor inline. A contextual
     * descriptor with no registration in module is returned unchanged, and getJsonKind then
     * rejects it as a map key.
     */
    public static final SerialDescriptor unwrapKind(SerialDescriptor descriptor, SerializersModule module) {
        if (Objects.equals(descriptor.getKind(), SerialKind.CONTEXTUAL.INSTANCE)) {
            SerialDescriptor contextual = ContextAwareKt.getContextualDescriptor(module, descriptor);
            return contextual != null ? unwrapKind(contextual, module) : descriptor;
        }
        return descriptor.isInline() ? unwrapKind(descriptor.getElementDescriptor(0), module) : descriptor;
    }

    /**
     * Returns the stored purchase records, or an empty list when the store reports a failed load
     * or reading throws. Unparsed entries and unreadable text are not part of the result.
     */
    public static List loadPurchases(Context context) {
        try {
            PurchaseLogSnapshot snapshot = loadPurchaseLog(context);
            if (snapshot != null) {
                return (ArrayList) snapshot.purchases;
            }
            return new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Scales the color's existing alpha by alpha/255 with integer math and keeps its RGB. Example:
     * a color alpha of 200 with alpha 128 gives 25600 / 255 = 100.
     */
    public static int multiplyAlpha(int color, int alpha) {
        return androidx.core.graphics.ColorUtils.setAlphaComponent(color, Color.alpha(color) * alpha / 255);
    }

    /**
     * Returns null below API 31 or when the display reports no corner at position. Positions 0 to
     * 3 are copied through unchanged; any other value goes to Failures.illegalArgument.
     */
    public static CornerInfo getRoundedCorner(Display display, int position) {
        if (Build.VERSION.SDK_INT >= 31) {
            RoundedCorner roundedCorner = display.getRoundedCorner(position);
            if (roundedCorner != null) {
                int cornerPosition = roundedCorner.getPosition();
                int mapped;
                if (cornerPosition == 0) {
                    mapped = 0;
                } else if (cornerPosition == 1) {
                    mapped = 1;
                } else if (cornerPosition == 2) {
                    mapped = 2;
                } else if (cornerPosition == 3) {
                    mapped = 3;
                } else {
                    Failures.illegalArgument(StringUtils.joinWithNumber(cornerPosition, "Invalid position: ", ""));
                    return null;
                }
                int radius = roundedCorner.getRadius();
                Point center = roundedCorner.getCenter();
                return new CornerInfo(mapped, radius, center);
            }
        }
        return null;
    }

    /**
     * A non-zero resourceId means the value points at a color resource, which is looked up through
     * the context; otherwise data holds the literal color.
     */
    public static int resolveColor(Context context, TypedValue value) {
        int resourceId = value.resourceId;
        if (resourceId != 0) {
            return context.getColor(resourceId);
        }
        return value.data;
    }

    // Picks the nearest place and returns its factor for the given threshold side.
    public static double regionalFactor(double latitude, double longitude, double level) {
        // The scan keeps the first place with the strictly smallest distance, so on ties the
        // earlier row wins. The bound 47 matches the number of rows in CITY_COORDINATES, so adding
        // rows needs this bound raised as well.
        double[] nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (int i = 0; i < 47; i++) {
            double[] place = CITY_COORDINATES[i];
            double distance = AppUtils.haversineDistance(latitude, longitude, place[0], place[1]);
            if (distance < nearestDistance) {
                nearest = place;
                nearestDistance = distance;
            }
        }
        // Reached only if no distance is below Double.MAX_VALUE, for example when AppUtils.haversineDistance
        // returns NaN. The factor is then 1.0.
        if (nearest == null) {
            return 1.0;
        }
        // Example: level 39.9 selects the third column and level 40.0 the fourth; the cut is
        // strict.
        if (level < 40.0) {
            return nearest[2];
        }
        return nearest[3];
    }

    /**
     * Writes the queue to userlog/usage-queue.json under dir, creating the userlog folder first.
     * The fields written here are the ones parseUsageQueue reads back under the same names, with v
     * set to 1.
     */
    public static void saveUsageQueue(File dir, UsageQueue queue) throws IOException {
        File queueFile = new File(dir, "userlog/usage-queue.json");
        File parentFile = queueFile.getParentFile();
        // Creation is skipped when the folder already exists; a failed mkdirs is reported through
        // Assertions.throwIoException with a fixed message and the folder path.
        if (parentFile != null && !parentFile.isDirectory() && !parentFile.mkdirs()) {
            Assertions.throwIoException("\u5efa\u4e0d\u4e86\u8cc7\u6599\u593e\uff1a" + parentFile);
            return;
        }
        // Text that could not be parsed on load is copied aside before the main file is replaced,
        // so it is not lost. When a backup already exists, a name with the current time in
        // milliseconds is used instead, such as usage-queue.unreadable-<millis>.json. Clearing the
        // field afterwards keeps later saves from writing it again.
        if (queue.unreadableText != null) {
            File backupFile = new File(dir, "userlog/usage-queue.unreadable.json");
            writeAtomically(backupFile.exists()
                    ? new File(dir,
                    "userlog/usage-queue.unreadable.json".replace(".json", "-" + System.currentTimeMillis() + ".json"))
                    : backupFile, queue.unreadableText);
            queue.unreadableText = null;
        }
        JsonObject root = new JsonObject();
        root.addProperty("v", 1);
        root.addProperty("nextSeq", queue.nextSeq);
        root.addProperty("dropped", queue.dropped);
        root.addProperty("lastPushOpenAt", queue.lastPushOpenAt);
        root.addProperty("waitUntil", queue.waitUntil);
        root.addProperty("lastSentAt", queue.lastSentAt);
        root.addProperty("failures", queue.failures);
        root.addProperty("bgAt", queue.backgroundAt);
        JsonArray items = new JsonArray();
        // Items that failed to parse are written first, exactly as read, followed by the parsed
        // events, so a later load sees them again and keeps them.
        ArrayList unparsed = queue.unparsedItems;
        for (int i = 0; i < unparsed.size(); i++) {
            items.add((JsonElement) unparsed.get(i));
        }
        ArrayList events = queue.events;
        for (int i = 0; i < events.size(); i++) {
            UsageEvent event = (UsageEvent) events.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("seq", event.seq);
            item.addProperty("t", event.time);
            // The trigger is stored by name and mapped back through UsageTrigger.name on
            // load.
            item.addProperty("trigger", UsageTrigger.name(event.trigger));
            // location and pushType are omitted when null, matching parseUsageEvent, which reads a
            // missing location or pushType as null.
            JsonObject location = event.location;
            if (location != null) {
                item.add("location", location);
            }
            item.addProperty("appVersion", event.appVersion);
            item.addProperty("appBuild", event.appBuild);
            String pushType = event.pushType;
            if (pushType != null) {
                item.addProperty("pushType", pushType);
            }
            items.add(item);
        }
        root.add("items", items);
        writeAtomically(queueFile, root.toString());
    }

    /**
     * Stores the purchase list in the same settings file loadPurchaseLog reads, with synchronous
     * writes. Unreadable text from the snapshot is appended to any earlier unreadable text, joined
     * by a newline, before the log is replaced; if that write fails, false is returned and the log
     * itself is not touched. Otherwise the result is that of the final write.
     */
    public static boolean savePurchaseLog(Context context, PurchaseLogSnapshot snapshot, ArrayList purchases) {
        SettingsStore prefs = SettingsStore.getInstance(context, "_STORE_DONATED");
        String unreadable = (String) snapshot.unreadableText;
        if (unreadable != null) {
            String previous = prefs.getString("purchaseLogUnreadable", "");
            if (!prefs.putStringSync("purchaseLogUnreadable", previous != null && !previous.isEmpty() ? StringUtils.join(previous, "\n", unreadable) : unreadable)) {
                return false;
            }
        }
        // The snapshot's unparsed entries follow the records, so entries this code cannot read
        // survive a save.
        return prefs.putStringSync("purchaseLog", serializePurchases(purchases, (ArrayList) snapshot.unparsedEntries));
    }

    // Maps raw error text to a short user-facing message.
    public static String friendlyErrorMessage(String s) {
        // Null or blank input gets the same fixed message as the final fallback. Text of at most
        // 40 characters that contains a CJK character and none of '.', ':' or '/' is taken as
        // already readable and returned trimmed.
        if (s != null && !s.trim().isEmpty()) {
            String trimmed = s.trim();
            boolean alreadyReadable = false;
            if (trimmed.length() <= 40) {
                boolean hasSeparator = false;
                boolean hasCjk = false;
                for (int i = 0; i < trimmed.length(); i++) {
                    char c = trimmed.charAt(i);
                    // A separator stops the scan at once; alreadyReadable is then false whatever
                    // came before it.
                    if (c == '.' || c == ':' || c == '/') {
                        hasSeparator = true;
                        break;
                    }
                    if (c >= '\u4e00' && c <= '\u9fff') {
                        hasCjk = true;
                    }
                }
                alreadyReadable = !hasSeparator && hasCjk;
            }
            if (alreadyReadable) {
                return s.trim();
            }
            // Otherwise the lowercased text is matched against keyword groups in a fixed order:
            // host lookup, timeouts, refused or unreachable connections, TLS and certificate
            // errors, then the substrings 500, 502, 503 and 504 anywhere in the text. The first
            // matching group picks the message. Example: "java.net.SocketTimeoutException:
            // timeout" contains '.', has no host keyword, and matches "timeout" in the second
            // group.
            String lower = s.toLowerCase();
            if (!lower.contains("unknownhost") && !lower.contains("unable to resolve host")
                    && !lower.contains("no address associated")) {
                if (!lower.contains("timeout") && !lower.contains("timed out")) {
                    if (!lower.contains("unable to connect") && !lower.contains("connectexception")
                            && !lower.contains("network is unreachable") && !lower.contains("econnrefused")) {
                        if (!lower.contains("sslexception") && !lower.contains("certificate") && !lower.contains("handshake")) {
                            if (!lower.contains("500") && !lower.contains("502") && !lower.contains("503") && !lower.contains("504")) {
                                return "\u76ee\u524d\u7121\u6cd5\u66f4\u65b0";
                            }
                            return "\u4f3a\u670d\u5668\u66ab\u6642\u7121\u6cd5\u56de\u61c9";
                        }
                        return "\u5b89\u5168\u9023\u7dda\u5931\u6557";
                    }
                    return "\u9023\u4e0d\u5230\u4f3a\u670d\u5668";
                }
                return "\u9023\u7dda\u903e\u6642";
            }
            return "\u9023\u4e0d\u4e0a\u7db2\u8def";
        }
        return "\u76ee\u524d\u7121\u6cd5\u66f4\u65b0";
    }

    /**
     * Replaces the first event whose seq equals seq with a copy carrying trigger value 3 and the
     * given pushType, keeping seq, time, location and app version fields. Nothing changes when no
     * event matches.
     */
    public static void markEventAsPush(UsageQueue queue, long seq, String pushType) {
        ArrayList events = queue.events;
        for (int i = 0; i < events.size(); i++) {
            UsageEvent event = (UsageEvent) events.get(i);
            long eventSeq = event.seq;
            if (eventSeq == seq) {
                events.set(i, new UsageEvent(eventSeq, event.time, 3, event.location, event.appVersion, event.appBuild, pushType));
                return;
            }
        }
    }

    /**
     * 0 returns false without computing luminance; other colors count as light when relative
     * luminance is above 0.5, so white at 1.0 is light and mid gray 0x808080, near 0.22, is not.
     */
    public static boolean isLightColor(int color) {
        return color != 0 && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
    }

    // Marks unsent purchases as sent or rejected according to the server's answers per key.
    public static ArrayList applySendResults(ArrayList purchases, ArrayList keys, List accepted, long now) {
        // keys and accepted are paired by position up to the shorter list, and a null answer is
        // skipped. A key listed more than once counts as accepted if any of its answers is true.
        // Example: keys [a, a] with answers [false, true] store a = true.
        LinkedHashMap map = new LinkedHashMap<>();
        for (int i = 0; i < keys.size() && i < accepted.size(); i++) {
            Boolean result = (Boolean) accepted.get(i);
            if (result != null) {
                map.put((String) keys.get(i), Boolean.TRUE.equals(map.get(keys.get(i))) || result);
            }
        }
        ArrayList updated = new ArrayList<>(purchases.size());
        for (int i = 0; i < purchases.size(); i++) {
            PurchaseRecord record = (PurchaseRecord) purchases.get(i);
            Boolean result;
            // Records that already have a sentAt are copied unchanged whatever the answer was.
            if (record.sentAt > 0L) {
                result = null;
            } else {
                result = (Boolean) map.get(record.key());
            }
            if (result == null) {
                updated.add(record);
                continue;
            }
            // true sets sentAt to now and keeps rejectedAt; false keeps sentAt at 0 and sets
            // rejectedAt to now. Records without an answer are copied as they are, so the output
            // has the size and order of purchases.
            if (result) {
                updated.add(record.withSentAndRejectedAt(now, record.rejectedAt));
                continue;
            }
            updated.add(record.withSentAndRejectedAt(0L, now));
        }
        return updated;
    }

    /**
     * Scales the foreground's alpha by alphaFactor, rounded to the nearest integer, then
     * composites it over background. Example: foreground alpha 255 with factor 0.5 becomes 128
     * before compositing.
     */
    public static int overlayWithAlpha(int background, float alphaFactor, int foreground) {
        return androidx.core.graphics.ColorUtils.compositeColors(androidx.core.graphics.ColorUtils.setAlphaComponent(foreground, Math.round(Color.alpha(foreground) * alphaFactor)), background);
    }

    /**
     * Writes each record as a JSON object with the field names loadPurchaseLog expects. orderId,
     * accountId, originalJson and signature are left out when null, and priceMicros and currency
     * are written together only when priceMicros is not negative and currency is set;
     * loadPurchaseLog reads a missing priceMicros as -1. Unparsed entries follow the records
     * unchanged.
     */
    public static String serializePurchases(ArrayList purchases, List unparsed) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < purchases.size(); i++) {
            PurchaseRecord record = (PurchaseRecord) purchases.get(i);
            JsonObject item = new JsonObject();
            String token = record.purchaseToken;
            String currency = record.currency;
            item.addProperty("token", token);
            item.addProperty("productId", record.productId);
            item.addProperty("type", record.productType);
            String orderId = record.orderId;
            if (orderId != null) {
                item.addProperty("orderId", orderId);
            }
            item.addProperty("purchaseTime", record.purchaseTime);
            item.addProperty("pending", record.pending);
            item.addProperty("ack", record.acknowledged);
            item.addProperty("autoRenewing", record.autoRenewing);
            String accountId = record.obfuscatedAccountId;
            if (accountId != null) {
                item.addProperty("accountId", accountId);
            }
            long priceMicros = record.priceMicros;
            if (priceMicros >= 0L && currency != null) {
                item.addProperty("priceMicros", priceMicros);
                item.addProperty("currency", currency);
            }
            String originalJson = record.originalJson;
            if (originalJson != null) {
                item.addProperty("originalJson", originalJson);
            }
            String signature = record.signature;
            if (signature != null) {
                item.addProperty("signature", signature);
            }
            item.addProperty("seenAt", record.seenAt);
            item.addProperty("sentAt", record.sentAt);
            item.addProperty("rejectedAt", record.rejectedAt);
            array.add(item);
        }
        for (JsonElement element : (List<JsonElement>) unparsed) {
            array.add(element);
        }
        return array.toString();
    }

    /**
     * Returns null only when the settings store reports a failed load; otherwise a snapshot comes
     * back, with empty lists for missing or empty text. Text that is not a JSON array, including
     * text that fails to parse, is kept whole as unreadable text with no records. Inside an array,
     * an element with a missing or mistyped field is kept as unparsed instead of failing the whole
     * load.
     */
    public static PurchaseLogSnapshot loadPurchaseLog(Context context) {
        SettingsStore prefs = SettingsStore.getInstance(context, "_STORE_DONATED");
        prefs.getCache();
        if (prefs.loadFailed) {
            return null;
        }
        String text = "";
        String stored = prefs.getString("purchaseLog", "");
        if (stored != null) {
            text = stored;
        }
        ArrayList purchases = new ArrayList<>();
        ArrayList unparsed = new ArrayList<>();
        if (text.isEmpty()) {
            return new PurchaseLogSnapshot(14, purchases, unparsed, null);
        }
        JsonElement parsed = null;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            // Text that cannot be parsed is kept as unreadable below.
        }
        PurchaseLogSnapshot snapshot;
        if (parsed instanceof JsonArray) {
            List elements = parsed.getAsJsonArray().asList();
            for (int i = 0; i < elements.size(); i++) {
                JsonElement element = (JsonElement) elements.get(i);
                try {
                    JsonObject item = element.getAsJsonObject();
                    JsonElement price = item.get("priceMicros");
                    // Required fields are token, productId, type, purchaseTime, pending, ack,
                    // autoRenewing, seenAt, sentAt and rejectedAt; a missing one makes item.get
                    // return null and the call on it throw, which sends the element to unparsed.
                    purchases.add(new PurchaseRecord(item.get("token").getAsString(), item.get("productId").getAsString(), item.get("type").getAsString(),
                            getStringOrNull(item, "orderId"), item.get("purchaseTime").getAsLong(), item.get("pending").getAsBoolean(),
                            item.get("ack").getAsBoolean(), item.get("autoRenewing").getAsBoolean(), getStringOrNull(item, "accountId"),
                            price != null ? price.getAsLong() : -1L, getStringOrNull(item, "currency"), getStringOrNull(item, "originalJson"),
                            getStringOrNull(item, "signature"), item.get("seenAt").getAsLong(), item.get("sentAt").getAsLong(),
                            item.get("rejectedAt").getAsLong()));
                } catch (RuntimeException e) {
                    unparsed.add(element);
                }
            }
            snapshot = new PurchaseLogSnapshot(14, purchases, unparsed, null);
        } else {
            snapshot = new PurchaseLogSnapshot(14, purchases, unparsed, text);
        }
        return snapshot;
    }

    /**
     * Keeps records never sent whose key is not in excludedKeys; rejected records pass only when
     * includeRejected is true. Example: sentAt 0 with rejectedAt 5 passes only with
     * includeRejected true.
     */
    public static ArrayList filterPending(List purchases, Set excludedKeys, boolean includeRejected) {
        ArrayList pending = new ArrayList<>();
        for (PurchaseRecord record : (List<PurchaseRecord>) purchases) {
            if (record.sentAt > 0L || !includeRejected && record.rejectedAt > 0L || excludedKeys.contains(record.key())) {
                continue;
            }
            pending.add(record);
        }
        return pending;
    }

    /**
     * Writes s as UTF-8 to a sibling file with a .tmp suffix, flushes and syncs it to the device,
     * then renames it over file, so the target is replaced only after the new bytes are on disk.
     */
    public static void writeAtomically(File file, String s) throws IOException {
        File tempFile = new File(file.getPath() + ".tmp");
        try (FileOutputStream stream = new FileOutputStream(tempFile)) {
            stream.write(s.getBytes(StandardCharsets.UTF_8));
            stream.flush();
            stream.getFD().sync();
        }
        // A failed rename throws an IOException, and the target keeps its old content.
        if (tempFile.renameTo(file)) {
            return;
        }
        Assertions.throwIoException("\u63db\u540d\u5931\u6557\uff1a" + file);
    }

    /**
     * Builds a UsageEvent from one stored item, or returns null when the item is not an object, a
     * required field is missing or mistyped, or trigger names none of UsageTrigger.values(3). A
     * trigger of 0 stands for no match, so a value of 0 is never accepted.
     */
    public static UsageEvent parseUsageEvent(JsonElement element) {
        try {
            JsonObject item = element.getAsJsonObject();
            String triggerText = item.get("trigger").getAsString();
            int[] triggers = UsageTrigger.values(3);
            int trigger = 0;
            for (int value : triggers) {
                if (UsageTrigger.name(value).equals(triggerText)) {
                    trigger = value;
                    break;
                }
            }
            if (trigger == 0) {
                return null;
            }
            // location is kept only when it is a JSON object and pushType only when it is a
            // primitive; any other form, JSON null included, is read as null.
            JsonElement location = item.get("location");
            JsonElement pushType = item.get("pushType");
            return new UsageEvent(item.get("seq").getAsLong(), item.get("t").getAsLong(), trigger,
                    location instanceof JsonObject ? location.getAsJsonObject() : null, item.get("appVersion").getAsString(),
                    item.get("appBuild").getAsLong(), pushType instanceof JsonPrimitive ? pushType.getAsString() : null);
        } catch (RuntimeException e) {
            // Malformed items are reported as null.
        }
        return null;
    }

    /**
     * Gives the same result as getLongOrZero for the same arguments.
     */
    public static long getLongOrZeroUnused(JsonObject jsonObject, String key) {
        return getLongOrZero(jsonObject, key);
    }

    /**
     * Stores each byte array under csd-0, csd-1 and so on in list order. ByteBuffer.wrap shares
     * the array, so changing an array later changes the buffer the format holds. The builder
     * capacity is the digit count of i plus 4 for the csd- prefix.
     */
    public static void setCsdBuffers(MediaFormat format, List buffers) {
        for (int i = 0; i < buffers.size(); i++) {
            int length = String.valueOf(i).length();
            format.setByteBuffer(new StringBuilder(length + 4).append("csd-").append(i).toString(),
                    ByteBuffer.wrap((byte[]) buffers.get(i)));
        }
    }

    // Adds without overflowing; Long.MAX_VALUE stays as it is.
    public static void addCapped(AtomicLong value, long delta) {
        long current;
        long updated;
        // Each attempt reads the current value and retries when another thread changed it before
        // compareAndSet. Any sum below zero, as a wrapped overflow produces, is stored as
        // Long.MAX_VALUE. Example: Long.MAX_VALUE - 1 plus 5 wraps negative, so Long.MAX_VALUE is
        // stored.
        do {
            current = value.get();
            updated = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return;
            }
            long sum = current + delta;
            if (sum >= 0L) {
                updated = sum;
            }
        } while (!value.compareAndSet(current, updated));
    }

    /**
     * Falls back to defaultColor when the theme does not resolve attr.
     */
    public static int getThemeColor(Context context, int attr, int defaultColor) {
        Integer color = resolveColorAttr(context, attr);
        if (color != null) {
            return color;
        }
        return defaultColor;
    }

    /**
     * Types 7 and 8 match on every API level; 26 and 27 match from API 31 and 30 from API 33, so
     * the result for those codes depends on the running device.
     */
    public static boolean isBluetoothAudioDevice(int type) {
        if (type != 8 && type != 7) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 31 && (type == 26 || type == 27)) {
                return true;
            }
            return sdk >= 33 && type == 30;
        }
        return true;
    }

    /**
     * Existing records come first in their order and win over added records with the same key; new
     * keys are appended in added order. A key repeated inside existing keeps its first position
     * with its last record. The size grows only by the number of new keys, which
     * mergeAndSavePurchases uses to decide whether to save.
     */
    public static ArrayList mergePurchases(ArrayList existing, ArrayList added) {
        LinkedHashMap map = new LinkedHashMap<>();
        for (int i = 0; i < existing.size(); i++) {
            PurchaseRecord record = (PurchaseRecord) existing.get(i);
            map.put(record.key(), record);
        }
        for (int i = 0; i < added.size(); i++) {
            PurchaseRecord record = (PurchaseRecord) added.get(i);
            if (!map.containsKey(record.key())) {
                map.put(record.key(), record);
            }
        }
        return new ArrayList<>(map.values());
    }

    /**
     * -1 marks an unset value, so the key is not added at all; any other value, 0 included, is
     * written.
     */
    public static void setIntegerIfSet(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    /**
     * Unlike resolveColorAttr, resolution goes through resolveTypedValueOrThrow, so an attribute
     * the view's theme lacks throws instead of yielding null.
     */
    public static int getColorAttr(View view, int attr) {
        return resolveColor(view.getContext(), com.google.android.material.resources.MaterialAttributes.resolveTypedValueOrThrow(view, attr));
    }

    /**
     * Returns null when the theme has no value for attr; otherwise the resource color or the
     * literal data, through resolveColor.
     */
    public static Integer resolveColorAttr(Context context, int attr) {
        TypedValue value = com.google.android.material.resources.MaterialAttributes.resolve(context.getTheme(), attr);
        if (value != null) {
            return resolveColor(context, value);
        }
        return null;
    }

    /**
     * Returns an empty string when either date is null. The span is counted in whole hours, and an
     * end earlier than start is moved forward one day. Example: start 18:00 and end 06:00 on the
     * same date gives -12 hours, plus 24 gives 12, and start hour 18 selects its long-span label.
     */
    public static String periodLabel(Date start, Date end) {
        if (start != null && end != null) {
            long diff = end.getTime() - start.getTime();
            long hours = (diff < 0L ? diff + 86400000L : diff) / 3600000L;
            Calendar instance = Calendar.getInstance();
            instance.setTime(start);
            int hour = instance.get(Calendar.HOUR_OF_DAY);
            // Spans of at least 12 hours starting at 6 or 18, or at least 18 hours starting at 0,
            // get dedicated labels; spans of up to 6 hours starting exactly at 0, 6, 12 or 18 get
            // the label of the quarter that starts there.
            if (hours >= 12L) {
                if (hour == 6) {
                    return "\u65e5\u9593";
                }
                if (hour == 18) {
                    return "\u591c\u9593";
                }
                if (hour == 0 && hours >= 18L) {
                    return "\u65e5\u9593";
                }
            } else if (hours <= 6L) {
                if (hour == 0) {
                    return "\u51cc\u6668";
                }
                if (hour == 6) {
                    return "\u4e0a\u5348";
                }
                if (hour == 12) {
                    return "\u4e0b\u5348";
                }
                if (hour == 18) {
                    return "\u665a\u4e0a";
                }
            }
            // Everything else, such as a 12-hour span starting at 0, falls back to the quarter
            // holding the start hour: 0-5, 6-11, 12-17 or 18-23. Minutes are not considered, so
            // 06:30 counts as hour 6.
            if (hour >= 0 && hour < 6) {
                return "\u51cc\u6668";
            }
            if (hour >= 6 && hour < 12) {
                return "\u4e0a\u5348";
            }
            if (hour >= 12 && hour < 18) {
                return "\u4e0b\u5348";
            }
            return "\u665a\u4e0a";
        }
        return "";
    }

    /**
     * Blank text yields an empty queue with default fields. Otherwise the text must be a JSON
     * object with an items array and a numeric nextSeq; any failure while reading, such as invalid
     * JSON, a missing nextSeq or items that is not an array, yields a fresh queue holding the
     * whole text as unreadableText, which saveUsageQueue later copies aside.
     */
    public static UsageQueue parseUsageQueue(String text) {
        UsageQueue queue = new UsageQueue();
        boolean empty = text.trim().isEmpty();
        try {
            if (!empty) {
                JsonObject root = JsonParser.parseString(text).getAsJsonObject();
                JsonArray items = (JsonArray) root.get("items");
                if (items == null) {
                    throw new IllegalStateException("\u6c92\u6709 items");
                }
                // nextSeq is at least 1, so a stored 0 or negative value still starts numbering at
                // 1.
                queue.nextSeq = Math.max(1L, root.get("nextSeq").getAsLong());
                queue.dropped = getLongOrZero(root, "dropped");
                queue.lastPushOpenAt = getLongOrZero(root, "lastPushOpenAt");
                queue.waitUntil = getLongOrZero(root, "waitUntil");
                queue.lastSentAt = getLongOrZero(root, "lastSentAt");
                // failures is clamped to 0..Integer.MAX_VALUE before the int cast, so a stored
                // 5000000000 becomes 2147483647 instead of wrapping.
                queue.failures = (int) Math.max(0L, Math.min(getLongOrZero(root, "failures"), 2147483647L));
                queue.backgroundAt = getLongOrZero(root, "bgAt");
                List elements = items.asList();
                for (int i = 0; i < elements.size(); i++) {
                    JsonElement element = (JsonElement) elements.get(i);
                    UsageEvent event = parseUsageEvent(element);
                    if (event != null) {
                        queue.events.add(event);
                        long nextSeq = queue.nextSeq;
                        long afterEvent = event.seq;
                        // nextSeq is raised past every parsed event's seq so new events get unused
                        // numbers; the guard keeps a seq of Long.MAX_VALUE from wrapping to
                        // Long.MIN_VALUE. Example: stored nextSeq 3 with events 4 and 9 ends at
                        // 10.
                        if (afterEvent < Long.MAX_VALUE) {
                            afterEvent += 1L;
                        }
                        queue.nextSeq = Math.max(nextSeq, afterEvent);
                        continue;
                    }
                    // Items parseUsageEvent rejects are kept verbatim so saveUsageQueue writes
                    // them back.
                    queue.unparsedItems.add(element);
                }
            }
            return queue;
        } catch (RuntimeException e) {
            UsageQueue unreadableQueue = new UsageQueue();
            unreadableQueue.unreadableText = text;
            return unreadableQueue;
        }
    }

    /**
     * Does nothing for an empty list. Under purchaseLock it reloads the current log, merges, and
     * saves only when at least one new key was added; a failed load ends the call without saving.
     * The boolean from savePurchaseLog is not checked.
     */
    public static void mergeAndSavePurchases(Context context, ArrayList added) {
        if (added.isEmpty()) {
            return;
        }
        try {
            synchronized (purchaseLock) {
                PurchaseLogSnapshot snapshot = loadPurchaseLog(context);
                if (snapshot != null) {
                    ArrayList merged = mergePurchases((ArrayList) snapshot.purchases, added);
                    if (merged.size() != ((ArrayList) snapshot.purchases).size()) {
                        savePurchaseLog(context, snapshot, merged);
                    }
                }
            }
        } catch (Exception e) {
            // Saving is best effort.
        }
    }

    /**
     * Creates a Handler on the main looper and queues onResult there, so the callback runs later
     * on the main thread even when this is called from it.
     */
    public void postToMainThread(int code) {
        new Handler(Looper.getMainLooper()).post(() -> onResult(code));
    }

    /**
     * Receives the code given to postToMainThread, on the main thread.
     */
    public abstract void onResult(int code);

    public abstract void onTypefaceLoaded(Typeface typeface);
}
