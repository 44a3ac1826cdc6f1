// Stand-in for the Firebase Analytics connector interface (not rebuilt: the connector library is not served; only the members its one implementation, AnalyticsEventLogger, provides).
package BriveVo;

import android.os.Bundle;

public interface AnalyticsHook {
    ListenerHandle registerListener(String origin, LoadOptions loadOptions);

    void logEvent(String origin, String name, Bundle bundle);
}
