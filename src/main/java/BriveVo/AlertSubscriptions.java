/*
 * Keeps per-topic alert preferences and the remote push-topic subscriptions in step.
 * setSubscription stores a choice for a topic in local settings and then always calls
 * syncSubscription, which hands the topic to each sender in the static senders list.
 * initializeSubscriptions replays subscriptions at startup from fixed topic arrays and stored
 * flags. Failures in the local write or the remote call are absorbed, not thrown.
 */
package BriveVo;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public abstract class AlertSubscriptions {
    /**
     * Fixed-size list from Arrays.asList holding one PushTopicSubscriber; syncSubscription makes
     * one subscribe call per entry.
     */
    public static final List senders;

    static {
        senders = Arrays.asList(new PushTopicSubscriber[]{new PushTopicSubscriber()});
    }

    public static void setSubscription(final Context context, final String s, final boolean b) {
        // Switching on a null topic throws NullPointerException before anything is saved. A topic
        // not listed here skips the local write but still reaches syncSubscription.
        switch (s) {
            case "earthquake-report":
                LocalSettings.setEarthquakeReportEnabled(b);
                break;
            case "disaster-warning":
                try {
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("SUB_DISASTER_WARNING", b);
                }
                catch (final Exception | Error e) {
                    // a failed local write does not stop the remote subscription
                }
                break;
            case "general-message":
                try {
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("SUB_GENERAL_MESSAGE", b);
                }
                catch (final Exception | Error e) {
                }
                break;
            case "emergency-message":
                try {
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("EMERGENCY_MESSAGE_ENABLED", b);
                }
                catch (final Exception | Error e) {
                }
                break;
            case "eew":
                try {
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("SUB_EEW", b);
                }
                catch (final Exception | Error e) {
                }
                break;
            case "test":
                try {
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("SUB_TEST", b);
                }
                catch (final Exception | Error e) {
                }
                break;
            case "exercise":
                try {
                    SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("SUB_EXERCISE", b);
                }
                catch (final Exception | Error e) {
                }
                break;
            default:
                break;
        }
        syncSubscription(context, s, b);
    }

    public static void initializeSubscriptions(final Context context) {
        final String[] controlTypes = NetworkInfoUtil.CONTROL_TYPES;
        // The first two control types are always subscribed, whatever any stored flag says.
        // CONTROL_TYPES needs at least two entries.
        for (int i = 0; i < 2; ++i) {
            syncSubscription(context, controlTypes[i], true);
        }
        // The first five alert types are the report topics, the last two the test topics.
        final String[] reportTypes = NetworkInfoUtil.ALERT_TYPES;
        for (int j = 0; j < 5; ++j) {
            final String s = reportTypes[j];
            syncSubscription(context, s, NetworkInfoUtil.getAlertFlag(s));
        }
        // Entries five and six; ALERT_TYPES needs at least seven entries for these indexes to name
        // real topics.
        final String[] testTypes = Arrays.copyOfRange(NetworkInfoUtil.ALERT_TYPES, 5, 7);
        for (int k = 0; k < 2; ++k) {
            final String s2 = testTypes[k];
            syncSubscription(context, s2, NetworkInfoUtil.getAlertFlag(s2));
        }
    }

    public static void syncSubscription(final Context context, final String s, final boolean b) {
        for (final PushTopicSubscriber subscriber : (List<PushTopicSubscriber>) AlertSubscriptions.senders) {
            try {
                // subscribe is static, so the loop's subscriber reaches the call only through this
                // callback, together with the topic and the value 10.
                final ActionDispatcher callback = new ActionDispatcher(s, subscriber, 10);
                PushTopicSubscriber.subscribe(context, s, b, callback);
            }
            catch (final Exception | Error ex) {
                // Any Exception or Error from building the callback or subscribing is recorded as
                // a failed delivery for the topic with a fixed message. The loop then moves on to
                // the next sender.
                LocalSettings.recordDeliveryResult(s, "暫時連不上", false);
            }
        }
    }
}
