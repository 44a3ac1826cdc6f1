// Stand-in for the Mobile Ads SDK internal value of one collected signal (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import android.os.Bundle;

/** One signal's value: its JSON, its extras and its error text ("" when none). */
public final class EmptySignal {
    public final String json;
    public final Bundle extras;
    public final String error;

    public EmptySignal(String json, Bundle extras, String error) {
        this.json = json;
        this.extras = extras;
        this.error = error;
    }
}
