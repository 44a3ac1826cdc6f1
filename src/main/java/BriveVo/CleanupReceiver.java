/*
 * On any broadcast, calls reset on every RegistryEntry in the shared entries map, then unregisters
 * this receiver through the context it was built with.
 */
package BriveVo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 收到廣播時，逐一重設所有已登錄的 RegistryEntry，之後取消自身註冊。
 */
public final class CleanupReceiver extends BroadcastReceiver {
    public static final AtomicReference sharedRef = new AtomicReference<>();
    public final Context context;

    // 保存註冊時使用的 context，供 unregisterReceiver 使用
    public CleanupReceiver(Context context) { this.context = context; }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Holding RegistryEntry.lock keeps code that also synchronizes on it out of the map while
        // the loop runs.
        synchronized (RegistryEntry.lock) {
            for (RegistryEntry ref : RegistryEntry.entries.values()) {
                ref.reset();
            }
        }
        // 只處理一次：解除廣播註冊
        this.context.unregisterReceiver(this);
    }
}
