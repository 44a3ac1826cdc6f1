// Stand-in for the Mobile Ads SDK internal signal timeout task (not rebuilt: the SDK is not served; no signal is ever collected).
package BriveVo;

/** Scheduled with the signal timeout: a collector still waiting then completes with a timeout error. */
public final class SignalTimeout implements Runnable {
    public final int kind;
    public final RtbSignalCollector collector;

    public SignalTimeout(int kind, RtbSignalCollector collector) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.fail("Signal collection timeout.");
    }
}
