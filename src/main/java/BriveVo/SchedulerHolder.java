/*
 * Pairs a ValueKind with a Looper. MAIN, built once when the class loads, pairs ValueKind(8) with
 * the main thread's Looper.
 */
package BriveVo;

import android.os.Looper;

public final class SchedulerHolder {
    public static final SchedulerHolder MAIN;
    public final ValueKind valueKind;
    public final Looper looper;

    static {
        ValueKind valueKind = new ValueKind(8);
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new SchedulerHolder(valueKind, mainLooper);
    }

    public SchedulerHolder(ValueKind valueKind, Looper looper) {
        this.valueKind = valueKind;
        this.looper = looper;
    }
}
