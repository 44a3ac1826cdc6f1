/*
 * A fixed-length view over a range of a ListBase. It keeps the backing list, a start offset and a
 * length, and maps each index onto the backing list by adding the offset. Nothing is copied, so
 * reads always go to the backing list.
 */
package BriveVo;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ListBase implements RandomAccess {
    public final int offset;
    public final ListBase backing;
    public final int size;

    public SubList(ListBase backing, int fromIndex, int toIndex) {
        super(0);
        this.backing = backing;
        this.offset = fromIndex;
        FutureHelper.checkFromToIndex(fromIndex, toIndex, backing.getSize());
        // The length is fixed here, so later size changes in the backing list are not reflected.
        this.size = toIndex - fromIndex;
    }

    @Override // java.util.List
    public final Object get(int index) {
        int size = this.size;
        // Only indexes 0 to size-1 are accepted, checked against the view's own length rather than
        // the backing list's.
        if (index >= 0 && index < size) {
            return this.backing.get(this.offset + index);
        } else {
            ScreenCaptureHelper.throwIndexOutOfBounds(StringUtils.join("index: ", index, size, ", size: "));
            return null;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        FutureHelper.checkFromToIndex(fromIndex, toIndex, this.size);
        // Nested views add their offsets onto the same backing list. For example, offset 2 with
        // subList(1, 3) gives a view of backing indexes 3 to 4.
        int i = this.offset;
        return new SubList(this.backing, fromIndex + i, toIndex + i);
    }
}
