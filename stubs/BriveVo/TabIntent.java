// Stand-in for androidx.browser's CustomTabsIntent as the app's copy of CustomTabsIntent.Builder makes it (androidx.browser is in the build, but CustomTabsIntent's constructor is package-private to it; only what ReloadController's custom-tabs builder calls): the VIEW intent and its start options; launchUrl opens the url with them.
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
