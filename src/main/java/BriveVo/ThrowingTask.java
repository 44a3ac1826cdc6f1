package BriveVo;

import com.google.android.gms.internal.ads.zzfmd;

/**
 * 可拋出 zzfmd 的執行單元。
 */
public interface ThrowingTask {
    /**
     * run may fail with zzfmd, which callers must handle or rethrow.
     */
    void run() throws zzfmd;
}
