// Stand-in for the Mobile Ads SDK internal receiver of a location-signal fetch (not rebuilt: play-services-ads internals are not served; only the members called; no ad ever fills).
package BriveVo;

import com.google.android.gms.location.LocationResult;

public interface LocationController {
    void onResult(LocationResult result);

    void onError(Throwable error);
}
