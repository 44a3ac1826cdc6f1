package BriveVo;

import com.drameto.ads.AdBannerView2;

/**
 * 廣告載入器
 */
public final class AdBannerLoader {

    public final BaseActivity2 host;

    /**
     * Keeps the host so the banner view can be found in its layout.
     */
    public AdBannerLoader(BaseActivity2 host) {
        this.host = host;
    }

    /**
     * 載入廣告
     *
     * @param adSlot 廣告欄位 ID
     * @param adUnitId 廣告單元 ID
     * @return 是否成功觸發廣告載入
     */
    public final boolean loadAd(String adSlot, String adUnitId) {
        try {
            AdBannerView2 adBannerView = (AdBannerView2) host.findViewById(StatusViewIds.ad_banner);
            if (adBannerView != null) {
                // A null adSlot keeps whatever slot the view already has. If the view has none,
                // nothing loads.
                if (adSlot != null) {
                    adBannerView.setAdSlot(adSlot);
                } else if (adBannerView.getAdSlot() == null) {
                    return false;
                }
                adBannerView.setAdUnitId(adUnitId);
                adBannerView.loadAd();
                return true;
            }
        } catch (Exception | Error e) {
            e.getMessage();
        }
        return false;
    }
}
