// Stand-in for the Mobile Ads SDK internal sink of an RTB adapter's signals (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** Receives what an RTB adapter reports; keeps the last value. */
public final class ResultSink implements ResultSource {
    public volatile Object last;

    public void accept(Object value) {
        this.last = value;
    }
}
