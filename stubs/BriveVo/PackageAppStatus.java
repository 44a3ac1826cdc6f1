// Stand-in for the Mobile Ads SDK internal status of the app-info lookup (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class PackageAppStatus {
    public final boolean available;
    public final long timestamp;

    public PackageAppStatus(boolean available, long timestamp) {
        this.available = available;
        this.timestamp = timestamp;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public long getTimestamp() {
        return this.timestamp;
    }
}
