/*
 * Posts stored legacy identifiers to the device/legacy-ids endpoint when a saved schedule says a
 * send is due, and keeps the retry state in LocalSettings. sendIfDue loads the state, checks
 * status, time and permission, builds a payload from the stored identifiers and posts it.
 * FeatureFlags.updateResponseState then derives the next state from the response code, and that
 * state is saved. loadState and saveState map the state object to six keys, with the status stored
 * under its name.
 */
package BriveVo;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LegacyIdsReporter {
    /**
     * Guards sendIfDue: compareAndSet lets a single caller in, and the finally block clears the
     * flag even when the body throws, so a later call can try again.
     */
    public static final AtomicBoolean sendInProgress = new AtomicBoolean(false);

    public static void sendIfDue(Context applicationContext) {
        if (sendInProgress.compareAndSet(false, true)) {
            try {
                LocalSettings localSettings = LocalSettings.getInstance(applicationContext);
                LegacyIdsState state = loadState(localSettings);
                long currentTimeMillis = System.currentTimeMillis();
                // A send happens only in status 2, once nextAt has passed, and when
                // isSendAllowed agrees.
                if (state.status == 2 && currentTimeMillis >= state.nextAt && PushRegistration.isSendAllowed(applicationContext)) {
                    TownPreferences snapshot = new TownPreferences(LocalSettings.getString("LEGACY_ID_SNS_ENDPOINT", null), LocalSettings.getString("LEGACY_ID_FCM_TOKEN", null), LocalSettings.getString("LEGACY_ID_KNY_UUID", null));
                    // With no stored identifier there is nothing to send, so the status drops back
                    // to 1 and is saved without a request.
                    if ((snapshot.primary == null && snapshot.secondary == null && snapshot.tertiary == null) ? false : true) {
                        String installId = LocalSettings.getOrCreateInstallId();
                        String secondaryId = LocalSettings.getOrCreateInstallId();
                        if (secondaryId == null) {
                            secondaryId = "";
                        }
                        String payload = FeatureFlags.buildSubscriptionJson(installId, secondaryId, PushRegistration.deviceInfo(), snapshot, LocalSettings.getString("LEGACY_IDS_SOURCE", "upgrade"), getVersionCode(applicationContext));
                        // The value passed on is either the response's statusCode or -1, and the
                        // state is saved in both cases, so every attempt leaves a record.
                        int responseCode = -1;
                        try {
                            responseCode = ApiClient.getInstance(applicationContext).postBody(payload.getBytes(StandardCharsets.UTF_8), "device/legacy-ids", null).statusCode;
                        } catch (Exception | Error e) {
                            // a failed request keeps the response code at -1
                        }
                        LegacyIdsState nextState = FeatureFlags.updateResponseState(state, responseCode, currentTimeMillis);
                        saveState(localSettings, nextState);
                        MessageUtils.sendStatusName(nextState.status);
                    } else {
                        state.status = 1;
                        saveState(localSettings, state);
                    }
                }
            } catch (Exception | Error e) {
                AppUtil.reportSafely("LegacyIdsReporter.sendIfDue", e);
            } finally {
                sendInProgress.set(false);
            }
        }
    }

    public static void saveState(LocalSettings localSettings, LegacyIdsState state) {
        // The status is stored as its name rather than its number, so loadState has to map the
        // name back.
        LocalSettings.setString("LEGACY_IDS_STATUS", MessageUtils.sendStatusName(state.status));
        LocalSettings.setInt(state.attempts, "LEGACY_IDS_ATTEMPTS");
        LocalSettings.setLong("LEGACY_IDS_FIRST_TRY_AT", state.firstTryAt);
        LocalSettings.setLong("LEGACY_IDS_FIRST_404_AT", state.first404At);
        LocalSettings.setLong("LEGACY_IDS_NEXT_AT", state.nextAt);
        LocalSettings.setInt(state.lastCode, "LEGACY_IDS_LAST_CODE");
    }

    public static LegacyIdsState loadState(LocalSettings localSettings) {
        LegacyIdsState legacyIdsState = new LegacyIdsState();
        // getClass throws NullPointerException when localSettings is null, before any value is
        // read.
        localSettings.getClass();
        String storedStatus = LocalSettings.getString("LEGACY_IDS_STATUS", null);
        // A missing name or one that matches none of statuses 1 to 5 leaves the status at 1.
        int status = 1;
        if (storedStatus != null) {
            int[] statuses = {1, 2, 3, 4, 5};
            int length = statuses.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    break;
                }
                // The first status whose name equals the stored string wins, so a duplicate name
                // would resolve to the lower number.
                int candidate = statuses[index];
                if (MessageUtils.sendStatusName(candidate).equals(storedStatus)) {
                    status = candidate;
                    break;
                }
                index++;
            }
        }
        legacyIdsState.status = status;
        legacyIdsState.attempts = LocalSettings.getInt("LEGACY_IDS_ATTEMPTS", 0);
        legacyIdsState.firstTryAt = LocalSettings.getLong("LEGACY_IDS_FIRST_TRY_AT");
        legacyIdsState.first404At = LocalSettings.getLong("LEGACY_IDS_FIRST_404_AT");
        legacyIdsState.nextAt = LocalSettings.getLong("LEGACY_IDS_NEXT_AT");
        legacyIdsState.lastCode = LocalSettings.getInt("LEGACY_IDS_LAST_CODE", 0);
        return legacyIdsState;
    }

    /**
     * Because Error is caught as well as Exception, any failure in the package lookup yields
     * version code 0.
     */
    public static long getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception | Error e) {
            return 0;
        }
    }
}
