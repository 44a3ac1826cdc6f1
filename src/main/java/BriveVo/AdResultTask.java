package BriveVo;

import android.content.Context;

import com.drameto.ads.AdBannerView2;
import com.drameto.ads.AdCandidate;
import com.drameto.ads.AdRotation;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.RotateStore;

import java.util.ArrayList;
import java.util.Random;

/**
 * Re-arranges a banner unit's candidates in the background after its result, for the ad that is
 * showing (house ad houseId, or an AdMob ad). The list goes back to the banner on the main
 * thread (AdLoadTask): the same house ad on top only restarts its timer, anything else starts a
 * new request with the list. A failure hands back no list, which ends as "bad_file".
 */
public final class AdResultTask implements Runnable {
    public final AdBannerView2 banner;
    public final AdUnitFile file;
    public final Context context;
    public final AdRequestInfo request;
    public final String houseId;
    public final String showingUnitId;
    public final int requestId;
    public final boolean isAdMob;
    public final Integer version;

    public AdResultTask(AdBannerView2 banner, AdUnitFile file, Context context, AdRequestInfo request, String houseId,
            String showingUnitId, int requestId, boolean isAdMob, Integer version) {
        this.banner = banner;
        this.file = file;
        this.context = context;
        this.request = request;
        this.houseId = houseId;
        this.showingUnitId = showingUnitId;
        this.requestId = requestId;
        this.isAdMob = isAdMob;
        this.version = version;
    }

    @Override
    public final void run() {
        ArrayList<AdCandidate> list;
        try {
            ArrayList<AdCandidate> fresh = AdRotation.buildCandidates(file, System.currentTimeMillis(),
                    AdRuntime.getConditionFacts(context), ConditionState.current());
            list = AdRotation.arrangeCandidates(file, fresh, new Random(), request.adUnitId == null ? "" : request.adUnitId,
                    AdRuntime.canShowAds(), RotateStore.getRotate(request.id));
        } catch (Exception | Error e) {
            AdRuntime.logAdError(request.id + " 重排出錯 ⇒ 當看不懂（showing " + (isAdMob ? showingUnitId : houseId) + "）", e);
            list = null;
        }
        banner.mainHandler.post(new AdLoadTask(banner, requestId, request, list, houseId, isAdMob, version, file));
    }
}
