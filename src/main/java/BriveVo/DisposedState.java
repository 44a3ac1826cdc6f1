package BriveVo;

/**
 * The marker an emitter's reference holds once it is disposed (RxJava's DisposableHelper.DISPOSED):
 * disposing it again does nothing.
 */
public enum DisposedState implements StatusCallback {
    DISPOSED;

    @Override
    public void onComplete() {
    }
}
