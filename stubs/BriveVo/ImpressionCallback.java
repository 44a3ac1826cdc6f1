// Stand-in for the Mobile Ads SDK internal callback that sends delayed impression URLs (not rebuilt: the SDK is not served; no ad ever fills, so it never runs).
package BriveVo;

/** After the impression delay (or its failure) the loader's impression URLs go out with the query signals. */
public final class ImpressionCallback implements FutureListener {
    public final RewardedAdLoader loader;
    public final int kind;
    public final String querySignals;

    public ImpressionCallback(RewardedAdLoader loader, int kind, String querySignals) {
        this.loader = loader;
        this.kind = kind;
        this.querySignals = querySignals;
    }

    @Override
    public void onResult(Object result) {
        send();
    }

    @Override
    public void onFailure(Throwable error) {
        send();
    }

    private void send() {
        RewardedAdLoader l = loader;
        l.dispatcher.dispatchUrls(l.listParser.buildImpressionUrls(l.adSession, l.adConfig, false, querySignals, null, l.getTrackingUrls(), l.timeTracker, l.impressionTicket), l.resultHandler);
    }
}
