package BriveVo;

/** Joins two texts with a separator between them. */
public abstract class TextJoiner {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
