/*
 * Ten int slots with a bitmask recording which have been written.
 */
package BriveVo;

public final class IntSlots {
    public int mask;
    public final int[] values = new int[10];

    public final void put(int i, int i2) {
        // Indices outside 0 to 9 are ignored silently.
        if (i >= 0) {
            int[] iArr = this.values;
            if (i < iArr.length) {
                this.mask |= 1 << i;
                iArr[i] = i2;
            }
        }
    }

    public final int getOrDefault() {
        // 128 is bit 7, so slot 7's value is returned once put(7, x) has run; otherwise the result
        // is 65535.
        if ((this.mask & 128) != 0) {
            return this.values[7];
        }
        return 65535;
    }
}
