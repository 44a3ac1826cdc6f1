package BriveVo;

/**
 * Per-day overrides of the hour luck flags (黃道/黑道 hours): {day ganzhi index 0-59, hour branch
 * index 0-11, flag 1 lucky / 0 unlucky}. The table is the project's own (moved here from the piece
 * AdRequestParams.2); LunarDate.getMonthFlags applies it after the day-branch rule.
 */
public final class HourOverrides {
    public static final int[][] rules;

    static {
        // Ten rows of three ints. Rows not given a third value keep the default 0.
        int[] numArr = new int[3];
        numArr[0] = 10;
        numArr[1] = 7;
        numArr[2] = 1;
        int[] numArr2 = new int[3];
        numArr2[0] = 11;
        numArr2[1] = 7;
        int[] numArr3 = new int[3];
        numArr3[0] = 16;
        numArr3[1] = 8;
        int[] numArr4 = new int[3];
        numArr4[0] = 17;
        numArr4[1] = 11;
        int[] numArr5 = new int[3];
        numArr5[0] = 25;
        numArr5[1] = 11;
        int[] numArr6 = new int[3];
        numArr6[0] = 39;
        numArr6[1] = 7;
        int[] numArr7 = new int[3];
        numArr7[0] = 41;
        numArr7[1] = 7;
        int[] numArr8 = new int[3];
        numArr8[0] = 42;
        numArr8[1] = 9;
        int[] numArr9 = new int[3];
        numArr9[0] = 47;
        numArr9[1] = 7;
        int[] numArr10 = new int[3];
        numArr10[0] = 56;
        numArr10[1] = 6;
        numArr10[2] = 1;
        rules = new int[][]{numArr, numArr2, numArr3, numArr4, numArr5, numArr6, numArr7, numArr8, numArr9, numArr10};
    }
}
