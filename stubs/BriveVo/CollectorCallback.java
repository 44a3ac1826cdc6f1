// Stand-in for the Mobile Ads SDK internal callback that collects adapter statuses once initialization has finished (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class CollectorCallback implements Runnable {
    public final int kind;
    public final AdSignalCollector collector;

    public CollectorCallback(int kind, AdSignalCollector collector) {
        this.kind = kind;
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.addStatuses(collector.initManager.getAdapterStatuses());
    }
}
