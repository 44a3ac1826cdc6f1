// Stand-in for the Mobile Ads SDK internal loader of the app info, retried on its executor (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class PackageInfoLoader {
    public Context context;
    public ExecutorService service;
    /** The last loaded info (a PackageAppInfo). */
    public volatile Object result;
    public volatile boolean running;
    public Future firstFuture;
}
