/*
 * Reads a character sequence backward one code point at a time and reports each code point's
 * Unicode directionality, serving chars below 1792 from a table filled once at class load.
 */
package BriveVo;

public final class BackwardBidiIterator {
    public static final byte[] directionalityTable = new byte[1792];
    public final int length;
    public final CharSequence text;
    /**
     * Starts at 0, so a caller must set it between 1 and length before stepping back, or charAt
     * throws.
     */
    public int position;
    public char currentChar;

    static {
        for (int index = 0; index < 1792; index++) {
            directionalityTable[index] = Character.getDirectionality(index);
        }
    }

    public BackwardBidiIterator(final CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    // Steps back over the code point before the current position and returns its directionality.
    public final byte previousDirectionality() {
        currentChar = text.charAt(this.position - 1);

        // A valid surrogate pair moves back two chars; an unpaired low surrogate moves back one.
        if (Character.isLowSurrogate(currentChar)) {
            int codePoint = Character.codePointBefore(this.text, this.position);
            this.position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        } else {
            --this.position;
            if (currentChar < 1792) {
                return BackwardBidiIterator.directionalityTable[currentChar];
            }
            return Character.getDirectionality(currentChar);
        }
    }
}
