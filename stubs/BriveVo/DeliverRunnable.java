// Stand-in for the Mobile Ads SDK internal runnable that logs a request's marker on the main thread (a Volley copy) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Adds the marker to the request's log on the main thread and finishes the log. */
public final class DeliverRunnable implements Runnable {
    public final Request request;
    public final String marker;
    public final long threadId;

    public DeliverRunnable(Request request, String marker, long threadId) {
        this.request = request;
        this.marker = marker;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        request.eventLog.add(marker, threadId);
        request.eventLog.finish(request.toString());
    }
}
