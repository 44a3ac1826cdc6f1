package BriveVo;

/**
 * String building helpers for display texts.
 */
public abstract class MessageFormatter {

    /**
     * Joins the four parts in order; a null part is written as "null", as string concatenation does.
     */
    public static String format(String first, String second, String third, String fourth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).toString();
    }

    /**
     * Appends count then suffix to sb and returns the whole text, e.g. (5, " 分鐘前", sb) gives "5 分鐘前".
     */
    public static String appendWithSuffix(long count, String suffix, StringBuilder sb) {
        return sb.append(count).append(suffix).toString();
    }

    /**
     * prefix, number, suffix in that order, e.g. (5, "規模 ", " 以上") gives "規模 5 以上".
     */
    public static String format(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
