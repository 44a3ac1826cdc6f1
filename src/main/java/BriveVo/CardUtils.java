/*
 * Static helpers grouped with a small abstract base. They cover ASCII case folding and comparison,
 * null-tolerant equality, bounded binary search, ad-URL query rewriting with analytics logging,
 * AAC AudioSpecificConfig parsing, Tink prefix-map building, a byte-level sorted-line lookup, and
 * Android view and WebView setup for home cards. Within this class, samplingRates and
 * channelConfigMap are read only by the AAC path, where parseAudioSpecificConfig calls
 * readSamplingFrequency. URL rewriting flows from addAnalyticsParams through appendAppIds into
 * insertQueryParameter. Instances carry only an int kind, which selects the toString and hashCode
 * behavior, and subclasses supply the abstract input-filter, transformation and enabled-state
 * methods.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzat;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.RandomAccess;

import kotlin.UninitializedPropertyAccessException;

public abstract class CardUtils {
    public static final int[] samplingTable = new int[0];
    public static final Object[] emptyObjects = new Object[0];
    public static final String[] elementNames = {"\u6d77\u4e2d\u91d1", "\u7210\u4e2d\u706b", "\u5927\u6797\u6728",
            "\u8def\u65c1\u571f", "\u528d\u92d2\u91d1", "\u5c71\u982d\u706b", "\u6f97\u4e0b\u6c34",
            "\u57ce\u982d\u571f", "\u767d\u945e\u91d1", "\u694a\u67f3\u6728", "\u6cc9\u4e2d\u6c34",
            "\u5c4b\u4e0a\u571f", "\u9739\u9742\u706b", "\u677e\u67cf\u6728", "\u9577\u6d41\u6c34",
            "\u6c99\u4e2d\u91d1", "\u5c71\u4e0b\u706b", "\u5e73\u5730\u6728", "\u58c1\u4e0a\u571f",
            "\u91d1\u7b94\u91d1", "\u8986\u71c8\u706b", "\u5929\u6cb3\u6c34", "\u5927\u9a5b\u571f",
            "\u91f5\u91e7\u91d1", "\u6851\u67d8\u6728", "\u5927\u6eaa\u6c34", "\u6c99\u4e2d\u571f",
            "\u5929\u4e0a\u706b", "\u77f3\u69b4\u6728", "\u5927\u6d77\u6c34"};
    /**
     * Sampling rates in Hz indexed by the 4-bit frequency index; with 13 entries, the valid
     * indexes are 0 to 12, so for example index 3 gives 48000.
     */
    public static final int[] samplingRates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Maps the 4-bit channel configuration (0 to 15) to a channel count, with -1 marking
     * configurations that parseAudioSpecificConfig rejects.
     */
    public static final int[] channelConfigMap = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final PooledArrayCache kindSwitch = new PooledArrayCache(13);
    public static final PooledArrayCache kindDispatcher = new PooledArrayCache(21);
    /**
     * Selects the behavior of toString and hashCode; only value 14 differs from the Object
     * defaults in this class.
     */
    public final int kind;

    public CardUtils(int i) {
        this.kind = i;
    }

    /**
     * Accepts radixes 2 through 36 inclusive, the range Character.digit supports, and throws
     * IllegalArgumentException otherwise; for example, 37 fails because the upper bound is
     * exclusive.
     */
    public static void checkRadix(int i) {
        if (2 <= i && i < 37) {
            return;
        }
        throw new IllegalArgumentException("radix " + i + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
    }

    /**
     * Compares ASCII letters without regard to case and every other char exactly. Identity returns
     * true before the length check, and a null str throws when its length is read.
     */
    public static boolean equalsIgnoreCaseAscii(CharSequence charSequence, String str) {
        int length = str.length();
        if (str == charSequence) {
            return true;
        }
        if (length != charSequence.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            char charAt2 = charSequence.charAt(i);
            if (charAt != charAt2) {
                // OR with 0x20 folds an ASCII uppercase letter onto lowercase, and subtracting 'a'
                // places letters at 0 to 25. Chars below 'a' wrap around to large char values.
                // Example: 'A' gives 97-97=0 and matches 'a', while '@' gives 96-97, which wraps
                // to 0xFFFF and fails the bound of 26, so a mismatch there returns false.
                char letterIndex = (char) ((charAt | 0x20) - 97);
                if (letterIndex >= '\u001a' || letterIndex != (char) ((charAt2 | 0x20) - 97)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean nullSafeEquals(Object o, Object o2) {
        if (o == null) {
            return o2 == null;
        }
        return o.equals(o2);
    }

    /**
     * Checks identity first, so two nulls or the same instance count as equal without calling
     * equals; otherwise a non-null first argument decides through its own equals.
     */
    public static boolean sameOrEqual(Object o, Object o2) {
        if (o != o2) {
            return o != null && o.equals(o2);
        }
        return true;
    }

    /**
     * Any exception from startActivity is swallowed, so an unresolvable activity leaves the caller
     * running with no signal; no intent flags are added, so the context must be able to start an
     * activity on its own.
     */
    public static void startActivityQuietly(Context context, Class cls) {
        try {
            context.startActivity(new Intent(context, cls));
        } catch (Exception unused) {
        }
    }

    /**
     * Shows the trimmed first string in the first view and a time in the second. Each view is
     * hidden (GONE, 8) when its text is empty and shown (VISIBLE, 0) otherwise; null views are
     * skipped, and null strings count as empty.
     */
    public static void bindDateTime(TextView textView, TextView textView2, String str, String str2) {
        String time = "";
        String trim = str == null ? "" : str.trim();
        if (textView != null) {
            textView.setText(trim);
            textView.setVisibility(trim.isEmpty() ? 8 : 0);
        }
        if (str2 != null) {
            String trimmed = str2.trim();
            // Any other non-blank value, such as one shorter than 16 chars, or one lacking '-' or
            // '/' at index 4 and ' ' or 'T' at index 10, is shown whole after trimming.
            if (!trimmed.isEmpty()) {
                // "yyyy-MM-dd HH:mm..." style values show only the HH:mm part
                time = (trimmed.length() < 16 || !(trimmed.charAt(4) == '-' || trimmed.charAt(4) == '/') || !(trimmed.charAt(10) == ' ' || trimmed.charAt(10) == 'T')) ? trimmed : trimmed.substring(11, 16);
            }
        }
        if (textView2 != null) {
            textView2.setText(time);
            textView2.setVisibility(time.isEmpty() ? 8 : 0);
        }
    }

    /**
     * A string of exactly 127 chars is returned as is; a longer one keeps its first 127 chars.
     */
    public static String truncateTo127(String str) {
        if (str.length() <= 127) {
            return str;
        }
        return str.substring(0, 127);
    }

    /**
     * Returns the same instance when no ASCII uppercase letter is present, so that case allocates
     * nothing. Otherwise it copies once at the first hit and flips bit 0x20 on every A to Z from
     * there; for example, 'Q' (81) XOR 32 gives 'q' (113). Non-ASCII letters keep their case.
     */
    public static String toLowerAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if (isAsciiUpper(str.charAt(i))) {
                char[] charArray = str.toCharArray();
                for (int i2 = i; i2 < length; i2++) {
                    char c = charArray[i2];
                    if (isAsciiUpper(c)) {
                        charArray[i2] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Mirrors toLowerAscii for a to z: the input is returned unchanged when no such letter exists,
     * and XOR with 0x20 maps 'a' (97) to 'A' (65).
     */
    public static String toUpperAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] charArray = str.toCharArray();
                for (int i2 = i; i2 < length; i2++) {
                    char c = charArray[i2];
                    if (c >= 'a' && c <= 'z') {
                        charArray[i2] = (char) (c ^ ' ');
                    }
                }
                return String.valueOf(charArray);
            }
        }
        return str;
    }

    /**
     * Returns the URL with analytics ids added, or s unchanged when any gate fails: the gating
     * flag must be false or z true, the bridge must report available, s must be non-empty, and an
     * event id must exist. With the replace flag on and the placeholder present, the placeholder
     * is swapped for the event id. Otherwise, when s lacks the text fbs_aeid and appending is not
     * disabled, an fbs_aeid parameter is inserted. Each path first adds app ids and logs an _ac or
     * _ai event with the matching map entry, so map must be non-null there.
     */
    public static String addAnalyticsParams(String s, Context context, boolean z, Map map) {
        com.google.android.gms.ads.internal.client.FlagKey gatingFlag = AdFlags.gatingFlag;
        if ((!(Boolean) zzba.zzc().get(gatingFlag) || z) && zzt.zzD().isAvailable(context) && !TextUtils.isEmpty(s)) {
            String eventId = zzt.zzD().getFbsAeid(context);
            if (eventId != null) {
                com.google.android.gms.ads.internal.client.FlagKey placeholderFlag = AdFlags.placeholderFlag;
                String placeholder = (String) zzba.zzc().get(placeholderFlag);
                com.google.android.gms.ads.internal.client.FlagKey replacePlaceholderFlag = AdFlags.replacePlaceholderFlag;
                // When this branch is taken but neither zzt.zzc().zzh(s) nor zzi(s) holds, control
                // does not fall through to the else-if below, and s comes back unchanged.
                if ((Boolean) zzba.zzc().get(replacePlaceholderFlag) && s.contains(placeholder)) {
                    if (zzt.zzc().zzh(s)) {
                        AnalyticsBridge bridge = zzt.zzD();
                        Map params = (Map) map.get("_ac");
                        bridge.logEvent(context, "_ac", eventId, AnalyticsBridge.toBundle(params));
                        // appendAppIds runs before the replace, so the app-id parameters are
                        // inserted into text that still holds the placeholder; String.replace then
                        // swaps every occurrence of the placeholder.
                        return appendAppIds(context, s).replace(placeholder, eventId);
                    }
                    if (zzt.zzc().zzi(s)) {
                        AnalyticsBridge bridge = zzt.zzD();
                        Map params = (Map) map.get("_ai");
                        bridge.logEvent(context, "_ai", eventId, AnalyticsBridge.toBundle(params));
                        return appendAppIds(context, s).replace(placeholder, eventId);
                    }
                } else if (!s.contains("fbs_aeid")) {
                    com.google.android.gms.ads.internal.client.FlagKey appendDisabledFlag = AdFlags.appendDisabledFlag;
                    if (!(Boolean) zzba.zzc().get(appendDisabledFlag)) {
                        if (zzt.zzc().zzh(s)) {
                            AnalyticsBridge bridge = zzt.zzD();
                            Map params = (Map) map.get("_ac");
                            bridge.logEvent(context, "_ac", eventId, AnalyticsBridge.toBundle(params));
                            // The _ac path returns here directly, while the _ai path below assigns
                            // s and reaches the final return; both yield the same shape of
                            // rewritten URL.
                            return insertQueryParameter(appendAppIds(context, s), "fbs_aeid", eventId).toString();
                        }
                        if (zzt.zzc().zzi(s)) {
                            AnalyticsBridge bridge = zzt.zzD();
                            Map params = (Map) map.get("_ai");
                            bridge.logEvent(context, "_ai", eventId, AnalyticsBridge.toBundle(params));
                            s = insertQueryParameter(appendAppIds(context, s), "fbs_aeid", eventId).toString();
                        }
                    }
                }
            }
        }
        return s;
    }

    /**
     * Adds gmp_app_id and then fbs_aiid, each only when its value is non-empty and its name does
     * not already appear anywhere in s. The test is a plain substring check, so the name inside
     * another parameter's value also counts as present.
     */
    public static String appendAppIds(Context context, String s) {
        String gmpAppId = zzt.zzD().getGmpAppId(context);
        String fbsAiid = zzt.zzD().getFbsAiid(context);
        if (!s.contains("gmp_app_id") && !TextUtils.isEmpty(gmpAppId)) {
            s = insertQueryParameter(s, "gmp_app_id", gmpAppId).toString();
        }
        if (!s.contains("fbs_aiid") && !TextUtils.isEmpty(fbsAiid)) {
            return insertQueryParameter(s, "fbs_aiid", fbsAiid).toString();
        }
        return s;
    }

    /** Inserts the parameter before an "adurl" parameter if present, otherwise appends it. */
    public static Uri insertQueryParameter(String s, String name, String value) {
        // "&adurl" is searched first, so it wins over an earlier "?adurl". Example: for
        // a=1&adurl=y the match is at the '&', the index is moved past it, and the result is
        // a=1&name=value&adurl=y. In this branch name and value are spliced in raw, whereas
        // appendQueryParameter below encodes them.
        int indexOf = s.indexOf("&adurl");
        if (indexOf == -1) {
            indexOf = s.indexOf("?adurl");
        }
        if (indexOf != -1) {
            indexOf++;
            StringBuilder builder = new StringBuilder(s.substring(0, indexOf));
            builder.append(name).append("=").append(value).append("&");
            return Uri.parse(builder.append(s.substring(indexOf)).toString());
        }
        return Uri.parse(s).buildUpon().appendQueryParameter(name, value).build();
    }

    public static void walkParentViews(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            for (ViewParent viewParent = textView.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            }
        }
    }

    /**
     * Checks only the first i slots and throws NullPointerException naming the first null index,
     * such as "at index 2"; an i larger than the array length throws
     * ArrayIndexOutOfBoundsException instead.
     */
    public static void requireNonNullElements(Object[] objArr, int i) {
        for (int i2 = 0; i2 < i; i2++) {
            if (objArr[i2] == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i2).toString());
            }
        }
    }

    /**
     * Searches the first i entries, which must be sorted ascending, for i2. It returns the index
     * of an equal entry (any one when duplicates exist) or the negative value ~insertionPoint.
     * Example: for [1, 3, 5] with i=3 and key 4, mid 1 holds 3 so low becomes 2, mid 2 holds 5 so
     * high becomes 1, and ~2 = -3 is returned. A null array throws at getClass.
     */
    public static final int binarySearchInt(int[] iArr, int i, int i2) {
        iArr.getClass();
        int i3 = i - 1;
        int i4 = 0;
        while (i4 <= i3) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int i5 = (i4 + i3) >>> 1;
            int i6 = iArr[i5];
            if (i6 < i2) {
                i4 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i3 = i5 - 1;
            }
        }
        return ~i4;
    }

    /**
     * Same search as binarySearchInt over the first i longs; the result is the index of an equal
     * value or ~insertionPoint, for example -1 when every searched value exceeds j.
     */
    public static final int binarySearchLong(long[] lArr, int i, long j) {
        lArr.getClass();
        int i2 = i - 1;
        int i3 = 0;
        while (i3 <= i2) {
            int i4 = (i3 + i2) >>> 1;
            long value = lArr[i4];
            if (value < j) {
                i3 = i4 + 1;
            } else if (value <= j) {
                return i4;
            } else {
                i2 = i4 - 1;
            }
        }
        return ~i3;
    }

    /**
     * Throws Kotlin's lateinit error for the named property, with frames up to the last CardUtils
     * frame removed so the trace starts at the caller.
     */
    public static void throwUninitialized(String str) {
        String concatThree = StringUtils.join("lateinit property ", str, " has not been initialized");
        UninitializedPropertyAccessException uninitializedPropertyAccessException = new UninitializedPropertyAccessException(concatThree);
        trimStackTrace(uninitializedPropertyAccessException, CardUtils.class.getName());
        throw uninitializedPropertyAccessException;
    }

    /**
     * Returns -1, 0 or 1, like Integer.compare; no subtraction is involved, so extreme values
     * cannot overflow.
     */
    public static int compareInts(int i, int i2) {
        if (i < i2) {
            return -1;
        }
        if (i == i2) {
            return 0;
        }
        return 1;
    }

    /**
     * Returns true only for a request made without a user gesture whose URL scheme is non-empty
     * and not in the listed set. Example: a non-gesture request with scheme "tel" returns true,
     * the same request with a gesture returns false, and "HTTPS" is lowercased with Locale.ROOT,
     * so it matches https and returns false.
     */
    public static boolean isBlockedRequest(WebResourceRequest webResourceRequest) {
        String str;
        if (webResourceRequest == null || webResourceRequest.getUrl() == null || webResourceRequest.hasGesture() || (str = webResourceRequest.getUrl().getScheme()) == null || str.isEmpty()) {
            return false;
        }
        String lowerCase = str.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        switch (lowerCase) {
            case "blob":
            case "data":
            case "file":
            case "http":
            case "about":
            case "https":
            case "javascript":
            case "content":
                return false;
            default:
                return true;
        }
    }

    public abstract void setFlag(boolean z);

    public abstract InputFilter[] filterInputs(InputFilter[] inputFilters);

    public abstract void setEnabled(boolean z);

    public abstract boolean isEnabled();

    public abstract TransformationMethod wrapTransformation(TransformationMethod transformationMethod);

    /**
     * Only ENABLED entries are grouped. Entries with equal prefixes share one list in key
     * order. A key class without a known prefix source throws.
     */
    public static com.google.crypto.tink.internal.PrefixMap buildPrefixMap(com.google.crypto.tink.KeysetHandleInterface keyDerivationInput, com.google.crypto.tink.internal.PrimitiveWrapper.PrimitiveFactory securityPrimitive) throws GeneralSecurityException {
        com.google.crypto.tink.util.Bytes prefixKey;
        com.google.crypto.tink.internal.PrefixMap.Builder hashMap = new com.google.crypto.tink.internal.PrefixMap.Builder();
        for (int i = 0; i < keyDerivationInput.size(); i++) {
            com.google.crypto.tink.KeysetHandleInterface.Entry keyEntry = keyDerivationInput.getAt(i);
            // Each enabled key's prefix comes from KeyManagerWithPrefix.getPrefixKey or
            // LegacyProtoKey.getOutputPrefix; any other key class ends the build with a
            // GeneralSecurityException naming the class and its parameters.
            if (keyEntry.getStatus() == com.google.crypto.tink.KeyStatus.ENABLED) {
                com.google.crypto.tink.Key key = keyEntry.getKey();
                if (key instanceof KeyManagerWithPrefix) {
                    prefixKey = ((KeyManagerWithPrefix) key).getPrefixKey();
                } else if (key instanceof com.google.crypto.tink.internal.LegacyProtoKey) {
                    prefixKey = ((com.google.crypto.tink.internal.LegacyProtoKey) key).getOutputPrefix();
                } else {
                    String name = key.getClass().getName();
                    String valueOf = String.valueOf(key.getParameters());
                    String message = MessageUtils.appendAndBuild(new StringBuilder(name.length() + 59 + valueOf.length()),
                            "Cannot get output prefix for key of class ", name, " with parameters ", valueOf);
                    throw new GeneralSecurityException(message);
                }
                // The primitive is created before the prefix length is checked, so a creation
                // failure surfaces ahead of a bad-prefix error; each map entry pairs the primitive
                // with its key id.
                Object primitiveEntry = securityPrimitive.create(keyEntry);
                PrefixEntry prefixEntry = new PrefixEntry(primitiveEntry, keyEntry.getId());
                byte[] bArr = prefixKey.toByteArray();
                // Only empty or 5-byte prefixes pass; a 4-byte prefix, for example, goes to
                // ResultMerger.throwSecurityException.
                if (bArr.length != 0 && bArr.length != 5) {
                    ResultMerger.throwSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
                    return null;
                }
                // Tink's PrefixMap builder keeps entries with equal prefixes in one list, in key order.
                hashMap.put(prefixKey, prefixEntry);
            }
        }
        // Annotations are checked only after every enabled entry has been processed, so
        // primitive-creation and prefix errors for any key surface before this one.
        if (keyDerivationInput.getAnnotationsOrNull(com.google.crypto.tink.internal.MonitoringAnnotations.class) != null) {
            ResultMerger.throwSecurityException("Keyset annotations are not supported");
            return null;
        }
        Object primitiveEntry2 = securityPrimitive.create(keyDerivationInput.getPrimary());
        keyDerivationInput.getPrimary();
        return hashMap.build();
    }

    /**
     * Returns a reversed counterpart of list. A ReversibleList supplies its own, and a
     * ReversedList yields its stored forward list instead of a second wrapper. Anything else is
     * wrapped, keeping RandomAccess for lists that had it.
     */
    public static List wrapAsList(List list) {
        if (list instanceof ReversibleList) {
            return ((ReversibleList) list).reversed();
        }
        if (list instanceof ReversedList) {
            return ((ReversedList) list).forward;
        }
        return list instanceof RandomAccess ? new RandomAccessReversedList(list) : new ReversedList(list);
    }

    /**
     * For kind 14 the hash comes from toString, so it depends only on the runtime class's simple
     * name and is the same for all kind-14 instances of one class.
     */
    @Override
    public int hashCode() {
        switch (this.kind) {
            case 14:
                return toString().hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        // Kind 14 yields the Kotlin simple name of the runtime subclass rather than a qualified
        // name with an identity hash.
        switch (this.kind) {
            case 14:
                String name = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                name.getClass();
                return name;
            default:
                return super.toString();
        }
    }

    /**
     * Reads an AAC AudioSpecificConfig and returns its sample rate, an mp4a.40.N codec string and
     * a channel count, throwing zzat for unsupported values. Flag z enables reading and validating
     * the type-specific fields after the channel configuration. Without z, parsing stops after the
     * channel configuration, and configuration 0 yields 0 channels.
     */
    public static AudioSpecificConfig parseAudioSpecificConfig(BitReader bitReader, boolean z) throws zzat {
        int audioObjectType = bitReader.readBits(5);
        // Object type 31 is an escape: six more bits follow, and the type is 32 plus their value,
        // so bits 000101 give 37.
        if (audioObjectType == 31) {
            audioObjectType = bitReader.readBits(6) + 32;
        }
        int sampleRate = readSamplingFrequency(bitReader);
        int readBits = bitReader.readBits(4);
        // The codec string keeps the first object type, so a type 5 or 29 stream reports mp4a.40.5
        // or mp4a.40.29 even though the type is replaced below.
        String codecs = new StringBuilder(String.valueOf(audioObjectType).length() + 8).append("mp4a.40.").append(audioObjectType).toString();
        // Types 5 and 29 carry a second sampling frequency that replaces the first, followed by
        // the underlying object type; when that underlying type is 22, the 4-bit channel
        // configuration is read again.
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = readSamplingFrequency(bitReader);
            audioObjectType = bitReader.readBits(5);
            if (audioObjectType == 31) {
                audioObjectType = bitReader.readBits(6) + 32;
            }
            if (audioObjectType == 22) {
                readBits = bitReader.readBits(4);
            }
        }
        if (z) {
            // With z set, only types 1 to 4, 6, 7, 17 and 19 to 23 are accepted.
            if (!(audioObjectType == 1 || audioObjectType == 2 || audioObjectType == 3 || audioObjectType == 4 || audioObjectType == 6 || audioObjectType == 7 || audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 21 || audioObjectType == 22 || audioObjectType == 23)) {
                throw zzat.II(new StringBuilder(String.valueOf(audioObjectType).length() + 31).append("Unsupported audio object type: ").append(audioObjectType).toString());
            }
            // A set first flag only logs a warning, and a set second flag skips a 14-bit field;
            // the third flag, read below, decides the extra skips further down.
            if (bitReader.readBoolean()) {
                android.util.Log.w("AacUtil", "Unexpected frameLengthFlag = 1");
            }
            if (bitReader.readBoolean()) {
                bitReader.skipBits(14);
            }
            boolean readBoolean = bitReader.readBoolean();
            // Channel configuration 0 logs a warning and returns null rather than throwing, after
            // the three flag bits have already been consumed.
            if (readBits == 0) {
                android.util.Log.w("AacUtil", "Unsupported channel configuration 0");
                return null;
            }
            if (audioObjectType == 6 || audioObjectType == 20) {
                bitReader.skipBits(3);
            }
            // With the third flag set, type 22 skips 16 bits, types 17, 19, 20 and 23 skip 3 bits,
            // and every type then skips one more bit.
            if (readBoolean) {
                if (audioObjectType == 22) {
                    bitReader.skipBits(16);
                }
                if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                    bitReader.skipBits(3);
                }
                bitReader.skipBits(1);
            }
            // For types 17 and 19 to 23 a 2-bit value follows; 0 and 1 pass, while 2 and 3 throw.
            if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 21 || audioObjectType == 22 || audioObjectType == 23) {
                int readBits2 = bitReader.readBits(2);
                if (readBits2 == 2 || readBits2 == 3) {
                    throw zzat.II(new StringBuilder(String.valueOf(readBits2).length() + 22).append("Unsupported epConfig: ").append(readBits2).toString());
                }
            }
        }
        // Configurations 8 to 10, 13 and 15 map to -1 and throw; 7, 12 and 14 give 8 channels, and
        // 11 gives 7.
        int i = channelConfigMap[readBits];
        if (i != -1) {
            return new AudioSpecificConfig(sampleRate, codecs, i);
        }
        throw zzat.l(null, null);
    }

    /**
     * Makes the view clickable and focusable and draws the ripple drawable as its foreground; the
     * new click listener replaces any earlier one on the view.
     */
    public static void makeClickableWithRipple(View view, String str, Runnable runnable) {
        view.setClickable(true);
        view.setFocusable(true);
        view.setForeground(view.getContext().getDrawable(ResourceDrawables.bg_home_card_ripple));
        // A tap logs the card's click event, then runs the card's action
        view.setOnClickListener(v -> {
            // logCardClick swallows any Exception or Error, so a logging failure never keeps
            // runnable from running.
            logCardClick(view, str);
            runnable.run();
        });
    }

    /**
     * With z false, only identical chars match. With z true, chars also match when their uppercase
     * forms agree, or when the lowercase forms of those uppercase chars agree, which covers
     * letters whose case mapping is not one-to-one.
     */
    public static final boolean charsEqualOptionalCase(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    /**
     * Returns base unchanged for a null, empty or "/" path; otherwise it joins with one slash
     * after removing a single leading slash from path. Example: base a with path /b gives a/b, but
     * path //b gives a//b, and a trailing slash on base is not checked.
     */
    public static String joinPath(String base, String path) {
        return path != null && !path.isEmpty() && !path.equals("/")
                ? StringUtils.join(base, "/", path.startsWith("/") ? path.substring(1) : path) : base;
    }

    /**
     * With no base style, null ids or an empty array give null, one id returns the mapped style
     * itself, and several ids merge into a new style in array order. With a base style, each id's
     * mapped style is merged into it in order, and that same, now changed, instance is returned.
     */
    public static MergeableStyle mergeStyles(MergeableStyle style, String[] ids, Map map) {
        int i = 0;
        if (style == null) {
            if (ids == null) {
                return null;
            }
            int length = ids.length;
            if (length == 1) {
                return (MergeableStyle) map.get(ids[0]);
            }
            if (length > 1) {
                MergeableStyle merged = new MergeableStyle();
                for (; i < length; i++) {
                    merged.mergeFrom((MergeableStyle) map.get(ids[i]));
                }
                return merged;
            }
        } else {
            if (ids != null && ids.length == 1) {
                style.mergeFrom((MergeableStyle) map.get(ids[0]));
                return style;
            }
            if (ids != null) {
                int length = ids.length;
                if (length > 1) {
                    for (; i < length; i++) {
                        style.mergeFrom((MergeableStyle) map.get(ids[i]));
                    }
                }
            }
        }
        return style;
    }

    /** Binary search over newline-separated, sorted entries for the labels joined with '.'. */
    public static String searchTextLine(byte[] bArr, byte[][] bArr2, int i) {
        // bArr must hold lines sorted bytewise, each ending in '\n' including the last, and the
        // labels from index i onward form the key. low and length bound the byte range still
        // searched, and null is returned once that range is empty.
        int length = bArr.length;
        int low = 0;
        while (low < length) {
            int mid;
            // Steps back from the midpoint to the previous '\n', or to -1 for the first line, so
            // lineStart lands on the start of the line that contains the midpoint.
            for (mid = (low + length) / 2; mid > -1 && bArr[mid] != 10; mid--) {
            }
            int lineStart = mid + 1;
            int offset = 1;
            int lineEnd;
            while (true) {
                // The end scan starts one byte past lineStart, so each line is assumed to hold at
                // least one byte before its '\n'.
                lineEnd = lineStart + offset;
                if (bArr[lineEnd] == 10) {
                    break;
                }
                offset++;
            }
            int lineLength = lineEnd - lineStart;
            int labelIndex = i;
            boolean expectDot = false;
            int byteIndex = 0;
            int lineIndex = 0;
            int compare;
            while (true) {
                int labelByte;
                // After a label is used up, a '.' is compared before the next label; byteIndex was
                // set to -1 so the shared increment brings it to 0 for that label's first byte.
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    labelByte = bArr2[labelIndex][byteIndex] & 0xff;
                }
                // Bytes compare as unsigned values; a positive result means the key sorts after
                // this line, and a negative one means it sorts before.
                compare = labelByte - (bArr[lineStart + lineIndex] & 0xff);
                if (compare != 0) {
                    break;
                }
                lineIndex++;
                byteIndex++;
                if (lineIndex == lineLength) {
                    break;
                }
                if (bArr2[labelIndex].length != byteIndex) {
                    continue;
                }
                if (labelIndex == bArr2.length - 1) {
                    break;
                }
                labelIndex++;
                byteIndex = -1;
                expectDot = true;
            }
            // A positive result continues the search after this line; a negative one falls through
            // to setting length to mid, which searches before it.
            if (compare >= 0) {
                if (compare > 0) {
                    low = lineEnd + 1;
                    continue;
                }
                // When all compared bytes match, the key sorts after the line if more key bytes
                // remain than line bytes, matches if both counts are equal, and sorts before
                // otherwise. Example: for labels b and c against line b, the line runs out after b
                // and the key has 0 plus 1 bytes left, so the search moves right; line b.c matches
                // exactly.
                int lineRemaining = lineLength - lineIndex;
                int labelRemaining = bArr2[labelIndex].length - byteIndex;
                labelIndex++;
                for (; labelIndex < bArr2.length; labelIndex++) {
                    labelRemaining += bArr2[labelIndex].length;
                }
                if (labelRemaining >= lineRemaining) {
                    if (labelRemaining <= lineRemaining) {
                        Charset charset = StandardCharsets.UTF_8;
                        charset.getClass();
                        // The matched line is decoded as UTF-8 without its trailing newline.
                        return new String(bArr, lineStart, lineLength, charset);
                    }
                    low = lineEnd + 1;
                    continue;
                }
            }
            length = mid;
        }
        return null;
    }

    /**
     * True for Java whitespace or Unicode space characters, so no-break spaces such as U+00A0,
     * which isWhitespace rejects, also count.
     */
    public static final boolean isSpaceOrWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * True only for 'A' (65) through 'Z' (90).
     */
    public static boolean isAsciiUpper(char c) {
        return 65 <= c && c < 91;
    }

    /**
     * Enables JavaScript, DOM storage, databases, and file and content access, while keeping pages
     * loaded from file URLs from reading other files or origins; mixed content uses compatibility
     * mode. Media needs a user gesture unless z is true. Popups and multiple windows are off, and
     * the chrome client is set last.
     */
    public static void configureWebView(WebView webView, boolean z) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setGeolocationEnabled(false);
        settings.setBlockNetworkLoads(false);
        settings.setBlockNetworkImage(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setSafeBrowsingEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(!z);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setSupportMultipleWindows(false);
        // Cookie setup failures, Errors included, are swallowed so the chrome client below is
        // still installed.
        try {
            CookieManager instance = CookieManager.getInstance();
            instance.setAcceptCookie(true);
            instance.setAcceptThirdPartyCookies(webView, true);
        } catch (Exception | Error unused) {
        }
        webView.setWebChromeClient(new SilentWebChromeClient(1));
    }

    /**
     * Logs an event named info_card_ plus str, for example info_card_weather for str weather, with
     * the value NewsFilter.categoryFor returns for "home"; any Exception or Error is dropped.
     */
    public static void logCardClick(View view, String str) {
        try {
            Analytics.logEvent("info_card_".concat(str), NewsFilter.categoryFor(view.getContext(), "home"));
        } catch (Exception | Error unused) {
        }
    }

    /**
     * Keeps only the frames after the last one whose class name equals str. Example: frames
     * [CardUtils, Caller, Main] with str CardUtils keep [Caller, Main]; with no match the index
     * stays -1 and the whole trace is kept.
     */
    public static void trimStackTrace(RuntimeException runtimeException, String str) {
        StackTraceElement[] stackTrace = runtimeException.getStackTrace();
        int length = stackTrace.length;
        int i = -1;
        for (int i2 = 0; i2 < length; i2++) {
            if (str.equals(stackTrace[i2].getClassName())) {
                i = i2;
            }
        }
        runtimeException.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, length));
    }

    /**
     * Reads a 4-bit index: 0 to 12 look up samplingRates, 13 and 14 throw, and 15 means an
     * explicit 24-bit rate follows, which requires at least 24 bits left or throws. Example: index
     * 4 gives 44100.
     */
    public static int readSamplingFrequency(BitReader bitReader) throws zzat {
        int indexValue = bitReader.readBits(4);
        if (indexValue == 15) {
            if (bitReader.bitsLeft() >= 24) return bitReader.readBits(24);
            throw zzat.l(null, "AAC header insufficient data");
        } else if (indexValue >= 13) {
            throw zzat.l(null, "AAC header wrong Sampling Frequency Index");
        } else return samplingRates[indexValue];
    }
}
