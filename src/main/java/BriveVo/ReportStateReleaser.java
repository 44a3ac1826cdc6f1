/*
 * Given a released ByteSourceHolder, finds its request's active RequestState and blocks until any
 * thread holding that state's monitor lets go. The active state is read under the holder's lock,
 * and the empty synchronized block on the state does the waiting. It returns early when there is
 * no request or no active state.
 */
package BriveVo;

/**
 * 附件被釋放時呼叫的元件：取得附件所屬請求的狀態，並等待狀態上的鎖釋放。
 */
public final class ReportStateReleaser implements Callback2 {

    public static final ReportStateReleaser instance = new ReportStateReleaser();

    @Override
    public void accept(Object attachment) {
        // 取得附著的 ByteSourceHolder
        ByteSourceHolder holder = (ByteSourceHolder) attachment;

        TrackedRequest request = holder.source.request;
        if (request == null) return;

        RequestStateHolder internalState = (RequestStateHolder) request.internalState;
        RequestState state;
        synchronized (internalState.lock) {
            state = internalState.activeState;
        }
        if (state == null) return;

        synchronized (state) { // RequestState carries no separate lock object: its monitor is the lock
            // 只等待持有同一把鎖的操作結束
        }
    }
}
