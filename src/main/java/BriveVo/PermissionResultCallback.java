package BriveVo;

import androidx.activity.result.ActivityResultCallback;

import com.drameto.TaiwanWeatherInformation.AppActivity;

/**
 * The answer to the older main screen's notification permission request: granted, the snackbar
 * that asked for it goes away; refused, it stays, so it can be asked again.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final AppActivity activity;

    public PermissionResultCallback(int kind, AppActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (granted != null && granted && activity.snackbarQueue != null) activity.snackbarQueue.dismissCurrent();
    }
}
