/*
 * Asks the Play Store's install referrer service for a connection and reports the outcome to a
 * DataLoader as an integer code. queryReferrer first checks the shared InstallReferrerState: a
 * ready state reports 0, and status 1 or 3 reports 3 without binding. Otherwise it resolves the
 * service by explicit component, requires a Play Store match with a class name and a Play Store
 * version code at or above the threshold, then stores a new ReferrerServiceConnection on the state
 * and binds. Each path that reports 1, 2 or 4 first resets the state's status to 0.
 */
package BriveVo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;

/** 連線 Google Play 商店的 Install Referrer 服務。 */
public final class InstallReferrerFetcher {

    /**
     * Built in the constructor from the same context; queryReferrer reads its status and stores
     * the connection on it.
     */
    public InstallReferrerState state;

    public final Context context;

    public InstallReferrerFetcher(Context context) {
        this.context = context;
        this.state = new InstallReferrerState(context);
    }

    public final void queryReferrer(DataLoader logSink) {
        InstallReferrerState stateStatus = state;
        // The context for the package lookups and the bind comes from the state, not from this
        // object's own field.
        Context context = (Context) stateStatus.context;
        if (stateStatus.isReady()) {
            logSink.deliver(0);
            return;
        }

        int status = stateStatus.status;

        if (status == 1) {
            logSink.deliver(3);
            return;
        }

        if (status == 3) {
            logSink.deliver(3);
            return;
        }

        Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
        intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> candidates = pm.queryIntentServices(intent, 0);

        if (candidates != null) {
            if (!candidates.isEmpty()) {
                ResolveInfo resolveInfo = candidates.get(0);
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if(serviceInfo != null) {
                    String targetPkg = serviceInfo.packageName;
                    String targetClass = serviceInfo.name;
                    boolean ok;
                    // ok ends up false only when the resolved service is in the Play Store package
                    // and has a class name; any other match falls through to report 2.
                    ok = !"com.android.vending".equals(targetPkg) || targetClass == null;

                    if(!ok){
                        int versionCode = -1;

                        try {
                            // 128 is PackageManager.GET_META_DATA; if the Play Store is not
                            // installed the version stays -1, below the threshold, which ends in
                            // report 2.
                            versionCode = pm.getPackageInfo("com.android.vending", 128).versionCode;
                        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                            // 找不到 Play 商店時視同版本過舊
                        }
                        // Play 商店版本過舊時不支援此服務
                        ok = !(versionCode >= 80837300);

                        if (!ok) {
                            Intent bindIntent = new Intent(intent);
                            ReferrerServiceConnection connection = new ReferrerServiceConnection(stateStatus, logSink);
                            // The connection stays on the state even when binding then fails; the
                            // failure paths below only reset status.
                            stateStatus.connection = connection;

                            try {
                                // Flag 1 is Context.BIND_AUTO_CREATE. A true result delivers
                                // nothing here; only a false result or a SecurityException
                                // reports, with 1 or 4.
                                if (!context.bindService(bindIntent, connection, 1)) {
                                    stateStatus.status = 0;
                                    logSink.deliver(1);
                                }
                            } catch (SecurityException securityException) {
                                stateStatus.status = 0;
                                logSink.deliver(4);
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached when no service resolves, the match has no ServiceInfo, it is not the Play Store
        // component, or the Play Store version is below the threshold.
        stateStatus.status = 0;
        logSink.deliver(2);
    }

}
