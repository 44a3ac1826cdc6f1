// Stand-in for the Mobile Ads SDK internal task on the ping store (kind 2: keep a record) (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

public final class StoreTask implements Runnable {
    public final PingStore store;
    public final int kind;
    public final PingRecord record;

    public StoreTask(PingStore store, int kind, PingRecord record) {
        this.store = store;
        this.kind = kind;
        this.record = record;
    }

    @Override
    public void run() {
        synchronized (store) {
            store.records.add(record);
        }
    }
}
