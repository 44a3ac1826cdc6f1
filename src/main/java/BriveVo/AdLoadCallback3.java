/*
 * Handles the result of an AdMob interstitial load for one holder. Each callback first queues an
 * "admob_response" event tagged with the manager's placement, this slot and the ad version. It
 * then acts only if the holder is not destroyed and is still the manager's current slot, so a
 * result for a superseded or destroyed holder is recorded but otherwise dropped.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.drameto.ads.AdEvent;
import com.drameto.ads.AdManager;

public final class AdLoadCallback3 extends InterstitialAdLoadCallback {
   public final String adSlot;
   public final InterstitialHolder holder;
   public final Context context;
   public final AdManager manager;

   public AdLoadCallback3(AdManager manager, String adSlot, InterstitialHolder holder, Context context) {
      this.adSlot = adSlot;
      this.holder = holder;
      this.context = context;
      this.manager = manager;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      AdManager manager = this.manager;
      PendingEventQueue.addEvent(AdEvent.of("admob_response", manager.placement, System.currentTimeMillis()).source("admob", this.adSlot).response(false, error.getCode()).version(manager.adVersion));
      InterstitialHolder holder = this.holder;
      boolean isCurrent = !holder.destroyed && manager.currentSlot == holder;

      // A failure for the current holder goes to the manager's onLoadFailed with the saved
      // context; the error code is already in the queued event.
      if (isCurrent) {
         error.getMessage();
         manager.onLoadFailed(this.context, holder);
      }

   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      AdManager manager = this.manager;
      PendingEventQueue.addEvent(AdEvent.of("admob_response", manager.placement, System.currentTimeMillis()).source("admob", this.adSlot).response(true, null).version(manager.adVersion));
      InterstitialHolder holder = this.holder;
      boolean isCurrent = !holder.destroyed && manager.currentSlot == holder;

      if (isCurrent) {
         // The ad is stored on the holder before onSlotReady, so the manager finds it there when
         // notified.
         holder.interstitialAd = ad;
         manager.onSlotReady(holder);
      }

   }
}
