/*
 * Holds a 20-slot ring of sample values and timestamps, plus running sum, head and count.
 */
package BriveVo;

/** 取樣環狀緩衝區的資料。 */
public final class SampleRing {
    public final float[] values = new float[20]; // 取樣的數值
    public final long[]  times  = new long[20];  // 取樣的時間戳記
    public float sum   = 0.0F;
    public int   head  = 0;
    public int   count = 0;
}
