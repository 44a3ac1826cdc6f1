/*
 * Starts the stored intent with the permission management activity as its context, as a task that
 * can be posted and run later. Both switch branches do the same thing, so the mode does not change
 * the launch.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;

import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;

public final class ActivityLaunchRunnable implements Runnable {
    public final PermissionManagementActivity activity;
    public final Intent intent;
    public final int mode;

    public ActivityLaunchRunnable(PermissionManagementActivity permissionManagementActivity, Intent intent, int i) {
        this.mode = i;
        this.activity = permissionManagementActivity;
        this.intent = intent;
    }

    @Override
    public final void run() {
        // Mode 0 and any other value both reach a branch that starts the intent in the same way.
        switch (this.mode) {
            case 0:
                Context context = this.activity;
                Intent intent = this.intent;
                int i = PermissionManagementActivity.DEFAULT_FLAGS;
                context.startActivity(intent);
                return;
            default:
                Context context2 = this.activity;
                Intent intent2 = this.intent;
                int i2 = PermissionManagementActivity.DEFAULT_FLAGS;
                context2.startActivity(intent2);
                return;
        }
    }
}
