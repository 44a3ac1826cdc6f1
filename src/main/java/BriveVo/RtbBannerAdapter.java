package BriveVo;

import android.view.View;

/**
 * The RTB banner adapter's loaded ad as its binder callback (RtbBannerCallbackStub) stores it: the
 * banner view, or the interscroller ad when one loaded instead.
 */
public final class RtbBannerAdapter {
    public View view;
    public InterscrollerAd interscrollerAd;
}
