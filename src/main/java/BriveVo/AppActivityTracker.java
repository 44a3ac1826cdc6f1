/*
 * Tracks the app's current activity through the activity lifecycle callbacks. It passes each
 * pause, resume and destroy on to the registered activity listeners while holding lock. A pause
 * posts a new RetryRunnable check that runs after backgroundDelayMillis, and a resume cancels that
 * check and sets inForeground back to true. Foreground listeners get onForegroundChanged(true)
 * only when a resume finds inForeground false; because it starts true, the first resume notifies
 * none of them.
 */
package BriveVo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppActivityTracker implements Application.ActivityLifecycleCallbacks {
   public long backgroundDelayMillis;
   public Activity currentActivity;
   public Application application;
   /**
    * The delayed check from the latest pause. Each pause replaces it and each resume removes it
    * from zzs.zza, so this class keeps at most one check posted.
    */
   public RetryRunnable pendingCheck;
   public final Object lock = new Object();
   /**
    * Starts true. onActivityResumed swaps in true and reads the old value to decide whether
    * foreground listeners are told.
    */
   public final AtomicBoolean inForeground = new AtomicBoolean(true);
   public boolean paused = false;
   /**
    * Raw lists whose entries must be ForegroundListener and ActivityListener instances, because
    * each entry is cast as the list is walked.
    */
   public final ArrayList foregroundListeners = new ArrayList();
   public final ArrayList activityListeners = new ArrayList();
   public boolean initialized = false;

   // Ads activities are not tracked as the current activity.
   public final void setCurrentActivity(Activity activity) {
      synchronized (this.lock) {
         // Activities whose class names start with the ads package prefix are skipped, so the
         // previous activity stays current while an ad screen is shown.
         if (!activity.getClass().getName().startsWith("com.google.android.gms.ads")) {
            this.currentActivity = activity;
         }
      }
   }

   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
      synchronized (this.lock) {
         // Listeners are told only while some current activity is known. The field is cleared only
         // when that same activity is destroyed, so destroying any other activity keeps it.
         Activity current = this.currentActivity;
         if (current != null) {
            if (current.equals(activity)) {
               this.currentActivity = null;
            }

            ArrayList listeners = this.activityListeners;
            int size = listeners.size();
            int i = 0;
            // The size is read once before the loop. An exception from one listener is logged and
            // swallowed, so the remaining listeners still run.
            while (i < size) {
               ActivityListener listener = (ActivityListener) listeners.get(i);
               i++;
               try {
                  listener.onDestroyed();
               } catch (Exception e) {
                  zzt.zzh().logException("AppActivityTracker.ActivityListener.onActivityDestroyed", e);
                  int ignored = zze.zza;
                  zzo.zzg("", e);
               }
            }
         }
      }
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      this.setCurrentActivity(activity);
      synchronized (this.lock) {
         ArrayList listeners = this.activityListeners;
         int size = listeners.size();
         int i = 0;
         while (i < size) {
            ActivityListener listener = (ActivityListener) listeners.get(i);
            i++;
            try {
               listener.onPaused();
            } catch (Exception e) {
               zzt.zzh().logException("AppActivityTracker.ActivityListener.onActivityPaused", e);
               int ignored = zze.zza;
               zzo.zzg("", e);
            }
         }
      }

      // Cancelling the old check before posting the new one leaves a single pending check. For
      // example, two pauses 100 ms apart with a 1000 ms delay give one check, 1000 ms after the
      // second pause.
      this.paused = true;
      RetryRunnable pending = this.pendingCheck;
      if (pending != null) {
         zzs.zza.removeCallbacks(pending);
      }

      this.pendingCheck = new RetryRunnable(1, this);
      zzs.zza.postDelayed(this.pendingCheck, this.backgroundDelayMillis);
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      this.setCurrentActivity(activity);
      this.paused = false;
      // Read before the listener loops. False means inForeground was set to false after it was
      // last true, so the foreground listeners are told below.
      boolean wasForeground = this.inForeground.getAndSet(true);
      RetryRunnable pending = this.pendingCheck;
      if (pending != null) {
         zzs.zza.removeCallbacks(pending);
      }

      synchronized (this.lock) {
         ArrayList listeners = this.activityListeners;
         int size = listeners.size();
         int i = 0;
         while (i < size) {
            ActivityListener listener = (ActivityListener) listeners.get(i);
            i++;
            try {
               listener.onResumed();
            } catch (Exception e) {
               zzt.zzh().logException("AppActivityTracker.ActivityListener.onActivityResumed", e);
               int ignored = zze.zza;
               zzo.zzg("", e);
            }
         }

         if (!wasForeground) {
            ArrayList foreground = this.foregroundListeners;
            int foregroundSize = foreground.size();
            int j = 0;
            while (j < foregroundSize) {
               ForegroundListener listener = (ForegroundListener) foreground.get(j);
               j++;
               try {
                  listener.onForegroundChanged(true);
               } catch (Exception e) {
                  int ignored = zze.zza;
                  zzo.zzg("", e);
               }
            }
         } else {
            int ignored = zze.zza;
            // When the app is already foreground, only a debug line is logged and no foreground
            // listener is called.
            zzo.zzd("App is still foreground.");
         }
      }
   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
      this.setCurrentActivity(activity);
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
