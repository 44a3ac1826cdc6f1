// Stand-in for RxJava's disposed marker (DisposableHelper.DISPOSED) as the app's copy of kotlinx-coroutines-rx2 compares it with its StatusCallback disposables (RxJava's own marker is no StatusCallback; only what ActionDispatcher.subscribe calls).
package BriveVo;

public enum DisposeState implements StatusCallback {
    DISPOSED;

    @Override
    public void onComplete() {
        // Already disposed: nothing more to release.
    }
}
