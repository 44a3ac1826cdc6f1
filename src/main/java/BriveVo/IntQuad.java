/*
 * Immutable holder for four int values, exposed as public final fields that the constructor sets
 * once.
 */
package BriveVo;

public final class IntQuad {
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public IntQuad(int a, int b, int c, int d) {
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }
}
