// Stand-in for androidx.browser's CustomTabsIntent (not rebuilt: androidx.browser is not served; only what ReloadController's custom-tabs builder calls): the VIEW intent and its start options; launchUrl opens the url with them.
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class TabIntent {
    public final Intent intent;
    public final Bundle startOptions;
    public final boolean flag;
    public final int kind;

    public TabIntent(Intent intent, Bundle startOptions, boolean flag, int kind) {
        this.intent = intent;
        this.startOptions = startOptions;
        this.flag = flag;
        this.kind = kind;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent, startOptions);
    }
}
