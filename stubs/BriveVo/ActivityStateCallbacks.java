// Stand-in for the Play services lifecycle delegate the deferred-lifecycle helper forwards to (not rebuilt: that copy of the helper is not served; only the member called).
package BriveVo;

import android.app.Activity;
import android.os.Bundle;

public interface ActivityStateCallbacks {
    /** Hands the delegate the activity with its saved and persistent state. */
    void restoreState(Activity activity, Bundle savedState, Bundle persistentState);
}
