/*
 * Runs the "eewtest" diagnostics kind, whose rounds are keyed by an alert's created-at timestamp
 * written as a decimal string. reportShown and reportDismissed read that timestamp from the intent
 * and submit a round that holds a "display" map. beforeSend adds an "afterAlert" device snapshot
 * when the payload has a "paths" map. send posts the payload as an EewTestReceiptRequest and turns
 * the result into SENT, RETRY or DROP.
 */
package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.drameto.TaiwanWeatherInformation.common.diagnostics.CollectionRounds$Kind;
import com.drameto.TaiwanWeatherInformation.common.diagnostics.CollectionRounds$Outcome;
import com.drameto.TaiwanWeatherInformation.common.diagnostics.RoundScheduler;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest.EewTestReceiptRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.HttpException;

public final class EewTestDiagnosticsKind implements CollectionRounds$Kind {
    public static final EewTestDiagnosticsKind INSTANCE = new EewTestDiagnosticsKind();

    @Override
    public final String name() {
        return "eewtest";
    }

    @Override
    public final boolean accepts(Context context) {
        // Any context is accepted; no device or setting check is made.
        return true;
    }

    @Override
    public final long spreadMs() {
        return 7000L;
    }

    @Override
    public final long settleMs() {
        return 3000L;
    }

    @Override
    public final long maxWaitMs() {
        return 10000L;
    }

    @Override
    public final void beforeSend(Context context, String str, Map map) {
        // Only a payload that carries a "paths" map gets the snapshot; any other payload is left
        // untouched.
        Object obj = map.get("paths");
        if (obj instanceof Map) {
            Context applicationContext = context.getApplicationContext();
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // readAt is always recorded, and each probe below has its own catch, so a failing
            // service only leaves out its own keys.
            linkedHashMap.put("readAt", Long.valueOf(System.currentTimeMillis()));
            try {
                PowerManager powerManager = (PowerManager) applicationContext.getSystemService(PowerManager.class);
                if (powerManager != null) {
                    boolean isPowerSaveMode = powerManager.isPowerSaveMode();
                    linkedHashMap.put("powerSave", Boolean.valueOf(isPowerSaveMode));
                }
            } catch (Error | Exception unused) {
            }
            try {
                linkedHashMap.put("network", NetworkInfoUtil.getNetworkType(applicationContext));
            } catch (Error | Exception unused2) {
            }
            try {
                BatteryManager batteryManager = (BatteryManager) applicationContext.getSystemService(BatteryManager.class);
                if (batteryManager != null) {
                    int intProperty = batteryManager.getIntProperty(4);
                    // Only a reading from 0 to 100 is kept; a result outside that range, such as
                    // Integer.MIN_VALUE, leaves batteryLevel out while charging is still recorded.
                    if (intProperty >= 0 && intProperty <= 100) {
                        linkedHashMap.put("batteryLevel", Integer.valueOf(intProperty));
                    }
                    boolean isCharging = batteryManager.isCharging();
                    linkedHashMap.put("charging", Boolean.valueOf(isCharging));
                }
            } catch (Error | Exception unused3) {
            }
            try {
                TelephonyManager telephonyManager = (TelephonyManager) applicationContext.getSystemService(TelephonyManager.class);
                if (telephonyManager != null) {
                    String simOperatorName = telephonyManager.getSimOperatorName();
                    // If the SIM operator name is null or empty, the network operator name is
                    // used, and carrier is stored only when the result is non-empty.
                    if (simOperatorName == null || simOperatorName.isEmpty()) {
                        simOperatorName = telephonyManager.getNetworkOperatorName();
                    }
                    if (simOperatorName != null && !simOperatorName.isEmpty()) {
                        linkedHashMap.put("carrier", simOperatorName);
                    }
                }
            } catch (Error | Exception unused4) {
            }
            // The snapshot replaces any earlier afterAlert entry in the caller's map in place.
            map.put("afterAlert", linkedHashMap);
        }
    }

    @Override
    public final CollectionRounds$Outcome send(Context context, String str, Map map) {
        // A missing or empty install id falls through to the final DROP, so the round is discarded
        // rather than retried.
        String string = SettingsStore.getInstanceIfInitialized("local_app_setting").getString(LocalSettings.INSTALL_ID, null);
        if (string != null) {
            if (!string.isEmpty()) {
                long parseLong;
                try {
                    // The round key must parse as a long; a key such as "abc" drops the round
                    // instead of retrying it.
                    parseLong = Long.parseLong(str);
                } catch (NumberFormatException unused) {
                    return CollectionRounds$Outcome.DROP;
                }
                // At least one of paths, display or afterAlert must be a Map; otherwise there is
                // nothing to send.
                if (!(map.get("paths") instanceof Map) && !(map.get("display") instanceof Map) && !(map.get("afterAlert") instanceof Map)) {
                    return CollectionRounds$Outcome.DROP;
                }
                long j = 0;
                // T4 is attached only when the stored created-at matches the key: with key 5000
                // and a stored 5000, j takes the stored T4, while a stored 4000 or a key of 0
                // leaves j at 0.
                if (parseLong > 0 && SettingsStore.getInstanceIfInitialized("local_app_setting").getLong("EEW_TEST_CLOCK_CREATED_AT", 0L) == parseLong) {
                    j = SettingsStore.getInstanceIfInitialized("local_app_setting").getLong("EEW_TEST_CLOCK_T4", 0L);
                }
                // Any entry that is not a Map is passed as null.
                EewTestReceiptRequest eewTestReceiptRequest = new EewTestReceiptRequest(string, parseLong, j, map.get("paths") instanceof Map ? (Map) map.get("paths") : null, map.get("display") instanceof Map ? (Map) map.get("display") : null, map.get("afterAlert") instanceof Map ? (Map) map.get("afterAlert") : null);
                ApiClient apiClient = ApiClient.getInstance(context.getApplicationContext());
                // The value -1 stays when no HTTP status is found, for example for a plain network
                // failure, and it leads to RETRY.
                int i = -1;
                try {
                    // Blocks the calling thread; a call that returns normally counts as status
                    // 200.
                    apiClient.api.postEewTestReceipt(eewTestReceiptRequest).blockingGet();
                    i = 200;
                } catch (Exception e) {
                    // 원인 체인을 최대 3단계까지 따라가며 HTTP 상태 코드를 찾는다.
                    Throwable th = e;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= 3 || th == null) {
                            break;
                        } else if (th instanceof HttpException) {
                            i = ((HttpException) th).code();
                            break;
                        } else {
                            th = th.getCause();
                            i2++;
                        }
                    }
                }
                // For example, 204 gives SENT, 400 or 404 gives DROP, and 429, 503 or -1 give
                // RETRY.
                if (i >= 200 && i < 300) {
                    return CollectionRounds$Outcome.SENT;
                }
                if (i != 400 && i != 404) {
                    return CollectionRounds$Outcome.RETRY;
                }
                return CollectionRounds$Outcome.DROP;
            }
        }
        return CollectionRounds$Outcome.DROP;
    }

    public static long readCreatedAt(Intent intent) {
        // A null intent, or any error thrown while reading the extra, gives 0, and both report
        // methods skip on a value of 0 or less.
        if (intent == null) {
            return 0L;
        }
        try {
            return intent.getLongExtra("eew_test_created_at", 0L);
        } catch (Error | Exception unused) {
            return 0L;
        }
    }

    public static void reportShown(EEWActivity eEWActivity, Intent intent) {
        long readCreatedAt = readCreatedAt(intent);
        if (readCreatedAt <= 0) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String stringExtra = intent.getStringExtra("eew_test_path");
        // The path is included only when the extra is present and non-empty.
        if (stringExtra != null && !stringExtra.isEmpty()) {
            linkedHashMap.put("path", stringExtra);
        }
        linkedHashMap.put("shownAt", Long.valueOf(System.currentTimeMillis()));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("display", linkedHashMap);
        // The key is the decimal form of the created-at value, which send parses back with
        // Long.parseLong.
        RoundScheduler.submitRound(eEWActivity, INSTANCE, String.valueOf(readCreatedAt), linkedHashMap2, true, -1L);
    }

    public static void reportDismissed(EEWActivity eEWActivity, Intent intent) {
        long readCreatedAt = readCreatedAt(intent);
        if (readCreatedAt <= 0) {
            return;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("dismissedAt", Long.valueOf(System.currentTimeMillis()));
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        linkedHashMap2.put("display", linkedHashMap);
        // For the same intent this uses the same key as reportShown, but the display map holds
        // only dismissedAt.
        RoundScheduler.submitRound(eEWActivity, INSTANCE, String.valueOf(readCreatedAt), linkedHashMap2, true, -1L);
    }
}
