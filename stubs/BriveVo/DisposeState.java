// Stand-in for RxJava's disposed marker as kotlinx-coroutines-rx2 uses it (not rebuilt: kotlinx-coroutines-rx2 is not served; only what ActionDispatcher.subscribe calls).
package BriveVo;

public enum DisposeState implements StatusCallback {
    DISPOSED;

    @Override
    public void onComplete() {
        // Already disposed: nothing more to release.
    }
}
