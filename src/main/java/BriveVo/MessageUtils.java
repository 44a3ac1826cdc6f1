/*
 * Static helpers for building text and for mapping small integer codes to names: JSON token kinds,
 * reminder modes, FCM and alert error messages and keys, constraint sides, severities, data-fetch
 * stages and send statuses. Every code lookup starts at 1. jsonTokenName and dataFetchStageName
 * return the text "null" for unknown codes, while the other lookups throw. The remaining helpers
 * append or concatenate strings, rescale a float and stamp a request metric.
 */
package BriveVo;

import com.google.firebase.perf.util.Timer;

public abstract class MessageUtils {
    public static void releaseIfPresent(Object obj) {
        if (obj == null) {
            return;
        }
        ReleaseRegistry.getInstance();
    }

    /**
     * Upper-cases the first letter when it is not already upper case and keeps every other
     * character. Strings with no letter, or whose first letter is already upper case, come back
     * unchanged. For example, "3rd place" skips "3", finds "r" at index 1 and returns "3Rd place".
     */
    public static String capitalizeFirst(String str) {
        boolean z = false;
        int i = 0;
        // The first pass only decides whether a change is needed: it skips non-letters and stops
        // at the first letter.
        while (true) {
            if (i >= str.length()) {
                z = false;
                break;
            } else if (!Character.isLetter(str.charAt(i))) {
                i++;
            } else if (!Character.isUpperCase(str.charAt(i))) {
                z = true;
                break;
            } else {
                break;
            }
        }
        if (!z) {
            return str;
        }
        // The second pass finds that same letter's index. The -1 result would mean no letter,
        // which the first pass has already ruled out.
        int i2 = 0;
        while (true) {
            if (i2 >= str.length()) {
                i2 = -1;
                break;
            } else if (Character.isLetter(str.charAt(i2))) {
                break;
            } else {
                i2++;
            }
        }
        if (i2 == -1) {
            return str;
        }
        char charAt = str.charAt(i2);
        char upperCase = Character.toUpperCase(charAt);
        // Index 0 needs no prefix, so only the tail after the letter is appended.
        if (i2 == 0) {
            return upperCase + str.substring(1);
        }
        return str.substring(0, i2) + upperCase + str.substring(i2 + 1);
    }

    public static String jsonTokenName(int i) {
        switch (i) {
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
            case 10:
                return "END_DOCUMENT";
            default:
                // Codes outside 1 to 10 give the four-letter text "null", not a null reference.
                return "null";
        }
    }

    /**
     * Shifts f by -f2, scales by f3 and offsets by f4, so mapRange(5, 2, 3, 1) gives (5 - 2) * 3 +
     * 1 = 10.
     */
    public static float mapRange(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * Inserts c before each upper-case character except when nothing has been appended yet, and
     * keeps the original case. ("fooBarBaz", '_') gives "foo_Bar_Baz", and a leading capital gets
     * no separator.
     */
    public static String separateCamelCase(String str, char c) {
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt) && sb.length() != 0) {
                sb.append(c);
            }
            sb.append(charAt);
        }
        return sb.toString();
    }

    /**
     * Drops i2 characters from the front and i from the end, so trimSubstring(1, 2, "abcdef")
     * gives "cde". Counts larger than the string make substring throw.
     */
    public static String trimSubstring(int i, int i2, String str) {
        return str.substring(i2, str.length() - i);
    }

    public static String reminderModeName(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "SUBSCRIPTION_OFF";
        }
        if (i == 3) {
            return "NO_FULL_SCREEN";
        }
        if (i == 4) {
            return "NO_REMINDER_AT_ALL";
        }
        if (i == 5) {
            return "CANNOT_RECEIVE";
        }
        // throw null raises a NullPointerException, so codes outside 1 to 5 fail.
        throw null;
    }

    /**
     * Stamps metricBuilder from the timer, then hands otherBuilder, which may be a different
     * builder, to RequestMetricLogger.record.
     */
    public static void recordTimerTrigger(Timer timer, RequestMetricBuilder metricBuilder, RequestMetricBuilder otherBuilder) {
        metricBuilder.setCompletionTime(timer.l());
        RequestMetricLogger.record(otherBuilder);
    }

    public static void appendIntFields(StringBuilder sb, String str, int i, String str2, int i2) {
        sb.append(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
    }

    /**
     * Returns Traditional Chinese user-facing text for codes 1 to 15, in the same order as
     * errorKey, so both describe the same code. Other codes throw a NullPointerException.
     */
    public static String describeFcmError(int i) {
        switch (i) {
            case 1:
                return "FCM版本不符合";
            case 2:
                return "FCM版本過舊";
            case 3:
                return "FCM版本過新";
            case 4:
                return "FCM Payload為空";
            case 5:
                return "FCM Payload無效";
            case 6:
                return "FCM解析錯誤";
            case 7:
                return "FCM JSON錯誤";
            case 8:
                return "覆蓋權限被拒絕";
            case 9:
                return "通知權限被拒絕";
            case 10:
                return "EEW資料無效";
            case 11:
                return "EEW啟動失敗";
            case 12:
                return "EEW地圖載入失敗";
            case 13:
                return "EEW音效載入失敗";
            case 14:
                return "一般錯誤";
            case 15:
                return "未知錯誤";
            default:
                throw null;
        }
    }

    /**
     * Gives snake_case keys for the same codes 1 to 15; other codes throw a NullPointerException.
     */
    public static String errorKey(int i) {
        switch (i) {
            case 1:
                return "fcm_version_mismatch";
            case 2:
                return "fcm_version_too_old";
            case 3:
                return "fcm_version_too_new";
            case 4:
                return "fcm_payload_null";
            case 5:
                return "fcm_payload_invalid";
            case 6:
                return "fcm_parse_error";
            case 7:
                return "fcm_json_error";
            case 8:
                return "permission_overlay_denied";
            case 9:
                return "permission_notification_denied";
            case 10:
                return "eew_data_invalid";
            case 11:
                return "eew_launch_failed";
            case 12:
                return "eew_map_load_failed";
            case 13:
                return "eew_audio_load_failed";
            case 14:
                return "generic_error";
            case 15:
                return "unknown_error";
            default:
                throw null;
        }
    }

    public static void appendAll(StringBuilder sb, String str, String str2, String str3, String str4) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void appendLongFields(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }

    /**
     * Maps codes 1 to 9 to side names; other codes throw a NullPointerException.
     */
    public static String constraintSideName(int i) {
        switch (i) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Returns the builder's whole text, including anything already in sb before the call.
     */
    public static String appendIntAndString(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * The fragment is rendered with its toString, and a null fragment appears as "null".
     */
    public static String concat3(String str, androidx.fragment.app.Fragment ii, String str2) {
        return str + ii + str2;
    }

    /**
     * Maps codes 1 to 4 to severity names; other codes throw a NullPointerException.
     */
    public static String severityName(int i) {
        if (i == 1) {
            return "CRITICAL";
        }
        if (i == 2) {
            return "ERROR";
        }
        if (i == 3) {
            return "WARNING";
        }
        if (i == 4) {
            return "INFO";
        }
        throw null;
    }

    public static String dataFetchStageName(int i) {
        if (i == 1) {
            return "INITIALIZE";
        }
        if (i == 2) {
            return "RESOURCE_CACHE";
        }
        if (i == 3) {
            return "DATA_CACHE";
        }
        if (i == 4) {
            return "SOURCE";
        }
        if (i == 5) {
            return "ENCODE";
        }
        // Unknown stages give the text "null" instead of throwing.
        if (i != 6) {
            return "null";
        }
        return "FINISHED";
    }

    /**
     * Maps codes 1 to 5 to status names; other codes throw a NullPointerException.
     */
    public static String sendStatusName(int i) {
        if (i == 1) {
            return "NONE";
        }
        if (i == 2) {
            return "PENDING";
        }
        if (i == 3) {
            return "SENT";
        }
        if (i == 4) {
            return "REJECTED";
        }
        if (i == 5) {
            return "GAVE_UP";
        }
        throw null;
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder concatAll5(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Accepts only 1 to 4 and returns the value unchanged; anything else throws a
     * NullPointerException.
     */
    public static int normalizeIndex(int i) {
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i == 4) {
            return 4;
        }
        throw null;
    }

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static String concatWithBuilder(String str, StringBuilder sb) {
        return str + ((Object) sb);
    }

    /** Appends the parts to sb in order and returns its text. */
    public static String appendAndBuild(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The id of an app delivery mechanism as Crashlytics reports it: 1 developer build, 2 user
     * sideload, 3 test distribution, 4 app store. Any other id throws.
     */
    public static int fromId(int id) {
        if (id < 1 || id > 4) {
            throw new IllegalArgumentException("Unknown delivery mechanism id " + id);
        }
        return id;
    }
}
