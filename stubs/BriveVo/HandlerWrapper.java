// Stand-in for the Mobile Ads SDK internal handler wrapper of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

import android.os.Handler;

public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public boolean post(Runnable runnable) {
        return this.handler.post(runnable);
    }
}
