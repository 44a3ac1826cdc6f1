package BriveVo;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Hands a result to its callback, picked by kind:
 * 2 the purchases of both product types (PurchaseVerificationListener, success flag),
 * 3 the loaded product details (PurchasesUpdateHandler, success flag),
 * 4 turns Firebase's notification delegation on or off (context, enabled, task to complete),
 * 6 the located town (TownInfoCallback, town code, manual flag).
 * Each further kind's behaviour comes with its caller.
 */
public final class TownInfoCallbackRunner implements Runnable {

    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public TownInfoCallbackRunner(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((PurchaseVerificationListener) this.target).onPurchaseVerified((ArrayList) this.second, (Boolean) this.first);
                return;
            case 3:
                ((PurchasesUpdateHandler) this.target).applyOwnedProducts((HashMap) this.second, (Boolean) this.first);
                return;
            case 4: {
                Context context = (Context) this.target;
                boolean enabled = (Boolean) this.first;
                // Delegation exists from Android 10; the flag is stored so it is set only once.
                if (Build.VERSION.SDK_INT >= 29) {
                    context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                            .edit().putBoolean("proxy_notification_initialized", true).apply();
                    NotificationManager manager = context.getSystemService(NotificationManager.class);
                    if (enabled) {
                        manager.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(manager.getNotificationDelegate())) {
                        manager.setNotificationDelegate(null);
                    }
                }
                ((TaskCompletionSource) this.second).trySetResult(null);
                return;
            }
            case 6:
                ((TownInfoCallback) this.target).onTownInfo((String) this.first, (Boolean) this.second);
                return;
            default:
                throw new UnsupportedOperationException("TownInfoCallbackRunner kind " + this.kind + " is not written yet");
        }
    }
}
