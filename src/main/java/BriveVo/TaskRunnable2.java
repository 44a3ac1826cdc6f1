package BriveVo;
import com.drameto.ads.AdCandidate;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.drameto.ads.AdFetchCallback;
import com.drameto.ads.AdSelection;
import com.drameto.ads.AdManager;
import com.drameto.ads.AdSession;
import com.drameto.ads.AdUnit;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.NativeAdController;

import java.util.ArrayList;
import java.util.Objects;

/**
 * One Runnable carrying five task kinds chosen by taskType, with the fields reinterpreted per
 * case. In most cases requestId is a token, and the task does nothing once the owner's current
 * token has moved on.
 */
public final class TaskRunnable2 implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;
    public final int requestId;
    public final Object callback;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                PageSelectionListener pageSelectionListener = (PageSelectionListener)this.target;
                ImageView imageView = (ImageView)this.payload;
                LocationStatus locationStatus = (LocationStatus)this.callback;
                // Shows the image only if no newer selection replaced the token.
                if (this.requestId == pageSelectionListener.currentToken) {
                    // The status was resolved off the main thread; the icon is set back on it.
                    imageView.post(() -> imageView.setImageResource(locationStatus.iconRes));
                }
                break;
            }
            case 1: {
                AdFetchCallback adFetchCallback = (AdFetchCallback)this.target;
                AdRequestInfo adRequestInfo = (AdRequestInfo)this.payload;
                String string = (String)this.callback;
                com.drameto.ads.AdBannerView2 handler = adFetchCallback.handler;
                // Reports failure only for the request that is still current and still loading.
                if (this.requestId == handler.requestId
                        && handler.currentRequest == adRequestInfo
                        && !handler.requestCompleted) { // still waiting for its ad unit file
                    handler.handleRequestFailure(this.requestId, string); // the id checked above
                }
                break;
            }
            case 2: {
                AdManager adManager = (AdManager)this.target;
                Context context = (Context)this.payload;
                ResultBundle resultBundle = (ResultBundle)this.callback;
                // Results from an older load, or for an inactive manager, are dropped.
                if (this.requestId == adManager.loadToken && adManager.active) {
                    ArrayList list = adManager.pendingUnits;
                    adManager.adUnitFile = (AdUnitFile)resultBundle.first;
                    adManager.unitCount = (Integer)resultBundle.second;
                    ArrayList list2 = (ArrayList)resultBundle.third;
                    // An empty result clears the slots and records the no-fill reason, defaulting
                    // to "no_match".
                    if (list2.isEmpty()) {
                        if (adManager.primarySlot != null && adManager.primarySlot.shown) {
                            adManager.logSlotEvent(adManager.primarySlot, "replaced");
                        }
                        adManager.resetSlots();
                        String reason = (String)resultBundle.fourth;
                        adManager.noFillReason = reason != null ? reason : "no_match";
                    } else {
                        // If the primary slot's unit is still in the new list, the primary slot is
                        // kept and the pending list is rebuilt. Otherwise control falls through to
                        // the full reset below.
                        if (adManager.primarySlot != null && (adManager.primarySlot.shown || adManager.primarySlot.loaded)) {
                            AdUnit primaryUnit = adManager.primarySlot.unit;
                            boolean found = false;
                            int n = 0;
                            while (n < list2.size()) {
                                if (AdManager.isSameUnit((AdUnit)list2.get(n), primaryUnit)) {
                                    found = true;
                                    break;
                                }
                                ++n;
                            }
                            if (found) {
                                Objects.toString(adManager.primarySlot.unit);
                                boolean shown = adManager.primarySlot.shown;
                                if (adManager.secondarySlot != null) {
                                    boolean secondaryFound = false;
                                    AdUnit secondaryUnit = adManager.secondarySlot.unit;
                                    for (int i = 0; i < list2.size(); ++i) {
                                        if (!AdManager.isSameUnit((AdUnit)list2.get(i), secondaryUnit)) continue;
                                        secondaryFound = true;
                                        break;
                                    }
                                    // If the secondary unit left the list, it is released. When
                                    // the primary is an unshown backup, a new secondary is loaded
                                    // in its place.
                                    if (!secondaryFound) {
                                        Objects.toString(adManager.secondarySlot.unit);
                                        adManager.secondarySlot.release();
                                        adManager.secondarySlot = null;
                                        if (adManager.primarySlot.unit.isBackup() && !adManager.primarySlot.shown) {
                                            // load the first non-backup unit other than the primary one
                                            for (Object object : list2) {
                                                AdUnit adUnit = (AdUnit)object;
                                                if (adUnit.isBackup() || AdManager.isSameUnit(adUnit, adManager.primarySlot.unit)) continue;
                                                adManager.secondarySlot = new AdSlot(adUnit);
                                                adManager.loader.load(context, adManager.secondarySlot);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The pending list excludes units already held in either slot.
                                list.clear();
                                for (Object object : list2) {
                                    AdUnit adUnit = (AdUnit)object;
                                    if (AdManager.isSameUnit(adUnit, adManager.primarySlot.unit) || adManager.secondarySlot != null && AdManager.isSameUnit(adUnit, adManager.secondarySlot.unit)) continue;
                                    list.add(adUnit);
                                }
                                // Leaves the switch, skipping the full reset below.
                                break;
                            }
                        }
                        // Full reset: logs "replaced" if the primary was shown, clears the slots,
                        // takes the new list and loads from it.
                        if (adManager.primarySlot != null && adManager.primarySlot.shown) {
                            adManager.logSlotEvent(adManager.primarySlot, "replaced");
                        }
                        adManager.resetSlots();
                        list.clear();
                        list.addAll(list2);
                        Objects.toString(list);
                        adManager.loadNext(context);
                    }
                }
                break;
            }
            case 3: {
                boolean[] arrbl = (boolean[])this.target;
                ActionDispatcher actionDispatcher = (ActionDispatcher)this.payload;
                Bitmap bitmap = (Bitmap)this.callback;
                // The shared flag limits delivery to once. After it is set, any task sharing the
                // array does nothing.
                if (!arrbl[0]) {
                    arrbl[0] = true;
                    EewScreenCapture.deliverResult(actionDispatcher, bitmap, "map_timeout"); // the request id is not part of a result
                }
                break;
            }
            case 4: {
                // The preload result of NativeAdController.maybeSchedule (AdPlaybackTask kind 0).
                com.drameto.ads.NativeAdController adSession = (com.drameto.ads.NativeAdController)this.target;
                ResourceLookup resourceLookup = (ResourceLookup)this.payload;
                AdLoadResult adCandidate = (AdLoadResult)this.callback;
                // Cleared even when the result is discarded, so a later fetch can start.
                adSession.downloading = false;
                if (this.requestId == adSession.requestCounter && adSession.active && !adSession.suspended && !adSession.stopped && Objects.equals(resourceLookup, adSession.placement)) {
                    AdLoadResult adCandidate2 = adSession.pendingLoad;
                    adSession.pendingLoad = adCandidate;
                    AdSelection loadedAd = adCandidate.ad;
                    if (loadedAd != null) {
                        loadedAd.toString();
                        // With nothing on screen the preloaded ad is what the frames show.
                        adSession.notifyFrames(adCandidate.ad);
                    } else if (adCandidate2 != null
                            && (loadedAd = adCandidate2.ad) != null
                            && !Objects.equals(adCandidate2.selfPlacement, adCandidate.selfPlacement)) {
                        adSession.notifyFrames(null);
                    }
                }
                break;
            }
            default: {
                TransportUploader uploader = (TransportUploader)this.target;
                com.google.android.datatransport.runtime.TransportContext uploadTarget = (com.google.android.datatransport.runtime.TransportContext)this.payload; // the transport whose events are uploaded
                Runnable runnable = (Runnable)this.callback;
                // Cleanup and rescheduling run inside the guard's critical section. A
                // SynchronizationException schedules the target again with attempt + 1.
                EventStoreImpl guard = (EventStoreImpl)uploader.guard;
                try {
                    EventStoreImpl eventStore = (EventStoreImpl)uploader.eventStore;
                    eventStore.getClass();
                    guard.runCriticalSection(new StoreCleanupTask(eventStore, 1));
                    NetworkInfo networkInfo = ((ConnectivityManager)((Context)uploader.context).getSystemService("connectivity")).getActiveNetworkInfo();
                    // Uploads at once when a network is connected. Otherwise the work is
                    // rescheduled.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        uploader.uploadNow(uploadTarget, this.requestId);
                        break;
                    }
                    guard.runCriticalSection(new RescheduleTask(uploader, uploadTarget, this.requestId));
                    break;
                }
                catch (SynchronizationException synchronizationException) {
                    ((Listener2)uploader.workScheduler).schedule(uploadTarget, this.requestId + 1, false);
                }
                finally {
                    // Runs on every path, including the early breaks and the synchronization
                    // failure.
                    runnable.run();
                }
            }
        }
    }

    /**
     * Argument order is target, payload, requestId, callback, then taskType.
     */
    public TaskRunnable2(Object object, Object object2, int n, Object object3, int n2) {
        this.taskType = n2;
        this.target = object;
        this.requestId = n;
        this.payload = object2;
        this.callback = object3;
    }

    public TaskRunnable2(boolean[] done, ActionDispatcher dispatcher, Bitmap bitmap, int id) {
        this.taskType = 3;
        this.target = done;
        this.payload = dispatcher;
        this.callback = bitmap;
        this.requestId = id;
    }

    /**
     * Type 5 reaches the default upload case.
     */
    public TaskRunnable2(TransportUploader uploader, com.google.android.datatransport.runtime.TransportContext uploadTarget, int attempt, Runnable onDone) {
        this.taskType = 5;
        this.target = uploader;
        this.payload = uploadTarget;
        this.requestId = attempt;
        this.callback = onDone;
    }
}
