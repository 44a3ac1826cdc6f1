package BriveVo;

/**
 * Window [start, end) over the array of an ArrayBackedList; MultiIterator (kind 4) walks it.
 */
public final class ArraySubList {
    public final ArrayBackedList parent;
    public final int start;
    public final int end;

    public ArraySubList(ArrayBackedList parent, int start, int end) {
        this.parent = parent;
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
