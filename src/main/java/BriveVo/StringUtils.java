package BriveVo;

/**
 * String building helpers.
 */
public abstract class StringUtils {

    /**
     * Appends value then suffix to sb and returns the whole text.
     */
    public static String appendWithSuffix(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Appends separator then value to sb and returns the whole text, e.g. the last of a list of
     * numbers: (3, ", ", "1, 2") gives "1, 2, 3".
     */
    public static String appendAndBuild(int value, String separator, StringBuilder sb) {
        return sb.append(separator).append(value).toString();
    }

    /**
     * prefix, first, middle, second in that order, e.g. ("schemaVersion ", 2, 1, " > supported ")
     * gives "schemaVersion 2 > supported 1".
     */
    public static String join(String prefix, int first, int second, String middle) {
        return prefix + first + middle + second;
    }

    /**
     * The parts one after another, as string concatenation writes them (null as "null"), e.g.
     * ("UVI: ", "5", " - ", "中量級") gives "UVI: 5 - 中量級".
     */
    public static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * prefix, number, suffix in that order, e.g. (3, "第 ", " 筆是空的") gives "第 3 筆是空的".
     */
    public static String joinWithNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /**
     * Appends value then suffix to sb and returns the whole text, e.g. a toString's last field.
     */
    public static String appendField(long value, String suffix, StringBuilder sb) {
        return sb.append(value).append(suffix).toString();
    }

    /**
     * Turns a constant's number, counted from 1, into its ordinal, counted from 0.
     */
    public static int ordinal(int constant) {
        return constant - 1;
    }

    /**
     * Appends the three parts to sb and returns the whole text, e.g. a toString's
     * "Suppliers.memoize(" + delegate + ")".
     */
    public static String appendAll(StringBuilder sb, String first, String second, String third) {
        return sb.append(first).append(second).append(third).toString();
    }

    /**
     * Headphone kind of an AudioDeviceInfo type: 1 wired (headset or headphones), 2 Bluetooth
     * (A2DP, SCO or hearing aid), 3 USB headset, 0 none of these.
     */
    public static int classify(int deviceType) {
        switch (deviceType) {
            case android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET:
            case android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                return 1;
            case android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP:
            case android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
            case android.media.AudioDeviceInfo.TYPE_HEARING_AID:
                return 2;
            case android.media.AudioDeviceInfo.TYPE_USB_HEADSET:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * A builder holding label, index and sizeLabel, e.g. (5, "Index:", ", Size:") gives
     * "Index:5, Size:", for the caller to append the size.
     */
    public static StringBuilder buildIndexMessage(int index, String label, String sizeLabel) {
        return new StringBuilder(label).append(index).append(sizeLabel);
    }
}
