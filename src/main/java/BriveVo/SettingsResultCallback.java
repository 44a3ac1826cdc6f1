/*
 * Handles an activity result for a SettingsFragment by ignoring its contents and, when the
 * fragment still has a context, posting action 6 of SettingsActionRunnable to the main thread,
 * which refreshes ad status and notifies Tracker listeners.
 */
package BriveVo;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int actionId;
    public final SettingsFragment host;

    public SettingsResultCallback(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.host = settingsFragment;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        SettingsFragment settingsFragment = this.host;
        Context context = settingsFragment.getContext();
        // A null context means the fragment is detached, so nothing is posted.
        if (context == null) {
            return;
        }
        Dispatcher2.runOnMain(new SettingsActionRunnable(settingsFragment, 6));
    }
}
