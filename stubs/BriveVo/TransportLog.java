// Stand-in for the datatransport CCT backend internal datatransport Logging (its error overloads differ): logs a failed upload under the runtime's tag prefix.
package BriveVo;

import android.util.Log;

public final class TransportLog {
    public static void error(String tag) {
        Log.e("TRuntime." + tag, "Couldn't send the request");
    }
}
