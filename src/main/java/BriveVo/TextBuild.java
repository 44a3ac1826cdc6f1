package BriveVo;

/**
 * Joins message parts in order; a null part is written as "null".
 */
public final class TextBuild {
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
