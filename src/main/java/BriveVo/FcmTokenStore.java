package BriveVo;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stores the FCM device token locally and fetches tokens.
 */
public final class FcmTokenStore {

    public static FcmTokenStore instance;
    public final Context context;

    /**
     * keepContext is ignored, and the context is stored exactly as given. The other constructor
     * stores the application context.
     */
    public FcmTokenStore(Context context, boolean keepContext) {
        this.context = context;
    }

    public FcmTokenStore(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context creates the instance. Later contexts are ignored.
     */
    public static synchronized FcmTokenStore getInstance(Context context) {
        if (instance == null) {
            instance = new FcmTokenStore(context);
        }
        return instance;
    }

    public void saveToken(String fcmToken) {
        // Null or empty tokens are dropped, leaving the stored token unchanged.
        if (fcmToken == null || fcmToken.isEmpty()) {
            return;
        }

        // Read the token saved before.
        String oldToken = SettingsStore.getInstanceIfInitialized("local_app_setting").getString("FIREBASE_DEVICE_TOKEN", null);
        // Save the new token.
        SettingsStore.getInstanceIfInitialized("local_app_setting").putString("FIREBASE_DEVICE_TOKEN", fcmToken);

        // If the token is new (or different from the old one), update the registration timestamp.
        if (!fcmToken.equals(oldToken)) {
            long currentTimeMillis = System.currentTimeMillis();
            LocalSettings.getInstance(context);
            LocalSettings.setLong("fcm_token_registration_time", currentTimeMillis);
        }

        // Registration runs only when requests are pending, none is in flight for this context,
        // and a callback exists. Its failures are swallowed.
        if (!PushRegistration.pendingRequests().isEmpty() && !PushRegistration.hasInFlightFor(context) && PushRegistration.registrationCallback != null) {
            try {
                PushRegistration.performRegistration(context, null);
            } catch (Exception | Error e) {
                // Safely ignore any exceptions that might occur.
            }
        }
    }

    /**
     * Never throws. A missing client or any exception becomes a failed result.
     */
    public Task<String> getToken(boolean forceRefresh) {
        try {
            FirebaseMessaging fcmClient = FirebaseMessaging.getInstance();
            // A forced refresh drops the current token first, so a new one is issued.
            return forceRefresh
                    ? fcmClient.deleteToken().continueWithTask(t -> fcmClient.getToken())
                    : fcmClient.getToken();
        } catch (Exception exception) {
            return Tasks.forException(exception);
        }
    }
}
