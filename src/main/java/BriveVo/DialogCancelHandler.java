package BriveVo;

import android.content.DialogInterface;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Cancel listener of a dialog, chosen by kind. Kind 0: the Google Play services error dialog of
 * the main screen's startup checks (target MainActivity); a cancel is reported, nothing else.
 * Kind 3: the notification primer of the main screen (target its ActivityRef); like "later", a
 * cancel keeps the primer from coming back while the activity lives.
 */
public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (kind == 0) {
            // Logging errors are swallowed so a dialog cancel never throws.
            try {
                Analytics.logButtonPress("google_play_service_cancel", ((MainActivity) target).getCurrentScreenName());
            } catch (Exception | Error e) {
            }
        } else if (kind == 3) {
            ((ActivityRef) target).hasTintMode = true;
        }
    }
}
