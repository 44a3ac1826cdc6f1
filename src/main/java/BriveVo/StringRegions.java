package BriveVo;

/**
 * The region tests the string search helpers of StringsKt build on: whether a piece of one string
 * equals a piece of another, optionally ignoring case.
 */
public abstract class StringRegions {
    /**
     * Whether length chars of needle from needleOffset equal those of text from textOffset. A
     * region running past either end never matches.
     */
    public static boolean stringRegionMatches(String needle, String text, int needleOffset, int textOffset, int length, boolean ignoreCase) {
        return kotlin.text.StringsKt.regionMatches(needle, needleOffset, text, textOffset, length, ignoreCase);
    }

    public static boolean startsWith(String str, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(str, prefix, ignoreCase);
    }
}
