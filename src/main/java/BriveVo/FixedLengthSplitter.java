/*
 * Cuts text into back-to-back 4000-character pieces; findNext returns -1 once a further 4000 would
 * reach the end, so 8000 characters give two pieces.
 */
package BriveVo;

public final class FixedLengthSplitter extends SplitIteratorBase {
    @Override
    public final int nextStart(int i) {
        return i;
    }

    @Override
    public final int findNext(int i) {
        int i2 = i + 4000;
        if (i2 < this.sequence.length()) {
            return i2;
        }
        return -1;
    }

    public FixedLengthSplitter(TextSplitter splitter, CharSequence charSequence) {
        super(splitter, charSequence);
    }
}
