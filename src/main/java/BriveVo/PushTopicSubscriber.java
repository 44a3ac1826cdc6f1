/*
 * Subscribes a tag's Firebase Cloud Messaging topics, or unsubscribes them, and records the
 * outcome through LocalSettings. subscribe shares one-element counter and error arrays with each
 * TopicResultListener; when the finished count reaches the topic count, finish records success if
 * no error was kept. errorMessage gives a user-facing text only for unavailable-service or timeout
 * errors and returns an empty string when the active network lacks internet capability.
 */
package BriveVo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

public final class PushTopicSubscriber {

    /**
     * A failing connectivity check is ignored and the message test still runs. The result is never
     * null, so finish treats even an empty one as a failure.
     */
    public static String errorMessage(Context app, Throwable t) {
        String message;
        try {
            if (app != null) {
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService("connectivity");
                if (cm != null) {
                    NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
                    // 12 = NET_CAPABILITY_INTERNET
                    if (caps == null || !caps.hasCapability(12)) {
                        return "";
                    }
                }
            }
        } catch (Exception | Error e) {
        }
        if (t != null && t.getMessage() != null) {
            message = t.getMessage();
        } else {
            message = "";
        }
        if (!message.contains("SERVICE_NOT_AVAILABLE") && !message.contains("TIMEOUT") && !message.contains("UNAVAILABLE")) {
            return "";
        }
        return "\u63a8\u64ad\u670d\u52d9\u66ab\u6642\u9023\u4e0d\u4e0a";
    }

    /**
     * A null errMsg means success; any other value, empty included, is recorded as a failure under
     * the tag held in cb.secondary.
     */
    public static void finish(String errMsg, ActionDispatcher cb) {
        boolean success;
        if (errMsg == null) {
            success = true;
        } else {
            success = false;
        }
        String message = errMsg == null ? "" : errMsg;
        String tag = (String) cb.secondary;
        PushTopicSubscriber instance = (PushTopicSubscriber) cb.primary;
        LocalSettings.recordDeliveryResult(tag, message, success);
        if (!success) {
            instance.getClass();
            LocalSettings.getDeliveryFailCount(tag);
        }
    }

    public static void subscribe(Context appContext, String tag, boolean enable, ActionDispatcher cb) {
        Context app;
        if (appContext == null) {
            app = null;
        } else {
            app = appContext.getApplicationContext();
        }
        ArrayList<String> topics = new ArrayList<>();
        // Only one topic is built, so total is 1 and the first finished topic ends the run.
        topics.add("prod-20260919-" + tag);
        int total = topics.size();
        // One-element arrays let the listeners and this loop share the finished count and the
        // first error.
        int[] done = {0};
        String[] lastErr = {null};
        for (String topic : topics) {
            Task<Void> task = null;
            int total2 = total;
            try {
                if (enable) {
                    task = FirebaseMessaging.getInstance().subscribeToTopic(topic);
                } else {
                    task = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                }
                task.addOnCompleteListener(new TopicResultListener(enable, topic, lastErr, app, done, total2, cb));
            } catch (Exception | Error e) {
                // A call that throws counts as finished; only the first error is kept, and finish
                // runs once the count reaches total2.
                if (lastErr[0] == null) {
                    lastErr[0] = errorMessage(app, e);
                }
                int i = done[0] + 1;
                int[] iArr = done;
                iArr[0] = i;
                if (i == total2) {
                    finish(lastErr[0], cb);
                }
            }
            total = total2;
        }
    }
}
