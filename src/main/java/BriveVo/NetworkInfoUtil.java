/*
 * Static helpers used across the app: lenient string formatting, Set equality, hashing and
 * removal, bit-stream readers for escape-coded lengths and mode blocks, parsing of audio
 * descriptors into channel masks, Android view, theme and resource helpers, network and device
 * lookups, a WorkManager database file move, and XML directory parsing. Several helpers chain
 * inside this class: lenientFormat renders arguments with lenientToString, parseModeBlock reads
 * its count with readVarLength, parseAudioDescriptors maps channel counts with
 * channelMaskForCount, and closeQuietly rethrows through sneakyThrow. The only mutable shared
 * state is lastActionTimeMs, written by startSpinner and postWithTimeout.
 */
package BriveVo;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.media.AudioDescriptor;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.google.android.gms.common.Feature;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Level;

import androidx.work.Logger;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.serialization.descriptors.SerialDescriptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds only static members; being abstract, it can't be instantiated directly.
 */
public abstract class NetworkInfoUtil {
    /**
     * getAlertFlag recognises exactly these seven strings.
     */
    public static final String[] ALERT_TYPES = {"eew", "emergency-message", "earthquake-report", "disaster-warning",
            "general-message", "test", "exercise"};
    public static final String[] CONTROL_TYPES = {"command", "heart-beat"};
    /**
     * One shared zero-length array, returned by toArrayOrEmpty for null or empty lists.
     */
    public static final SerialDescriptor[] EMPTY_ARRAY = new SerialDescriptor[0];
    public static final String[] MOTION_PHOTO_ATTRIBUTES = {"Camera:MotionPhoto", "GCamera:MotionPhoto",
            "Camera:MicroVideo", "GCamera:MicroVideo"};
    public static final String[] MOTION_PHOTO_TIMESTAMP_ATTRIBUTES = {"Camera:MotionPhotoPresentationTimestampUs",
            "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs",
            "GCamera:MicroVideoPresentationTimestampUs"};
    public static final String[] MICRO_VIDEO_OFFSET_ATTRIBUTES = {"Camera:MicroVideoOffset",
            "GCamera:MicroVideoOffset"};
    /**
     * A Play services Feature named app_set_id at version 1; the array below wraps it for calls
     * that take Feature[].
     */
    public static final Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);
    public static final Feature[] APP_SET_ID_FEATURES = {NetworkInfoUtil.APP_SET_ID_FEATURE};
    /**
     * getSecurityProvider tries these names in this order, and the first registered one wins.
     */
    public static final String[] OPENSSL_PROVIDER_NAMES = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
    // When startSpinner or postWithTimeout last ran, in epoch milliseconds.
    public static volatile long lastActionTimeMs;

    /**
     * Examples: clamp(15, 0, 10) gives 10, clamp(-3, 0, 10) gives 0, and clamp(5, 10, 0) throws
     * because the range is empty.
     */
    public static long clamp(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            StringBuilder sb = new StringBuilder("Cannot coerce value to an empty range: maximum ");
            sb.append(maximum);
            sb.append(" is less than minimum ");
            sb.append(minimum);
            sb.append(".");
            throw new IllegalArgumentException(sb.toString());
        } else if (value < minimum) {
            return minimum;
        } else {
            if (value > maximum) {
                return maximum;
            }
            return value;
        }
    }

    // Closes the resource; a failure while closing is attached to the given cause instead of replacing it.
    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            // A null closeable does nothing; with no cause, an exception from close is not caught
            // here and leaves through the outer catch.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeException) {
                    // Throwable.addSuppressed throws IllegalArgumentException if closeException is
                    // cause itself, and that also goes to the outer catch.
                    cause.addSuppressed(closeException);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows unchanged, so a checked IOException from close escapes even though this
            // method declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The output channel mask (AudioFormat.CHANNEL_OUT_*) of a channel count, as the media
     * player's util maps it; 0 (invalid) for a count with no standard layout.
     */
    private static int channelMaskForCount(int channelCount) {
        switch (channelCount) {
            case 1:
                return android.media.AudioFormat.CHANNEL_OUT_MONO;
            case 2:
                return android.media.AudioFormat.CHANNEL_OUT_STEREO;
            // Odd counts add one centre speaker to the next smaller layout: 3 is stereo plus front
            // centre, 5 is quad plus front centre, 7 is 5.1 plus back centre.
            case 3:
                return android.media.AudioFormat.CHANNEL_OUT_STEREO | android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 4:
                return android.media.AudioFormat.CHANNEL_OUT_QUAD;
            case 5:
                return android.media.AudioFormat.CHANNEL_OUT_QUAD | android.media.AudioFormat.CHANNEL_OUT_FRONT_CENTER;
            case 6:
                return android.media.AudioFormat.CHANNEL_OUT_5POINT1;
            case 7:
                return android.media.AudioFormat.CHANNEL_OUT_5POINT1 | android.media.AudioFormat.CHANNEL_OUT_BACK_CENTER;
            case 8:
                return android.media.AudioFormat.CHANNEL_OUT_7POINT1_SURROUND;
            default:
                return android.media.AudioFormat.CHANNEL_INVALID;
        }
    }

    /**
     * Depth-first in child-index order; a RotatingView is added without searching its children,
     * even if it is also a ViewGroup, and a null view is ignored.
     */
    public static void collectRotatingViews(View view, ArrayList list) {
        if (view != null) {
            if (view instanceof RotatingView) {
                list.add((RotatingView) view);
            } else if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    collectRotatingViews(viewGroup.getChildAt(i), list);
                }
            }
        }
    }

    /**
     * createRange(2, 5) gives 2..4. Integer.MIN_VALUE is handled apart because endExclusive - 1
     * would wrap to Integer.MAX_VALUE; start >= endExclusive otherwise yields an empty IntRange on
     * its own.
     */
    public static IntRange createRange(int start, int endExclusive) {
        if (endExclusive <= Integer.MIN_VALUE) {
            IntRange empty = IntRange.Companion.getEMPTY();
            return IntRange.Companion.getEMPTY();
        }
        return new IntRange(start, endExclusive - 1);
    }

    /**
     * Never returns null: if reading a Build field throws, the fields not yet copied keep their
     * defaults and the holder is still returned.
     */
    public static DeviceInfoHolder getDeviceInfo() {
        DeviceInfoHolder forecastManager = new DeviceInfoHolder();
        try {
            forecastManager.manufacturer = Build.MANUFACTURER;
            forecastManager.model = Build.MODEL;
            forecastManager.brand = Build.BRAND;
            forecastManager.device = Build.DEVICE;
            forecastManager.product = Build.PRODUCT;
            forecastManager.hardware = Build.HARDWARE;
            forecastManager.board = Build.BOARD;
            forecastManager.versionRelease = Build.VERSION.RELEASE;
            forecastManager.display = Build.DISPLAY;
            forecastManager.fingerprint = Build.FINGERPRINT;
        } catch (Exception ignored) {
        }
        return forecastManager;
    }

    /**
     * Returns none when there is no ConnectivityManager, no active network or no capabilities.
     * Transports are checked Wi-Fi (1), cellular (0), then ethernet (3), so a network reporting
     * both Wi-Fi and cellular is reported as wifi.
     */
    public static String getNetworkType(Context context) {
        NetworkCapabilities networkCapabilities;
        Network activeNetwork;
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        if (connectivityManager == null || (activeNetwork = connectivityManager.getActiveNetwork()) == null) {
            networkCapabilities = null;
        } else {
            networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        }
        return networkCapabilities == null ? "none" : networkCapabilities.hasTransport(1) ? "wifi" : networkCapabilities.hasTransport(0) ? "cellular" : networkCapabilities.hasTransport(3) ? "ethernet" : "other";
    }

    /**
     * Only looks in the android resource namespace; an attribute with no namespace or another one
     * counts as absent.
     */
    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    /**
     * Each %s takes the next argument and other text is copied as is. lenientFormat("a=%s b=%s",
     * 1) gives "a=1 b=%s", and lenientFormat("x %s", 1, 2) gives "x 1 [2]". The builder is
     * presized at 16 characters per argument.
     */
    public static String lenientFormat(String str, Object... objArr) {
        int length = objArr.length;
        int templateLength = str.length();
        StringBuilder sb = new StringBuilder(templateLength + (length * 16));
        int argIndex = 0;
        int templateStart = 0;
        int argCount;
        while (true) {
            argCount = objArr.length;
            if (argIndex >= argCount) {
                break;
            }
            int indexOf = str.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, templateStart, indexOf);
            sb.append(lenientToString(objArr[argIndex]));
            templateStart = indexOf + 2;
            argIndex++;
        }
        // Copies whatever template is left after the last replaced %s, including any %s that had
        // no argument.
        sb.append(str, templateStart, str.length());
        // Arguments without a placeholder are appended in brackets.
        if (argIndex < argCount) {
            String separator = " [";
            while (argIndex < objArr.length) {
                sb.append(separator);
                sb.append(lenientToString(objArr[argIndex]));
                argIndex++;
                separator = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Never throws for an Exception from toString: it logs a warning and returns text like
     * <java.lang.Object@1b6d3586 threw java.lang.IllegalStateException>. An Error from toString is
     * not caught.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            int nameLength = name.length();
            int hashLength = String.valueOf(hexString).length();
            String objectText = new StringBuilder(nameLength + 1 + hashLength).append(name).append("@").append(hexString).toString();
            java.util.logging.Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectText), e);
            String exceptionName = e.getClass().getName();
            // The 8 covers the "<" and " threw " around the object text; the + 1 below is for ">".
            int prefixLength = objectText.length() + 8;
            int exceptionNameLength = exceptionName.length();
            StringBuilder sb = new StringBuilder(prefixLength + exceptionNameLength + 1);
            sb.append("<").append(objectText).append(" threw ").append(exceptionName);
            return sb.append(">").toString();
        }
    }

    /**
     * Returns an empty list below API 31 or for a null list. Otherwise it keeps only descriptors
     * whose standard is 1 and whose Short Audio Descriptor is exactly three bytes, and adds a
     * channel mask for each linear PCM entry.
     */
    public static ImmutableList2 parseAudioDescriptors(List list) {
        if (Build.VERSION.SDK_INT >= 31 && list != null) {
            // Layouts sort by their number of channels (the set bits of the channel mask).
            TreeSet treeSet = new TreeSet(Comparator.comparing((Integer layout) -> Integer.bitCount(layout)).reversed());
            // The comparator is reversed, so the widest layout comes first; since TreeSet also
            // uses it to find duplicates, two masks with the same bit count keep only the first
            // one added.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                AudioDescriptor audioDescriptor = (AudioDescriptor) it.next();
                if (audioDescriptor.getStandard() == 1) {
                    byte[] descriptor = audioDescriptor.getDescriptor();
                    int length = descriptor.length;
                    // A descriptor of another length is skipped; its message is built and dropped.
                    if (length != 3) {
                        new StringBuilder(String.valueOf(length).length() + 20).append("Invalid SAD length: ").append(length);
                    } else {
                        byte b = descriptor[0];
                        // Bits 0-2 of the first byte hold the channel count minus one and bits 3-6
                        // the format code. For 0x09, the format is (0x09 >> 3) & 15 = 1 and the
                        // count is 1 + 1 = 2, giving the stereo mask. The count is always 1 to 8,
                        // so channelMaskForCount never reaches its default here.
                        int channelCount = (b & 7) + 1;
                        // Format code 1 is linear PCM.
                        if (((b >> 3) & 15) == 1) {
                            treeSet.add(channelMaskForCount(channelCount));
                        }
                    }
                }
            }
            return ImmutableList2.copyOf(treeSet);
        }
        java.util.ListIterator emptyIterator = RegularImmutableList.EMPTY.listIterator();
        return RegularImmutableList.EMPTY;
    }

    /**
     * Consumes bits without keeping values. Mode 0 skips 6 bits; any other mode first reads a
     * count with readVarLength(5, 8, 16) + 1, and a -1 from readVarLength (too few bits) makes
     * that count 0. Mode 1 skips 7 bits per entry, and mode 3 reads nothing more.
     */
    public static void parseModeBlock(BitReader reader) {
        int value;
        int mode = reader.readBits(2);
        if (mode == 0) {
            reader.skipBits(6);
            return;
        }
        int count = readVarLength(reader, 5, 8, 16) + 1;
        if (mode == 1) {
            reader.skipBits(count * 7);
        } else if (mode == 2) {
            boolean extended = reader.readBit();
            // The extended flag picks the field widths: unextended uses a scale of 5, 6-bit values
            // and a 5-bit field; extended uses a scale of 1, 8-bit values and a 7-bit field. An
            // unextended raw value of 36 scales to 180.
            int scale = true != extended ? 5 : 1;
            int valueBits = true != extended ? 6 : 8;
            int flagBits = true != extended ? 5 : 7;
            for (int i = 0; i < count; i++) {
                if (reader.readBit()) {
                    reader.skipBits(7);
                    value = 0;
                } else {
                    // Short-circuit order matters: the field is read only when the 2-bit code is
                    // 3, and the extra bit is skipped only when that field scaled is nonzero.
                    if (reader.readBits(2) == 3 && reader.readBits(flagBits) * scale != 0) {
                        reader.skipBit();
                    }
                    value = reader.readBits(valueBits) * scale;
                    if (value != 0 && value != 180) {
                        reader.skipBit();
                    }
                    reader.skipBit();
                }
                // Values 0 and 180 read no trailing bit; otherwise a set trailing bit makes the
                // loop skip the next entry, so fewer than count entries are read.
                if (value != 0 && value != 180 && reader.readBit()) {
                    i++;
                }
            }
        }
    }

    /**
     * With a null view the runnable runs at once and timeoutRunnable never runs. Otherwise the
     * TaskDispatcher is posted at 2000 ms and timeoutRunnable at 2000 + delayMs, so a delayMs of
     * 3000 fires it at 5000 ms.
     */
    public static void postWithTimeout(View view, Runnable runnable, Runnable timeoutRunnable, long delayMs) {
        lastActionTimeMs = System.currentTimeMillis();
        if (view == null) {
            runnable.run();
            return;
        }
        view.postDelayed(new TaskDispatcher(18, view, timeoutRunnable, runnable), 2000L);
        view.postDelayed(timeoutRunnable, 2000 + delayMs);
    }

    // Reads an escape-coded length: each wider field is read only when the previous one is all ones.
    public static int readVarLength(BitReader reader, int firstBits, int secondBits, int thirdBits) {
        // Field widths over 31 would overflow the shifts below.
        Preconditions.checkArgument(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31);
        int firstEscape = (1 << firstBits) - 1;
        int secondEscape = (1 << secondBits) - 1;
        // Throws ArithmeticException when the largest total, both escapes plus 2^thirdBits,
        // overflows an int; the sum itself is not kept.
        Math.addExact(Math.addExact(firstEscape, secondEscape), 1 << thirdBits);
        // Returns -1 whenever fewer bits remain than the next field needs. With widths 5, 8 and
        // 16: first 31, then second 10, gives 41; first 31 and second 255 add the 16-bit field to
        // 286.
        if (reader.bitsLeft() < firstBits) {
            return -1;
        }
        int first = reader.readBits(firstBits);
        if (first != firstEscape) {
            return first;
        }
        if (reader.bitsLeft() < secondBits) {
            return -1;
        }
        int second = reader.readBits(secondBits);
        int total = second + first;
        if (second != secondEscape) {
            return total;
        }
        if (reader.bitsLeft() < thirdBits) {
            return -1;
        }
        return reader.readBits(thirdBits) + total;
    }

    public static androidx.core.content.res.ComplexColorCompat loadAttrValue(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int index) {
        // TypedValue types 28 to 31 are the colour-int types; those return at once, using the raw
        // colour in data.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            if (typedValue.type < 28 || typedValue.type > 31) {
                androidx.core.content.res.ComplexColorCompat colorValue = null;
                Resources resources = typedArray.getResources();
                int resourceId = typedArray.getResourceId(index, 0);
                // Any other value is treated as a resource to inflate, such as a colour state list
                // or a gradient; a failure to inflate is swallowed and falls through to the plain
                // colour 0.
                try {
                    colorValue = androidx.core.content.res.ComplexColorCompat.inflate(resources, resourceId, theme);
                } catch (Exception ignored) {
                }
                if (colorValue != null) {
                    return colorValue;
                }
            } else {
                // A plain colour value (the TypedArrayUtils form gives it for a colour-int attribute).
                return androidx.core.content.res.TypedArrayUtils.getNamedComplexColor(typedArray, xmlPullParser, theme, str, index, typedValue.data);
            }
        }
        // No attribute or no inflatable colour: the plain colour 0.
        return androidx.core.content.res.TypedArrayUtils.getNamedComplexColor(typedArray, xmlPullParser, theme, str, index, 0);
    }

    /**
     * Returns attr itself, not the resource it resolves to, when the current theme maps it to a
     * resource; otherwise returns fallback.
     */
    public static int resolveAttrId(Context context, int attr, int fallback) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? attr : fallback;
    }

    /**
     * Returns whether set changed; a null collection throws at getClass. When collection is a
     * larger Set, the loop walks the smaller set and asks collection about each element. For
     * example, a set of 3 against a Set of 10 makes only 3 lookups.
     */
    public static boolean removeAllFrom(Set set, Collection collection) {
        collection.getClass();
        if ((collection instanceof Set) && collection.size() > set.size()) {
            boolean changed = false;
            Iterator it = set.iterator();
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }
        boolean removed = false;
        for (Object obj : collection) {
            removed |= set.remove(obj);
        }
        return removed;
    }

    /**
     * Keeps first and last, and the direction of the original step. Stepping 1..10 by 3 gives 1,
     * 4, 7, 10, and stepping 10 downTo 1 by 3 gets a step of -3. A step of zero or less throws.
     */
    public static IntProgression stepRange(IntProgression interval, int stepSize) {
        interval.getClass();
        if (stepSize > 0) {
            return IntProgression.Companion.fromClosedRange(interval.getFirst(), interval.getLast(), interval.getStep() > 0 ? stepSize : -stepSize);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + stepSize + ".");
    }

    /**
     * A null view only records the time, and runnable is never posted. Otherwise the view spins
     * around its own centre every 800 ms with no end, is disabled and shown at half opacity.
     * runnable is removed before posting, so repeated calls leave one pending run, 15 seconds
     * after the latest call.
     */
    public static void startSpinner(View view, Runnable runnable) {
        lastActionTimeMs = System.currentTimeMillis();
        if (view == null) {
            return;
        }
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setDuration(800L);
        rotateAnimation.setRepeatCount(-1);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
        view.setEnabled(false);
        view.setAlpha(0.5f);
        view.removeCallbacks(runnable);
        view.postDelayed(runnable, 15000L);
    }

    /**
     * Writes 1 and then the object, or just 0 for null, so the reader must read the int before
     * deciding whether to unparcel.
     */
    public static void writeNullable(Parcel parcel, Parcelable parcelable) {
        if (parcelable != null) {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    /**
     * Runs only if androidx.work.workdb exists in the app's database directory. Each suffixed file
     * maps to the no-backup directory path plus the same suffix, and the main file maps to the
     * no-backup directory path. Insertion order puts the suffixed files first and the main file
     * last.
     */
    public static final void migrateDatabase(Context context) {
        context.getClass();
        File databasePath = context.getDatabasePath("androidx.work.workdb");
        databasePath.getClass();
        if (databasePath.exists()) {
            Logger log = Logger.get();
            String[] suffixes = DatabaseFileSuffixes.SUFFIXES;
            log.getClass();
            File sourcePath = context.getDatabasePath("androidx.work.workdb");
            sourcePath.getClass();
            File noBackupFilesDir = context.getNoBackupFilesDir();
            noBackupFilesDir.getClass();
            String[] strArr = DatabaseFileSuffixes.SUFFIXES;
            int capacity = kotlin.collections.MapsKt.mapCapacity(strArr.length);
            // mapCapacity sizes the map for all suffixes without rehashing, and the initial
            // capacity never drops below 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map linkedHashMap = new LinkedHashMap<>(initialCapacity);
            for (String str : strArr) {
                linkedHashMap.put(new File(sourcePath.getPath() + str), new File(noBackupFilesDir.getPath() + str));
            }
            Map migrations;
            // Empty only when SUFFIXES is empty, leaving just the main file to move.
            if (linkedHashMap.isEmpty()) {
                migrations = Collections.singletonMap(sourcePath, noBackupFilesDir);
                migrations.getClass();
            } else {
                LinkedHashMap allMigrations = new LinkedHashMap<>(linkedHashMap);
                allMigrations.put(sourcePath, noBackupFilesDir);
                migrations = allMigrations;
            }
            for (Map.Entry entry : (Set<Map.Entry>) migrations.entrySet()) {
                File source = (File) entry.getKey();
                File target = (File) entry.getValue();
                // A missing source is skipped. An existing target doesn't stop the rename attempt,
                // and a failed rename leaves the source in place; both results lead to the same
                // next step, and the logging calls here keep nothing.
                if (source.exists()) {
                    if (target.exists()) {
                        Logger existsLog = Logger.get();
                        String[] existsSuffixes = DatabaseFileSuffixes.SUFFIXES;
                        target.toString();
                        existsLog.getClass();
                    }
                    if (source.renameTo(target)) {
                        source.toString();
                        target.toString();
                    } else {
                        source.toString();
                        target.toString();
                    }
                    Logger resultLog = Logger.get();
                    String[] resultSuffixes = DatabaseFileSuffixes.SUFFIXES;
                    resultLog.getClass();
                }
            }
        }
    }

    /**
     * Without a theme, attributes resolve against the resources alone; with one, no default style
     * attribute or style resource is applied.
     */
    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    /**
     * A null str throws at getClass; any string outside the seven alert types returns null, which
     * is distinct from a false setting.
     */
    public static Boolean getAlertFlag(String str) {
        str.getClass();
        switch (str) {
            case "earthquake-report":
                return LocalSettings.isEarthquakeReportEnabled();
            case "disaster-warning":
                return LocalSettings.isDisasterWarningEnabled();
            case "general-message":
                return LocalSettings.isGeneralMessageEnabled();
            case "emergency-message":
                return LocalSettings.isEmergencyMessageEnabled();
            case "eew":
                return LocalSettings.isEewEnabled();
            case "test":
                return LocalSettings.isTestEnabled();
            case "exercise":
                return LocalSettings.isExerciseEnabled();
            default:
                return null;
        }
    }

    /**
     * Sets already of either wrapper type come back unchanged, so a set is never wrapped twice.
     */
    public static NavigableSet wrapNavigable(NavigableSet navigableSet) {
        if (navigableSet instanceof SealedNavigableSet) {
            return navigableSet;
        }
        if (navigableSet instanceof ReadOnlyNavigableSet) {
            return navigableSet;
        }
        return new ReadOnlyNavigableSet(navigableSet);
    }

    /**
     * A null or empty list gives the shared EMPTY_ARRAY. toArray with a typed array throws
     * ArrayStoreException if an element is not a SerialDescriptor.
     */
    public static final SerialDescriptor[] toArrayOrEmpty(List list) {
        if (list != null && list.isEmpty()) {
            list = null;
        }
        if (list == null) {
            return EMPTY_ARRAY;
        }
        SerialDescriptor[] schemaDescriptorArr = (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
        return schemaDescriptorArr == null ? EMPTY_ARRAY : schemaDescriptorArr;
    }

    /**
     * A SortedSet with no comparator counts as natural ordering; a ComparatorBackedCollection is
     * compared by its comparator field; any other collection gives false. Null arguments throw at
     * getClass.
     */
    public static boolean isEqualComparator(Comparator comparator, Collection collection) {
        Comparator otherComparator;
        comparator.getClass();
        collection.getClass();
        if (collection instanceof SortedSet) {
            otherComparator = ((SortedSet) collection).comparator();
            if (otherComparator == null) {
                otherComparator = Comparator.naturalOrder();
            }
        } else if (!(collection instanceof ComparatorBackedCollection)) {
            return false;
        } else {
            otherComparator = ((ComparatorBackedCollection) collection).comparator;
        }
        return comparator.equals(otherComparator);
    }

    /**
     * Consumes 13, 18, 19 or 24 bits: 11 skipped, two flags read, then 5 more if the first flag is
     * set and 6 more if the second is.
     */
    public static void skipFlags(BitReader reader) {
        reader.skipBits(3);
        reader.skipBits(8);
        boolean firstFlag = reader.readBit();
        boolean secondFlag = reader.readBit();
        if (firstFlag) {
            reader.skipBits(5);
        }
        if (secondFlag) {
            reader.skipBits(6);
        }
    }

    /**
     * Equal means same size and every element of obj also in set. A NullPointerException or
     * ClassCastException from containsAll, for a set that rejects null or foreign types, counts as
     * not equal.
     */
    public static boolean setsEqual(Set set, Object obj) {
        if (set == obj) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        Set otherSet = (Set) obj;
        try {
            if (set.size() != otherSet.size() || !set.containsAll(otherSet)) {
                return false;
            }
            return true;
        } catch (NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    /**
     * The sum of element hash codes, null counting 0, wrapping on int overflow; ~(~x) equals x, so
     * the order of elements does not matter.
     */
    public static int setHash(Set set) {
        Iterator it = set.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object obj = it.next();
            i = ~(~(i + (obj != null ? obj.hashCode() : 0)));
        }
        return i;
    }

    /**
     * Returns null when none of the three names is registered.
     */
    public static Provider getSecurityProvider() {
        for (int i = 0; i < 3; i++) {
            Provider provider = Security.getProvider(OPENSSL_PROVIDER_NAMES[i]);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }

    /**
     * A null array throws at getClass before Kotlin wraps it.
     */
    public static final EnumEntries wrapEnumArray(Enum[] enumArr) {
        enumArr.getClass();
        return EnumEntriesKt.enumEntries(enumArr);
    }

    public static boolean isValidUtf16(String str) {
        int length = str.length();
        int i = 0;
        while (i != length) {
            char charAt = str.charAt(i);
            int next = i + 1;
            if (Character.isSurrogate(charAt)) {
                if (Character.isLowSurrogate(charAt) || next == length || !Character.isLowSurrogate(str.charAt(next))) {
                    return false;
                }
                i += 2;
            } else {
                i = next;
            }
        }
        return true;
    }

    /**
     * Assumes hashes[0..entryCount) is sorted and entries runs parallel to it. It returns the
     * index of an equal entry, or a negative insertion point in Arrays.binarySearch's ~index form.
     */
    public static final int binarySearchIndex(CompactArraySet set, Object obj, int hash) {
        int size = set.entryCount;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            index = Arrays.binarySearch(set.hashes, 0, size, hash);
        } catch (IndexOutOfBoundsException e) {
            MultiTypeHandler.failConcurrentModification();
            return 0;
        }
        if (index < 0) {
            return index;
        }
        if (java.util.Objects.equals(obj, set.entries[index])) {
            return index;
        }
        // Entries with equal hashes are adjacent; search both directions.
        int end = index + 1;
        while (end < size && set.hashes[end] == hash) {
            if (java.util.Objects.equals(obj, set.entries[end])) {
                return end;
            }
            end++;
        }
        int before = index - 1;
        while (before >= 0 && set.hashes[before] == hash) {
            if (java.util.Objects.equals(obj, set.entries[before])) {
                return before;
            }
            before--;
        }
        return ~end;
    }

    /**
     * A NumberFormatException is wrapped in IOException; other parse failures from Gson pass
     * through unchanged.
     */
    public static JsonElement parseTree(String str) throws IOException {
        try {
            return JsonParser.parseReader(new JsonReader(new StringReader(str)));
        } catch (NumberFormatException e) {
            throw new IOException(e);
        }
    }

    /**
     * Advances one event at a time until the closing prefix:Directory tag; the event current at
     * entry is never examined. Each prefix:Item start tag becomes a ContainerItem of its Length,
     * Padding (both 0 when absent) and Mime.
     */
    public static RegularImmutableList parseDirectoryItems(XmlPullParser parser, String directoryPrefix, String itemPrefix)
            throws IOException, XmlPullParserException {
        java.util.ListIterator emptyIterator = RegularImmutableList.EMPTY.listIterator();
        BaseStats.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int count = 0;
        do {
            String itemTag = directoryPrefix.concat(":Item");
            parser.next();
            if (XmlTags.isStartTag(parser, itemTag)) {
                String mimeAttribute = itemPrefix.concat(":Mime");
                String semanticAttribute = itemPrefix.concat(":Semantic");
                String lengthAttribute = itemPrefix.concat(":Length");
                String paddingAttribute = itemPrefix.concat(":Padding");
                String mime = XmlTags.getAttribute(parser, mimeAttribute);
                String semantic = XmlTags.getAttribute(parser, semanticAttribute);
                String length = XmlTags.getAttribute(parser, lengthAttribute);
                String padding = XmlTags.getAttribute(parser, paddingAttribute);
                // One item lacking Mime or Semantic drops the whole list, not just that item.
                // Semantic is checked only for presence and is not stored.
                if (mime == null || semantic == null) {
                    return RegularImmutableList.EMPTY;
                }
                // A Length or Padding that isn't a valid long throws NumberFormatException out of
                // the method.
                ContainerItem item = new ContainerItem(length != null ? Long.parseLong(length) : 0L,
                        padding != null ? Long.parseLong(padding) : 0L, mime);
                int capacity = items.length;
                int newCount = count + 1;
                // The array starts at 4 slots and grows only when expandCapacity gives more than
                // the current size.
                int expandedCapacity = ArrayBuilder.expandCapacity(capacity, newCount);
                if (expandedCapacity > capacity) {
                    items = Arrays.copyOf(items, expandedCapacity);
                }
                items[count] = item;
                count = newCount;
            }
        } while (!XmlTags.isEndTag(parser, directoryPrefix.concat(":Directory")));
        // Only the first count slots become the list; spare capacity is left out.
        return ImmutableList2.fromArray(items, count);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable is rethrown as is.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
