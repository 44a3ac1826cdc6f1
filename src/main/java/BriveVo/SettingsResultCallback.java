package BriveVo;

import android.content.Context;

import androidx.activity.result.ActivityResult;

public final class SettingsResultCallback implements ResultCallback2 {
    public final int actionId;
    public final SettingsFragment host;

    public SettingsResultCallback(SettingsFragment settingsFragment, int i) {
        this.actionId = i;
        this.host = settingsFragment;
    }

    @Override
    public void onResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        SettingsFragment settingsFragment = this.host;
        Context context = settingsFragment.getHostContext();
        if (context == null) {
            return;
        }
        PreferenceStore.post(context, new SettingsActionRunnable(settingsFragment, 6));
    }
}
