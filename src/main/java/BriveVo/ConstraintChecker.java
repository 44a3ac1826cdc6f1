/*
 * Tests two values against two minimums under a bit mask: four 3-bit groups in flags, at bits 0,
 * 4, 8 and 12, cover valueX/minX, valueX/minY, valueY/minX and valueY/minY, and within a group 1
 * allows greater, 2 equal and 4 less.
 */
package BriveVo;

public final class ConstraintChecker {

    public int flags;
    public int valueX;
    public int valueY;
    public int minX;
    public int minY;

    public final boolean matches() {
        if ((flags & (
                1 | 2 | 4
        )) != 0) {
            // A group with no bits set is skipped. For example, flags 3 with valueX 5 and minX 5
            // gives 2, and 3 & 2 is nonzero, so this pair passes.
            if ((flags & (
                    valueX > minX ? 1 : valueX == minX ? 2 : 4)) == 0) {
                return false;
            }
        }

        if ((flags & (
                16
                        | 32
                        | 64
        )) != 0) {
            if ((flags & (
                    (valueX > minY ? 1 : valueX == minY ? 2 : 4) << 4
            )) == 0) {
                return false;
            }
        }

        if ((flags & (
                256
                        | 512
                        | 1024
        )) != 0) {
            if ((flags & (
                    (valueY > minX ? 1 : valueY == minX ? 2 : 4) << 8
            )) == 0) {
                return false;
            }
        }

        if ((flags & (
                4096
                        | 8192
                        | 16384
        )) != 0) {
            if ((flags & (
                    (valueY > minY ? 1 : valueY == minY ? 2 : 4) << 12
            )) == 0) {
                return false;
            }
        }

        return true;
    }
}
