/*
 * The observer keeps no delivery state of its own: it holds only the key, callback and converter,
 * and it reads and writes the shared registry maps under that key. Each stored result is removed
 * from its map before the callback runs, so each stored copy is handed over once.
 */
package BriveVo;

import androidx.activity.result.ActivityResult;

/**
 * 依 lifecycle 事件管理一個結果 key 的登記：
 *   ON_START → 登記 callback 與轉換器，並把待交付或 saved state 內的結果交給 callback
 *   ON_STOP  → 移除登記
 *   ON_DESTROY → 呼叫 registry.unregister 註銷
 */
public final class ResultLifecycleObserver implements LifecycleEventObserver {

    public final ActivityResultRegistry registry;
    public final String key;
    public final ResultCallback2 callback;
    public final FeatureFlags resultConverter;

    public ResultLifecycleObserver(
            ActivityResultRegistry registry,
            String key,
            ResultCallback2 callback,
            FeatureFlags resultConverter) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.resultConverter = resultConverter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner,
                                     LifecycleEvent event) {
        if (LifecycleEvent.ON_START.equals(event)) {
            registry.launchers.put(key, new PendingResultLaunch(callback, resultConverter));
            // containsKey is used rather than a null check, so a stored null result is still
            // removed and passed to the callback.
            if (registry.pendingResults.containsKey(key)) {
                Object pendingResult = registry.pendingResults.get(key);
                // Removal comes before the callback, so a later start does not deliver the same
                // result again.
                registry.pendingResults.remove(key);
                callback.onResult(pendingResult);
            }
            // saved state 內尚未交出的結果
            ActivityResult saved = (ActivityResult) registry.savedState.getParcelable(key);
            if (saved != null) {
                registry.savedState.remove(key);
                // The saved copy has already been removed, and the converter receives lIII with
                // Illl as the result code.
                int resultCode = saved.Illl;
                callback.onResult(resultConverter.convert(saved.lIII, resultCode));
            }
        } else if (LifecycleEvent.ON_STOP.equals(event)) {
            // Stopping removes only the launcher; pending results and saved state stay in the
            // registry.
            registry.launchers.remove(key);
        } else if (LifecycleEvent.ON_DESTROY.equals(event)) {
            registry.unregister(key);
        }
    }
}
