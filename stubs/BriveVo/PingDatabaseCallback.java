// Stand-in for the Mobile Ads SDK internal callback of its offline buffered ping database (not rebuilt: the SDK is not served; no ping is ever stored).
package BriveVo;

public interface PingDatabaseCallback {
    void onError(Throwable error);

    void executeOnDatabase(Object database);
}
