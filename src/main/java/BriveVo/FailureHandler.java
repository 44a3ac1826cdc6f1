package BriveVo;

public final class FailureHandler extends FutureSupport {
    public final NewsFutureCallback callback;

    public FailureHandler(NewsFutureCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable t) {
        this.callback.notifyFailure();
    }

    @Override
    public final boolean isCancelable() {
        return false;
    }
}
