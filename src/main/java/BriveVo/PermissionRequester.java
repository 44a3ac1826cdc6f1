package BriveVo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks the user for a permission from an activity (EewHistoryRepository kind 4); callback hears
 * the answer.
 */
public final class PermissionRequester {
    public final AppCompatActivity activity;
    public PermissionCallback callback;

    public PermissionRequester(AppCompatActivity activity) {
        this.activity = activity;
    }
}
