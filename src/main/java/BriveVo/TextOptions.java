/*
 * Holds three integer options plus shared constants: four keyword sets built with
 * ClassKeys.fromArray, each given its element count, and a pattern that matches runs of
 * whitespace. The constructor sets the instance fields once.
 */
package BriveVo;

import java.util.regex.Pattern;

public final class TextOptions {
    public static final ClassKeys AUTO_OR_NONE = ClassKeys.fromArray(new Object[]{"auto", "none"}, 2);
    public static final ClassKeys FILL_STYLES = ClassKeys.fromArray(new Object[]{"filled", "open"}, 2);
    public static final ClassKeys MARK_SHAPES = ClassKeys.fromArray(new Object[]{"dot", "sesame", "circle"}, 3);
    public static final ClassKeys POSITIONS = ClassKeys.fromArray(new Object[]{"after", "before", "outside"}, 3);
    public static final Pattern WHITESPACE = Pattern.compile("\\s+");
    public final int first;
    public final int second;
    public final int third;

    public TextOptions(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
