/*
 * Handles the result of a push device registration call. Both paths first clear
 * PushRegistration.inProgress, then report to the caller's ActionRunner and flush any pending
 * waiters with the same outcome. On success it saves the token, time, blocked flag and an empty
 * last error in LocalSettings, then schedules the post-registration upgrade migration on the
 * primary executor.
 */
package BriveVo;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device.DeviceRegisterResponse;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PushRegisterCallback implements ApiCallback {

    public final Context context;
    public final ActionRunner state;
    public final String token;
    public PushRegisterCallback(Context context,ActionRunner state, String token) {
        this.context = context;
        this.state = state;
        this.token = token;
    }

    @Override
    public final void onError(
        String message) {

        Context context = this.context;
        PushRegistration.inProgress.set(false);
        PushRegistration.markFailure(context, message);
        PushRegistration.notifyCallback(state, false, false, message);
        PushRegistration.flushPending(message, false, false);
    }

    @Override
    public final void onSuccess(
        Object result) {

        ActionRunner state = this.state;
        DeviceRegisterResponse response =
            (DeviceRegisterResponse) result;

        Context context = this.context;
        PushRegistration.inProgress.set(false);

        // A null response or one with ok unset counts as failure. The server's error string is
        // reported, or "empty_response" when there is no response at all.
        if (response == null || !response.ok) {
            String br;
            if (response != null) {
                br = response.error;
            }
            else {
                br = "empty_response";
            }


            PushRegistration.markFailure(context, br);
            PushRegistration.notifyCallback(state, false, false,
                br);

            PushRegistration.flushPending(br, false, false);
            return ;
        }

        boolean blocked = response.isBlocked();
        LocalSettings settings =
            LocalSettings.getInstance(context);

        String token = this.token;

        settings.getClass();
        // The stored token is the one this callback was created with, not one taken from the
        // response.
        LocalSettings.setString("push_reg_token", token);
        LocalSettings.setLong("push_reg_at", System.currentTimeMillis());
        // An empty string clears any earlier error recorded by markFailure.
        LocalSettings.setString("push_reg_last_error", "");
        LocalSettings.setBool("push_reg_blocked", blocked);
        response.isBlocked();
        PushRegistration.notifyCallback(state, true, response.isBlocked(), null);
        PushRegistration.flushPending(null, true, response.isBlocked());
        AtomicBoolean registering = UpgradeMigration.running;
        // The application context is captured, so the queued migration does not hold the context
        // this callback was given.
        Context ctx = context.getApplicationContext();

        AppUtil.runOnPrimaryExecutor(() -> UpgradeMigration.migrateAfterRegistration(ctx),
            "UpgradeMigration.onPushRegistered");
    }
}
