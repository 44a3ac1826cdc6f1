package BriveVo;

/**
 * Holds N lunar months. julianDays[i] and julianDays[i + 1] bound month i, hence length N+1.
 */
public final class LunarYearData {
    /**
     * Length N+1.
     * 长度N+1。
     */
    public final long[] julianDays;
    /**
     * 纯数字的阴历月份。
     */
    public final int[] monthNumbers;
    /**
     * Length N; whether this month is a leap month.
     * 长度N；这一个月是否是阴历闰月。
     */
    public final boolean[] leapFlags;
    /**
     * 长度N；每一个月对应的阳历年。
     */
    public final int[] dayStarts;
    public final int monthCount;

    /**
     * n is the month count. A negative n throws NegativeArraySizeException.
     */
    public LunarYearData(int n) {
        this.monthCount = n;
        julianDays = new long[n + 1];
        monthNumbers = new int[n];
        leapFlags = new boolean[n];
        dayStarts = new int[n];
    }

}
