// Stand-in for the Mobile Ads SDK internal source of a view's query signals (not rebuilt: the SDK is not served; only the member called; no ad ever fills, so no signal is collected).
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class ViewSignalSource {
    /** The view's signals; the stand-in collects none, so the string is empty. */
    public String zzj(Context context, View view, Activity activity) {
        return "";
    }
}
