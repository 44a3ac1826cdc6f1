/*
 * Walks a ByteSequence2 one byte at a time from index 0. The size is read once at construction and
 * each call advances position.
 */
package BriveVo;

public final class ByteIterator extends BaseIterator {

    public int position = 0;
    public final int size;
    public final ByteSequence2 source;

    public ByteIterator(ByteSequence2 source) {
        super(5);
        this.source = source;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int current = this.position;
        if (current < this.size) {
            this.position = current + 1;
            return this.source.byteAt(current);
        }
        // Past the end, the helper raises the no-such-element failure instead of returning a byte.
        IteratorUtils.throwNoSuchElement();
        return 0;
    }
}
