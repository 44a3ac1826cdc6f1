// Stand-in for the Mobile Ads SDK internal ad-view delegate (not rebuilt: play-services-ads is not served; no ad ever fills, so no video controller is ever handed over).
package com.google.android.gms.ads.internal.client;

/** An ad view's delegate: zzz() is its current inner video controller, lI the slot it is handed to after each load. */
public final class zzek {
    /** Holds the inner video controller of the loaded ad. */
    public static final class VideoSlot {
        public Object controller;

        public void zza(Object controller) {
            this.controller = controller;
        }
    }

    public final VideoSlot lI = new VideoSlot();
    /** The inner video controller of the loaded ad; none, as no ad loads. */
    public Object videoController;

    public Object zzz() {
        return videoController;
    }
}
