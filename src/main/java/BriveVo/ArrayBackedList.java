package BriveVo;

/**
 * The array that an ArraySubList reads its elements from.
 */
public final class ArrayBackedList {
    public final Object[] elements;

    public ArrayBackedList(Object[] elements) {
        this.elements = elements;
    }
}
