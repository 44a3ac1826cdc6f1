package BriveVo;

/**
 * The time limit of a contact report (kind 0): when it runs before the report is ready, the
 * request completes without report text (AdRequest2.complete(null)), so the mail still opens.
 */
public final class TimeoutRunnable implements Runnable {
    public final AdRequest2 request;
    public final int kind;

    public TimeoutRunnable(AdRequest2 request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        request.complete(null);
    }
}
