// Stand-in for the Mobile Ads SDK internal provider of a context (not rebuilt: the SDK is not served; only the members called; no ad ever fills).
package BriveVo;

import android.content.Context;

public class ContextProvider {
    public final Context context;
    public final int kind;

    public ContextProvider(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
