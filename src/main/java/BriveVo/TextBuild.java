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

    // Writes prefix then index into the given builder, e.g. "Out of bounds index: 3".
    public static String appendIndex(int index, String prefix, StringBuilder sb) {
        sb.append(prefix);
        sb.append(index);
        return sb.toString();
    }
}
