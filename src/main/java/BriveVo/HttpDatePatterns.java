package BriveVo;

import java.util.regex.Pattern;

/**
 * The tokens of a cookie's Expires date (RFC 6265 section 5.1.1), one pattern per field. Month
 * names in MONTH stand four characters apart, so a name's index in the pattern divided by 4 is its
 * month number (jan is 1).
 */
public final class HttpDatePatterns {
    public static final Pattern YEAR = Pattern.compile("(\\d{2,4})[^\\d]*");
    public static final Pattern MONTH = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern DAY_OF_MONTH = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    private HttpDatePatterns() {
    }
}
