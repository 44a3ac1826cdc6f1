/*
 * Click handler that unblocks every news source at once. It records the action, deletes the stored
 * blocked map under the preference store's lock, then rebuilds the blocked-media list in the
 * dialog's container.
 */
package BriveVo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class UnblockAllClickListener implements View.OnClickListener {
    public final PreferenceStore prefs;
    public final Context context;
    public final LinearLayout container;
    public final androidx.appcompat.app.AlertDialog holder;

    public UnblockAllClickListener(androidx.appcompat.app.AlertDialog alertDialog2, PreferenceStore preferenceStore, Context context, LinearLayout linearLayout) {
        this.prefs = preferenceStore;
        this.context = context;
        this.container = linearLayout;
        this.holder = alertDialog2;
    }

    @Override
    public final void onClick(View view) {
        PreferenceStore preferenceStore = this.prefs;
        Context context = this.context;
        LinearLayout linearLayout = this.container;
        androidx.appcompat.app.AlertDialog alertDialog2 = this.holder;
        CacheInitializer.saveNewsSource("news_unblock_all", null);
        // Removal and the version bump happen together under the store's monitor, and only when
        // the map is non-empty. Pressing the button with nothing blocked leaves the version
        // unchanged.
        synchronized (preferenceStore) {
            if (!preferenceStore.loadBlockedMap().isEmpty()) {
                ((SettingsStore) preferenceStore.delegate).remove2("blocked_json");
                preferenceStore.bumpVersion();
            }
        }
        // Runs even when nothing was removed.
        CacheInitializer.populateBlockedMedia(alertDialog2, preferenceStore, context, linearLayout);
    }
}
