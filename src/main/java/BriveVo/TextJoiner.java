package BriveVo;

/** Joins two texts with a separator between them. */
public abstract class TextJoiner {
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }

    /** An announcement level's colour index: 0 urgent, 1 important, 2 normal (unknown levels too). */
    public static int levelIndex(int level) {
        return level == 0 || level == 1 ? level : 2;
    }

    /** An announcement level's label, as on its chip. */
    public static String levelLabel(int level) {
        switch (levelIndex(level)) {
            case 0: return "緊急";
            case 1: return "重要";
            default: return "一般";
        }
    }
}
