/*
 * String helpers for searching, splitting, trimming and padding text, written as static methods
 * over CharSequence and String. Most searches go through indexOfString or indexOfAny. These take a
 * fast path through java.lang.String when the text is a String and matching is case-sensitive, and
 * otherwise scan position by position with per-character equality that can ignore case. The
 * getClass() calls act as null checks, throwing NullPointerException on a null argument.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringsKt extends StringRegions {
    /**
     * Cuts at each non-overlapping occurrence of str, resuming the search just past the previous
     * match; for example "a,,b," split on "," gives ["a", "", "b", ""]. With no match it returns a
     * one-element list holding the whole text.
     */
    public static final List split(CharSequence charSequence, String str) {
        int index = indexOfString(charSequence, str, 0, false);
        if (index != -1) {
            ArrayList result = new ArrayList(10);
            int i = 0;
            do {
                result.add(charSequence.subSequence(i, index).toString());
                i = str.length() + index;
                index = indexOfString(charSequence, str, i, false);
            } while (index != -1);
            result.add(charSequence.subSequence(i, charSequence.length()).toString());
            return result;
        }
        return kotlin.collections.CollectionsKt.listOf(charSequence.toString());
    }

    public static List splitByChars(String str, char[] cArr) {
        str.getClass();
        // A single delimiter char reuses the substring split; several chars go through the range
        // iterator instead.
        if (cArr.length == 1) {
            return split(str, String.valueOf(cArr[0]));
        }
        IndentedIterable ranges = new IndentedIterable(str, new DelimiterSearch(1, cArr));
        Iterable iterable = ranges;
        ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (true) {
            MatchRangeIterator iterator = (MatchRangeIterator) it;
            if (iterator.hasNext()) {
                kotlin.ranges.IntProgression range = (kotlin.ranges.IntProgression) iterator.next();
                range.getClass();
                // Each range from the iterator is inclusive, so last + 1 serves as subSequence's
                // exclusive end.
                result.add(str.subSequence(range.getFirst(), range.getLast() + 1).toString());
            } else {
                return result;
            }
        }
    }


    public static String substringAfter(String str, String str2, String str3) {
        // Mask 6 includes bit 2, so the search starts at 0. For example ("k=v=w", "=", "x") finds
        // index 1 and returns "v=w", while text without "=" returns "x".
        int index = indexOf2(str, str2, 0, 6);
        if (index == -1) {
            return str3;
        }
        return str.substring(str2.length() + index, str.length());
    }

    public static int indexOfChar(CharSequence charSequence, char c, int i, int i2) {
        // bit 2 of the mask means "start index not given"
        if ((i2 & 2) != 0) {
            i = 0;
        }
        charSequence.getClass();
        // Non-String text goes through the general scan with case-sensitive matching.
        if (!(charSequence instanceof String)) {
            return indexOfAny(charSequence, new char[]{c}, i, false);
        }
        return ((String) charSequence).indexOf(c, i);
    }

    public static int indexOf2(CharSequence charSequence, String str, int i, int i2) {
        if ((i2 & 2) != 0) {
            i = 0;
        }
        return indexOfString(charSequence, str, i, false);
    }

    public static final int indexOfString(CharSequence charSequence, String str, int i, boolean z) {
        charSequence.getClass();
        str.getClass();
        // A case-sensitive search in a String defers to String.indexOf, which handles the start
        // position itself.
        if (!z && (charSequence instanceof String)) {
            return ((String) charSequence).indexOf(str, i);
        }
        if (i < 0) {
            i = 0;
        }
        int length = charSequence.length();
        // The range runs from the clamped start to length inclusive, because the min in the end
        // bound always yields length. A start past length makes first greater than last, so
        // neither loop runs and -1 is returned.
        kotlin.ranges.IntProgression range = kotlin.ranges.IntProgression.Companion.fromClosedRange(i, length > charSequence.length() ? charSequence.length() : length, 1);

        int step = range.getStep();
        int last = range.getLast();
        int first = range.getFirst();
        if (charSequence instanceof String) {
            if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
                while (true) {
                    if (StringRegions.stringRegionMatches(str, (String) charSequence, 0, first, str.length(), z)) {
                        return first;
                    }
                    if (first == last) {
                        break;
                    }
                    first += step;
                }
            }
        } else if ((step > 0 && first <= last) || (step < 0 && last <= first)) {
            while (true) {
                // regionMatches returns false where the needle would run past the end instead of
                // throwing, and an empty needle matches at the first position tried.
                if (regionMatches(str, 0, charSequence, first, str.length(), z)) {
                    return first;
                }
                if (first == last) {
                    break;
                }
                first += step;
            }
        }
        return -1;
    }

    public static final int indexOfAny(CharSequence charSequence, char[] cArr, int i, boolean z) {
        charSequence.getClass();
        // Only a case-sensitive single-char search in a String uses String.indexOf; every other
        // case scans.
        if (z || cArr.length != 1 || !(charSequence instanceof String)) {
            if (i < 0) {
                i = 0;
            }
            int lastIndex = charSequence.length() - 1;
            if (i <= lastIndex) {
                while (true) {
                    char charAt = charSequence.charAt(i);
                    // Each position is tested against every char in cArr, so the lowest position
                    // holding any of them wins. An empty cArr never matches and yields -1.
                    for (char charsEqualOptionalCase : cArr) {
                        if (kotlin.text.CharsKt.equals(charsEqualOptionalCase, charAt, z)) {
                            return i;
                        }
                    }
                    if (i == lastIndex) {
                        return -1;
                    }
                    i++;
                }
            }
            return -1;
        }
        char ch = kotlin.collections.ArraysKt.single(cArr);
        return ((String) charSequence).indexOf(ch, i);
    }

    public static List toCharList(CharSequence charSequence) {
        // Returns an empty list, a one-element list or an ArrayList of boxed chars, depending on
        // length.
        kotlin.collections.CharIterator iterator = kotlin.text.StringsKt.iterator(charSequence);
        if (!iterator.hasNext()) {
            return kotlin.collections.EmptyList.INSTANCE;
        }
        Object next = iterator.next();
        if (!iterator.hasNext()) {
            return kotlin.collections.CollectionsKt.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        return arrayList;
    }

    public static final boolean regionMatches(CharSequence charSequence, int i, CharSequence charSequence2, int i2, int i3, boolean z) {
        charSequence.getClass();
        charSequence2.getClass();
        // Out-of-range offsets return false instead of throwing; for example "abc" from offset 2
        // for length 2 fails because 2 > 3 - 2.
        if (i2 < 0 || i < 0 || i > charSequence.length() - i3 || i2 > charSequence2.length() - i3) {
            return false;
        }
        int i4 = 0;
        while (i4 < i3) {
            if (!kotlin.text.CharsKt.equals(charSequence.charAt(i + i4), charSequence2.charAt(i2 + i4), z)) {
                return false;
            }
            i4++;
        }
        return true;
    }

    public static String padStart(int i, String str) {
        CharSequence charSequence;
        str.getClass();
        // Left-pads with '0' up to length i, so padStart(5, "42") gives "00042". A string already
        // at least i long comes back with its content unchanged.
        if (i >= 0) {
            if (i <= str.length()) {
                charSequence = str.subSequence(0, str.length());
            } else {
                StringBuilder builder = new StringBuilder(i);
                int length = i - str.length();
                if (1 <= length) {
                    int i2 = 1;
                    while (true) {
                        builder.append('0');
                        if (i2 == length) {
                            break;
                        }
                        i2++;
                    }
                }
                builder.append((CharSequence) str);
                charSequence = builder;
            }
            return charSequence.toString();
        }
        // A negative length is passed to failIllegalArgument with a message built from i, and null
        // is returned after that call.
        MultiTypeHandler.failIllegalArgument(StringUtils.joinWithNumber(i, "Desired length ", " is less than zero."));
        return null;
    }

    public static boolean isBlank(CharSequence charSequence) {
        charSequence.getClass();
        // Any non-whitespace char makes the result false, so an empty sequence counts as blank.
        for (int i = 0; i < charSequence.length(); i++) {
            if (!kotlin.text.CharsKt.isWhitespace(charSequence.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static String removePrefix(String str, String str2) {
        if (StringRegions.startsWith(str, str2, false)) {
            return str.substring(str2.length());
        }
        return str;
    }

    public static String take(int i, String str) {
        str.getClass();
        // Counts beyond the length are clamped, so take(10, "abc") gives "abc".
        if (i >= 0) {
            int length = str.length();
            if (i > length) {
                i = length;
            }
            return str.substring(0, i);
        }
        MultiTypeHandler.failWithValue(StringUtils.joinWithNumber(i, "Requested character count ", " is less than zero."));
        return null;
    }

    public static boolean containsChar(CharSequence charSequence, char c) {
        charSequence.getClass();
        // Mask 2 starts the search at index 0.
        return indexOfChar(charSequence, c, 0, 2) >= 0;
    }

    public static int lastIndexOfChar(CharSequence charSequence, char c, int i, int i2) {
        // Bit 2 of the mask sets the start to the last index, so the backward search covers the
        // whole text.
        if ((i2 & 2) != 0) {
            i = charSequence.length() - 1;
        }
        if (!(charSequence instanceof String)) {
            char[] cArr = {c};
            if (!(charSequence instanceof String)) {
                int i3 = i;
                int lastIndex = charSequence.length() - 1;
                // A start beyond the end is clamped to the last index, and a negative start skips
                // the loop and returns -1.
                if (i3 > lastIndex) {
                    i3 = lastIndex;
                }
                while (-1 < i3) {
                    if (kotlin.text.CharsKt.equals(cArr[0], charSequence.charAt(i3), false)) {
                        return i3;
                    }
                    i3--;
                }
                return -1;
            }
            char ch = kotlin.collections.ArraysKt.single(cArr);
            return ((String) charSequence).lastIndexOf(ch, i);
        }
        return ((String) charSequence).lastIndexOf(c, i);
    }

    public static boolean contains(CharSequence charSequence, String str) {
        charSequence.getClass();
        // Mask 2 starts the search at index 0, and a match at any position counts.
        return indexOf2(charSequence, str, 0, 2) >= 0;
    }

    public static CharSequence trim(String str) {
        str.getClass();
        int length = str.length() - 1;
        int i = 0;
        int i2 = 0;
        // i2 is the phase: 0 advances i past leading whitespace, and 1 moves length back past
        // trailing whitespace until a non-whitespace char stops it. For "  ab " this ends with i =
        // 2 and length = 3, giving "ab". An all-whitespace string ends with i past length and
        // yields an empty sequence.
        while (i <= length) {
            boolean isSpaceOrWhitespace = kotlin.text.CharsKt.isWhitespace(str.charAt(i2 == 0 ? i : length));
            if (i2 == 0) {
                if (isSpaceOrWhitespace) {
                    i++;
                } else {
                    i2 = 1;
                }
            } else if (!isSpaceOrWhitespace) {
                break;
            } else {
                length--;
            }
        }
        return str.subSequence(i, length + 1);
    }
}
