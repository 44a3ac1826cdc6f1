// Stand-in for the Mobile Ads SDK internal builder of the app info (not rebuilt: play-services-ads internals and the service that signs it are not served; no ad ever fills, so the info stays unsigned: a zero identifier and no status).
package BriveVo;

import android.content.Context;

public final class AppInfoFactory {
    public static PackageAppInfo create(Context context, String packageName, String versionCode) {
        return new PackageAppInfo("0000000000000000000000000000000000000000000000000000000000000000", packageName + ":" + versionCode, new PackageAppStatus(false, -2L));
    }
}
