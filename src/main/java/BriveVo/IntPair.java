/*
 * Immutable pair of two ints, both fixed by the constructor.
 */
package BriveVo;

public final class IntPair {
    public final int first, second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
