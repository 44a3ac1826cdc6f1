/*
 * Handles the result of one runtime permission request: mode 0 for POST_NOTIFICATIONS, any other
 * mode for location. Each path may log the toggle through Analytics, shows a Toast chosen by grant
 * state and rationale, and always ends with host.refreshPermissionList so the screen reflects the
 * new state.
 */
package BriveVo;

import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.drameto.TaiwanWeatherInformation.permission.PermissionManagementActivity;

/**
 * 權限管理頁中通知／位置權限請求結果的處理。
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean>
{
    /// 0：通知權限；其他：位置權限。
    public final int requestCode;

    /// 來源 [PermissionManagementActivity]。
    public final PermissionManagementActivity activity;

    /**
     * 建構式。
     * @param activity 來源 [PermissionManagementActivity]。
     * @param requestCode 0：通知權限；其他：位置權限。
     */
    public PermissionResultHandler(final PermissionManagementActivity activity, final int requestCode)
    {
        this.requestCode = requestCode;
        this.activity = activity;
    }

    /**
     * 授與、否決後的處理。
     * @param isGranted 是否已授與。
     */
    @Override
    public final void onActivityResult(final Boolean isGranted)
    {
        int mode = this.requestCode;
        PermissionManagementActivity host = this.activity;
        boolean granted =isGranted.booleanValue();
        switch(mode) {
            case 0: {
                int defaultFlags = PermissionManagementActivity.DEFAULT_FLAGS;
                // The toggle is logged only when ViewModelSupport.isFeatureEnabled approves for
                // this permission, the host's rationale flag and the result.
                if(ViewModelSupport.isFeatureEnabled(host,"android.permission.POST_NOTIFICATIONS", host.notificationRationaleShown, granted)) {
                    Analytics.logButtonPressToggle("perm_post_notifications", "permissions", granted);
                }

                if(granted) {
                    Toast.makeText(host, "\u901a\u77e5\u5df2\u958b\u555f", 0).show();
                }
                else if(Build.VERSION.SDK_INT >= 33) {
                    // A short toast when the system would still show a rationale, otherwise a long
                    // toast (duration 1).
                    if(host.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
                        Toast.makeText(host, "\u901a\u77e5\u6b0a\u9650\u88ab\u62d2\u7d55\uff0c\u5c07\u7121\u6cd5\u63a5\u6536\u5730\u9707\u901f\u5831\u7b49\u91cd\u8981\u901a\u77e5", 0).show();
                    }
                    else {
                        Toast.makeText(host, "\u8acb\u5230\u7cfb\u7d71\u8a2d\u5b9a\u4e2d\u624b\u52d5\u958b\u555f\u901a\u77e5\u6b0a\u9650", 1).show();
                    }
                }

                // if 結束
                host.refreshPermissionList();
                return;
            }
        }    // switch 結束

        int defaultFlags = PermissionManagementActivity.DEFAULT_FLAGS;
        boolean requestGranted = granted ? true : false;
        boolean locationGranted = false;
        // Coarse location counts: a denied fine request while ACCESS_COARSE_LOCATION is already
        // held (checkSelfPermission 0, PERMISSION_GRANTED) still logs true.
        if(requestGranted || ContextCompat.checkSelfPermission(host, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            locationGranted = true;
        }

        if(ViewModelSupport.isFeatureEnabled(host,"android.permission.ACCESS_FINE_LOCATION", host.locationRationaleShown, locationGranted)) {
            Analytics.logButtonPressToggle("perm_location", "permissions", locationGranted);
        }

        // Dispatched on every location result, granted or not.
        Dispatcher2.dispatch(new ActionRunnable2(19, TownPreferences.getInstance(host)));
        if(!isGranted.booleanValue()) {
            // A denial with no rationale available gets a long toast; a denial where the rationale
            // can still be shown gets none.
            if(!host.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION")) {
                Toast.makeText(host, "\u8acb\u5230\u7cfb\u7d71\u8a2d\u5b9a\u4e2d\u624b\u52d5\u958b\u555f\u4f4d\u7f6e\u6b0a\u9650", 1).show();
                host.refreshPermissionList();
                return;
            }
        }
        else {
            Toast.makeText(host, "\u4f4d\u7f6e\u6b0a\u9650\u5df2\u958b\u555f", 0).show();
        }
        host.refreshPermissionList();

    }
}
