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
    /**
     * Fills each "%s" of template with the next argument; arguments left over are appended in
     * square brackets, e.g. ("a %s", 1, 2) gives "a 1 [2]". A null template is written as "null".
     */
    public static String lenientFormat(String template, Object... args) {
        template = String.valueOf(template);
        if (args == null) {
            args = new Object[] {"(Object[])null"};
        }
        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
