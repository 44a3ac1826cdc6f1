package BriveVo;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdEvent;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Paid-event listener of one AdMob banner load: records an admob_paid event for the banner's
 * current request, with the unit id and the banner's ad version.
 */
public final class BannerPaidListener implements OnPaidEventListener {
    public final AdBannerView2 banner;
    public final AdView view;
    public final String adUnitId;

    public BannerPaidListener(AdBannerView2 banner, AdView view, String adUnitId) {
        this.banner = banner;
        this.view = view;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        AdRequestInfo request = banner.currentRequest;
        // Without a current request, nothing is recorded (as for fill events).
        if (request == null) {
            return;
        }
        PendingEventQueue.addEvent(AdEvent.of("admob_paid", request.id, System.currentTimeMillis())
                .source("admob", adUnitId)
                .paid(value.getValueMicros(), value.getCurrencyCode(), value.getPrecisionType())
                .version(banner.adVersion));
    }
}
