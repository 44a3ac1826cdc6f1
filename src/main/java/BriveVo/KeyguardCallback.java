package BriveVo;

import android.app.KeyguardManager;
import android.content.Intent;

/**
 * After the user unlocks the screen for the EEW screenshot viewer, opens the pending intent. A
 * cancelled or failed unlock opens nothing.
 */
public final class KeyguardCallback extends KeyguardManager.KeyguardDismissCallback {
    public final EewScreenshotViewer viewer;
    public final Intent intent;

    public KeyguardCallback(EewScreenshotViewer viewer, Intent intent) {
        this.viewer = viewer;
        this.intent = intent;
    }

    @Override
    public final void onDismissSucceeded() {
        viewer.launchIntent(intent);
    }
}
