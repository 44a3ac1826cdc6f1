/*
 * Gathers static helpers for an OkHttp and okio HTTP stack: bounds and timeout checks, string
 * scans over half-open [start, end) ranges, header and URL formatting, read-only list copies,
 * quiet closing and byte-order-mark detection. The static block builds the shared constants once,
 * when the class loads. BOM_OPTIONS and readBomAsCharset are coupled: the index that select
 * returns is mapped back to a charset by the options' original order. When nothing matches, the
 * range scans return one of the range's own bounds rather than -1, so a result can serve directly
 * as the next range bound.
 */
package BriveVo;
import okio.ByteString;
import okhttp3.HttpUrl;
import kotlin.text.Regex;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.Header;
import okio.Buffer;
import okio.BufferedSource;
import okio.Options;
import okio.Source;

import java.io.Closeable;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class HttpUtil {
    /**
     * A shared zero-length body with no media type, built over an empty buffer.
     */
    public static final ResponseBody EMPTY_RESPONSE;
    /**
     * Option i of this list matches case i in readBomAsCharset.
     */
    public static final Options BOM_OPTIONS;
    public static final TimeZone GMT_TIME_ZONE;
    /**
     * The first alternative matches hex digits around at least one colon (IPv6 form); the second
     * matches only digits and dots (IPv4 form).
     */
    public static final Regex IP_PATTERN;
    public static final String PACKAGE_NAME;
    public static final byte[] EMPTY_BYTES = new byte[0];
    public static final Headers EMPTY_HEADERS = NotificationUtils.buildHeaders();

    static {
        Buffer buffer2 = new Buffer();
        buffer2.write(EMPTY_BYTES, 0, 0);
        // Content length 0 matches the zero bytes written into the buffer.
        EMPTY_RESPONSE = ResponseBody.create(buffer2, null, 0L);

        // All-zero arguments satisfy every check in checkOffsetAndCount, so this call cannot
        // throw.
        checkOffsetAndCount(0L, 0L, 0L);

        // setup BOM_OPTIONS using inlined ByteString.Companion logic
        ByteString EMPTY = ByteString.EMPTY;

        // The order of these five options fixes the index that select returns. readBomAsCharset
        // maps indexes 0 to 4 to charsets in this same order. The UTF-32LE mark comes before the
        // UTF-16LE mark, its prefix, or the prefix would shadow it.
        ByteString byteString1 = ValueKind.decodeHex("efbbbf");
        ByteString byteString2 = ValueKind.decodeHex("feff");
        ByteString byteString3 = ValueKind.decodeHex("fffe0000");
        ByteString byteString4 = ValueKind.decodeHex("fffe");
        ByteString byteString5 = ValueKind.decodeHex("0000feff");

        ByteString[] byteStrings = new ByteString[]{byteString1, byteString2, byteString3, byteString4, byteString5};

        // Sorting by bytes puts each option directly before any longer option it is a prefix of,
        // which the prefix pass below relies on.
        ArrayList<ByteString> sortedTerms = new ArrayList<>(Arrays.asList(byteStrings));
        if (sortedTerms.size() > 1) {
            Collections.sort(sortedTerms);
        }

        final int termsSize = sortedTerms.size();
        ArrayList<Integer> indexes = new ArrayList<>(termsSize);
        for (int i = 0; i < termsSize; i++) {
            indexes.add(-1);
        }

        // indexes maps each sorted slot back to the option's position in byteStrings. Sorting
        // gives 0000feff, efbbbf, feff, fffe, fffe0000, so indexes ends as [4, 0, 1, 3, 2].
        for (int i = 0; i < 5; i++) {
            ByteString byteString = byteStrings[i];
            // binary search for the option's slot in the sorted list
            int toIndex = sortedTerms.size();
            int listSize = sortedTerms.size();
            // toIndex equals the list size here, so neither bound check can fire.
            if (toIndex < 0) {
                MultiTypeHandler.failIllegalArgument(StringUtils.joinWithNumber(toIndex, "fromIndex (0) is greater than toIndex (", ")."));
                throw new AssertionError();
            }
            if (toIndex > listSize) {
                throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + listSize
                        + ").");
            }
            int low = 0;
            int high = toIndex - 1;
            int mid;
            while (true) {
                if (low > high) {
                    // A miss would be encoded as -(low + 1). Every searched option is in
                    // sortedTerms, so each search ends on an exact match.
                    mid = -(low + 1);
                    break;
                }
                mid = (low + high) >>> 1;
                // compareValues orders ByteStrings by their natural compareTo, the same order
                // Collections.sort used.
                int cmp = kotlin.comparisons.ComparisonsKt.compareValues(sortedTerms.get(mid), byteString);
                if (cmp < 0) {
                    low = mid + 1;
                    continue;
                }
                if (cmp <= 0) {
                    break;
                }
                high = mid - 1;
            }
            indexes.set(mid, i);
        }

        // An empty option would sort first, so checking slot 0 is enough to reject it.
        if (((ByteString) sortedTerms.get(0)).size() <= 0) {
            MultiTypeHandler.failIllegalArgument("the empty byte string is not a supported option");
            throw new AssertionError();
        }

        // drop options that are shadowed by an earlier, shorter prefix
        for (int i1 = 0; i1 < sortedTerms.size(); ) {
            ByteString byteString2new = (ByteString) sortedTerms.get(i1);
            int i2 = i1 + 1;
            int k = i2;
            while (k < sortedTerms.size()) {
                ByteString byteString3new = (ByteString) sortedTerms.get(k);
                // Entries that start with the current option follow it as one contiguous run; the
                // first entry that does not start with it ends the scan.
                if (!byteString3new.rangeEquals(0, byteString2new, 0, byteString2new.size())) {
                    break;
                }
                if (byteString3new.size() == byteString2new.size()) {
                    ScreenCaptureHelper.throwIllegalArgument(byteString3new, "duplicate option: ");
                    throw new AssertionError();
                }
                // A longer option is removed when its original index is higher than its prefix's,
                // since select would match the prefix first. In the sample, with i1 at fffe (index
                // 3) and k at fffe0000 (index 2), 2 is not greater than 3, so both stay.
                if (((Number) indexes.get(k)).intValue() > ((Number) indexes.get(i1)).intValue()) {
                    sortedTerms.remove(k);
                    indexes.remove(k);
                    // Removal shifts the next entry into slot k, so k is not advanced.
                    continue;
                }
                k++;
            }
            i1 = i2;
        }

        // Build trie
        Buffer trieBuffer = new Buffer();
        DiffDispatcher.buildTrie(0L, trieBuffer, 0, sortedTerms, 0, sortedTerms.size(), indexes);

        // Each trie entry is a 4-byte int, so dividing the buffer size by 4 counts the entries.
        int size = ((int) (trieBuffer.size() / 4));
        int[] iArr = new int[size];
        try {
            for (int i4 = 0; i4 < size; i4++) {
                int readInt = trieBuffer.readInt() & ((int) 4294967295L);
                iArr[i4] = readInt;
            }
        } catch (java.io.EOFException e) {
            // size counts whole ints in the buffer, so every read has its four bytes
            throw new AssertionError(e);
        }

        // The copy keeps the options in their original order, not the sorted order.
        // okio builds the same trie from the options; its Options constructor is not callable here.
        BOM_OPTIONS = Options.of(Arrays.copyOf(byteStrings, 5));

        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        timeZone.getClass();
        GMT_TIME_ZONE = timeZone;

        IP_PATTERN = new Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

        String packageName = OkHttpClient.class.getName();
        String prefix = StringsKt.removePrefix(packageName, "okhttp3.");
        // removeSuffix("Client")
        String baseName = prefix.endsWith("Client")
                ? MessageUtils.trimSubstring(6, 0, prefix) : prefix;

        PACKAGE_NAME = baseName;
    }

    /**
     * Converts a non-negative duration into whole milliseconds that fit an int. A negative value,
     * a value that is too large, or a positive value that truncates to 0 ms goes to
     * failIllegalArgument, and 0 is returned if that call comes back. Example: 1 NANOSECONDS is 0
     * ms from a positive input, so it is too small; 3,000,000 SECONDS is 3,000,000,000 ms, which
     * is over 2,147,483,647, so it is too large.
     */
    public static final int checkDurationMillis(long j, TimeUnit timeUnit) {
        if (j < 0) {
            MultiTypeHandler.failIllegalArgument("timeout".concat(" < 0"));
            return 0;
        }
        long millis = timeUnit.toMillis(j);
        if (millis > 2147483647L) {
            MultiTypeHandler.failIllegalArgument("timeout".concat(" too large."));
            return 0;
        }
        if (millis == 0 && j > 0) {
            MultiTypeHandler.failIllegalArgument("timeout".concat(" too small."));
            return 0;
        }
        return (int) millis;
    }

    /**
     * Requires offset j2 and count j3 to lie within size j. OR-ing the two is negative if either
     * one is, and subtracting rather than adding avoids long overflow. Example: size 10, offset 4,
     * count 6 passes; count 7 fails because 10 - 4 < 7.
     */
    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        if ((j2 | j3) >= 0 && j2 <= j && j - j2 >= j3) {
            return;
        }
        throw new ArrayIndexOutOfBoundsException();
    }

    /**
     * Equal host, port and scheme count as the same address; path and query are ignored.
     */
    public static final boolean sameAddress(HttpUrl httpUrl, HttpUrl httpUrl2) {
        httpUrl.getClass();
        return java.util.Objects.equals(httpUrl.host(), httpUrl2.host()) && httpUrl.port() == httpUrl2.port() && java.util.Objects.equals(httpUrl.scheme(), httpUrl2.scheme());
    }

    /**
     * Checks pairs of entries until the comparator returns 0 for one. An empty first array, or a
     * null or empty second array, gives false without calling the comparator.
     */
    public static final boolean hasIntersection(String[] strArr, String[] strArr2, Comparator comparator) {
        if (strArr.length == 0 || strArr2 == null || strArr2.length == 0) {
            return false;
        }
        for (String str : strArr) {
            for (int i = 0; i < strArr2.length; i++) {
                String str2;
                try {
                    str2 = strArr2[i];
                } catch (ArrayIndexOutOfBoundsException e) {
                    NoSuchElementException noSuchElementException = new NoSuchElementException(e.getMessage());
                    throw noSuchElementException;
                }
                if (comparator.compare(str, str2) == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first index in [i, i2) that is not tab, newline, form feed, carriage return or
     * space, or i2 if the whole range is whitespace. Example: space, tab, then "ab", scanned from
     * 0 to 4, gives 2.
     */
    public static final int skipLeadingWhitespace(int i, int i2, String str) {
        str.getClass();
        while (i < i2) {
            char charAt = str.charAt(i);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i;
            }
            i++;
        }
        return i2;
    }

    /**
     * Flattens the entries into alternating name and value strings, the form Headers.of takes.
     * Names are decoded from UTF-8 unchanged; values are also passed through trim.
     */
    public static final Headers toHeaders(List list) {
        ArrayList arrayList = new ArrayList(20);
        for (Object o : list) {
            Header headerEntry = (Header) o;
            ByteString byteString = headerEntry.name;
            ByteString byteString2 = headerEntry.value;
            arrayList.add(byteString.utf8());
            arrayList.add(StringsKt.trim(byteString2.utf8()).toString());
        }
        return Headers.of((String[]) arrayList.toArray(new String[0]));
    }

    /**
     * Runtime exceptions from close still propagate and checked exceptions are dropped; Errors are
     * not caught at all.
     */
    public static final void closeQuietly(Closeable closeable) {
        closeable.getClass();
        try {
            closeable.close();
        } catch (RuntimeException th) {
            throw th;
        } catch (Exception th2) {
        }
    }

    /**
     * Reads three bytes as a big-endian unsigned 24-bit value, masking with 255 so negative bytes
     * do not sign-extend. Example: bytes 01 02 03 give 65536 + 512 + 3 = 66051.
     */
    public static final int readMedium(BufferedSource bufferedSource) throws java.io.IOException {
        return ((bufferedSource.readByte() & 255) << 16) | ((bufferedSource.readByte() & 255) << 8) | (bufferedSource.readByte() & 255);
    }

    /**
     * Case-insensitive match against the four header names that carry credentials or cookies.
     */
    public static final boolean isSensitiveHeader(String str) {
        str.getClass();
        return str.equalsIgnoreCase("Authorization") || str.equalsIgnoreCase("Cookie") || str.equalsIgnoreCase("Proxy-Authorization") || str.equalsIgnoreCase("Set-Cookie");
    }

    /**
     * Reads and discards the source until end of stream under a deadline that is the earlier of
     * any existing deadline and now plus i ms. Example: a deadline 5 s away with i = 100 becomes
     * 100 ms away, then goes back to now + 5 s, the same instant as before. Returns true when end
     * of stream is reached and false on InterruptedIOException, the type a reached okio deadline
     * raises; the original deadline is restored either way.
     */
    public static final boolean discardWithTimeout(Source source, int i) throws java.io.IOException {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long now = System.nanoTime();
        long j;
        if (source.timeout().hasDeadline()) {
            j = source.timeout().deadlineNanoTime() - now;
        } else {
            // Long.MAX_VALUE marks that no deadline existed; it feeds the min below and tells the
            // restore to clear rather than reset.
            j = Long.MAX_VALUE;
        }
        source.timeout().deadlineNanoTime(Math.min(j, timeUnit.toNanos(i)) + now);
        try {
            Buffer buffer2 = new Buffer();
            while (source.read(buffer2, 8192L) != -1L) {
                // Clearing after each read stops the buffer from growing with discarded data.
                buffer2.clear();
            }
        } catch (Throwable th) {
            // restore the original deadline before leaving
            if (j == Long.MAX_VALUE) {
                source.timeout().clearDeadline();
            } else {
                source.timeout().deadlineNanoTime(now + j);
            }
            if (th instanceof InterruptedIOException) {
                return false;
            }
            throw th;
        }
        if (j == Long.MAX_VALUE) {
            source.timeout().clearDeadline();
            return true;
        }
        source.timeout().deadlineNanoTime(now + j);
        return true;
    }

    /**
     * Returns -1 when the header is absent or is not a valid long.
     */
    public static final long contentLength(Response response2) {
        long j = -1;
        String str = response2.headers().get("Content-Length");

        if (str != null) {
            try {
                j = Long.parseLong(str);
            } catch (NumberFormatException unused) {
            }
        }
        return j;
    }

    public static final String format(String str, Object... objArr) {

        // Locale.US keeps digits and separators the same whatever the device locale is.
        return String.format(Locale.US, str, Arrays.copyOf(objArr, objArr.length));
    }

    public static final List immutableListOf(Object... objArr) {
        // The arguments are copied before wrapping, so later writes to the caller's array do not
        // show in the read-only list.
        Object[] copy = (Object[]) objArr.clone();
        List unmodifiableList = Collections.unmodifiableList(Arrays.asList(Arrays.copyOf(copy, copy.length)));
        unmodifiableList.getClass();
        return unmodifiableList;
    }

    /**
     * Returns the first index in [i, i2) whose character containsChar finds in str2, or i2 when
     * none does, so the result can end a token.
     */
    public static final int delimiterOffset(String str, int i, int i2, String str2) {
        str.getClass();
        while (i < i2) {
            if (StringsKt.containsChar(str2, str.charAt(i))) {
                return i;
            }
            i++;
        }
        return i2;
    }

    /**
     * Returns the charset of a leading byte-order mark, which select consumes, or the fallback
     * when select returns -1 and reads nothing.
     */
    public static final Charset readBomAsCharset(BufferedSource bufferedSource, Charset charset) throws java.io.IOException {
        bufferedSource.getClass();
        charset.getClass();
        switch (bufferedSource.select(BOM_OPTIONS)) {
            case 0:
                return StandardCharsets.UTF_8;
            case 1:
                return StandardCharsets.UTF_16BE;
            case 3:
                return StandardCharsets.UTF_16LE;
            case 4:
                // StandardCharsets has no UTF-32 constants, so each UTF-32 charset is looked up by
                // name once and cached in CharsetHolder.
                Charset charset2 = CharsetHolder.utf32Be;
                if (charset2 == null) {
                    charset2 = Charset.forName("UTF-32BE");
                    charset2.getClass();
                    CharsetHolder.utf32Be = charset2;
                }
                return charset2;
            case 2:
                Charset charset3 = CharsetHolder.utf32Le;
                if (charset3 == null) {
                    charset3 = Charset.forName("UTF-32LE");
                    charset3.getClass();
                    CharsetHolder.utf32Le = charset3;
                }
                return charset3;
            case -1:
                return charset;
            default:
                // select returns only -1 or the index of one of the five options, so this branch
                // is not reached.
                throw new AssertionError();
        }
    }

    /**
     * Ignores checked exceptions and a RuntimeException whose message is exactly "bio == null";
     * any other RuntimeException, and AssertionError, still propagate.
     */
    public static final void closeSocket(Socket socket) {
        socket.getClass();
        try {
            socket.close();
        } catch (AssertionError th) {
            throw th;
        } catch (RuntimeException th2) {
            if (!java.util.Objects.equals(th2.getMessage(), "bio == null")) {
                throw th2;
            }
        } catch (Exception th3) {
        }
    }

    /**
     * A host containing a colon is an IPv6 literal and is bracketed. The port is left off only
     * when z is false and the port is the scheme default: 80 for http, 443 for https. Example:
     * https on 443 gives just the host, or host:443 when z is true. Any other scheme gets default
     * -1, so its port is always appended.
     */
    public static final String hostHeader(HttpUrl httpUrl, boolean z) {
        httpUrl.getClass();
        int i = httpUrl.port();
        String str2 = httpUrl.host();
        if (StringsKt.contains(str2, ":")) {
            str2 = "[" + str2 + "]";
        }
        if (!z && i == (httpUrl.scheme().equals("http") ? 80 : httpUrl.scheme().equals("https") ? 443 : -1)) {
            return str2;
        }
        return new StringBuilder(str2).append(':').append(i).toString();
    }

    public static final List immutableList(List list) {
        list.getClass();
        // Copies into a new ArrayList before wrapping, so later changes to the source list do not
        // appear and the result rejects mutation.
        List unmodifiableList = Collections.unmodifiableList(new ArrayList(list));
        unmodifiableList.getClass();
        return unmodifiableList;
    }

    /**
     * Returns the index of the first character that compareInts places at or below 31 or at or
     * above 127, or -1 when there is none.
     */
    public static final int indexOfControlOrNonAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (CardUtils.compareInts(charAt, 31) <= 0 || CardUtils.compareInts(charAt, 127) >= 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Parses str as a long and clamps it into [0, Integer.MAX_VALUE]; null or unparseable text
     * returns the default i. Examples: -5 gives 0, 9999999999 gives Integer.MAX_VALUE, and a
     * 20-digit number overflows long parsing and returns i.
     */
    public static final int toNonNegativeInt(int i, String str) {
        if (str != null) {
            try {
                long parseLong = Long.parseLong(str);
                if (parseLong > 2147483647L) {
                    return Integer.MAX_VALUE;
                }
                if (parseLong < 0) {
                    return 0;
                }
                i = (int) parseLong;
            } catch (NumberFormatException unused) {
            }
        }
        return i;
    }

    /**
     * Returns one past the last non-whitespace index in [i, i2), or i if the whole range is
     * whitespace; with skipLeadingWhitespace it bounds a trimmed range. Example: "ab" followed by
     * two spaces, scanned from 0 to 4, gives 2.
     */
    public static final int indexOfLastNonWhitespace(int i, int i2, String str) {
        str.getClass();
        for (int i3 = i2 - 1; i3 >= i; i3--) {
            char charAt = str.charAt(i3);
            if (charAt != '\t' && charAt != '\n' && charAt != '\f' && charAt != '\r' && charAt != ' ') {
                return i3 + 1;
            }
        }
        return i;
    }

    /**
     * Keeps elements of the first array, in their order, that match some element of the second.
     * The break adds each element once, but repeats in the first array each get added.
     */
    public static final String[] intersect(String[] strArr, String[] strArr2, Comparator comparator) {
        strArr2.getClass();
        ArrayList arrayList = new ArrayList();
        for (String str : strArr) {
            int length = strArr2.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (comparator.compare(str, strArr2[i]) == 0) {
                    arrayList.add(str);
                    break;
                }
                i++;
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * ':' is the character after '9'. 'W' is 'a' minus 10 and '7' is 'A' minus 10, so 'c' gives 99
     * - 87 = 12 and 'F' gives 70 - 55 = 15.
     */
    public static final int parseHexDigit(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        }
        if ('a' <= c && c < 'g') {
            return c - 'W';
        }
        if ('A' <= c && c < 'G') {
            return c - '7';
        }
        return -1;
    }

    /**
     * Returns the first index of c in [i, i2), or i2 when c is absent.
     */
    public static final int indexOfChar(String str, char c, int i, int i2) {
        str.getClass();
        while (i < i2) {
            if (str.charAt(i) == c) {
                return i;
            }
            i++;
        }
        return i2;
    }
}
