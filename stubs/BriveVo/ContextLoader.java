// Stand-in for the Mobile Ads SDK internal loader bound to the app context (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.content.Context;

public final class ContextLoader {
    public final Context context;

    public ContextLoader(Context context) {
        this.context = context;
    }
}
