package BriveVo;

import android.os.Bundle;

/**
 * Reports how one prewarm of the HSDP service ended (PrewarmCallback): the callback's tag, the
 * outcome ("0" an error, "1" completed), the service's bundle and when the prewarm started.
 */
public interface PrewarmReporter {
    void report(String tag, String outcome, Bundle bundle, long startTimeMillis);
}
