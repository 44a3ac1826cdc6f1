/*
 * Runnable whose taskType picks one of six follow-ups to an asynchronous step. target, payload and
 * callback are cast differently for each type, and requestId is usually compared with a counter or
 * token on the target so stale results are dropped. Type 0 sets a location icon, 1 reports an ad
 * request failure, 2 applies a fetched ad-unit list to an AdManager, and 3 delivers a capture
 * bitmap at most once. Type 4 applies a native ad preload result, and any other value makes one
 * datatransport upload attempt. The five-argument constructor takes the type last, while the other
 * two fix type 3 or 5.
 */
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
import com.drameto.ads.AdCandidate; // the unit type of the older AdManager design is now AdCandidate
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.NativeAdController;

import java.util.ArrayList;
import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;
    /**
     * For types 0, 1, 2 and 4 this is compared with the target's current token or counter. For the
     * upload type it is the attempt number.
     */
    public final int requestId;
    public final Object callback;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                PageSelectionListener pageSelectionListener = (PageSelectionListener)this.target;
                ImageView imageView = (ImageView)this.payload;
                LocationStatus locationStatus = (LocationStatus)this.callback;
                // A newer page selection changes currentToken, so an older status cannot overwrite
                // its icon.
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
                // All three checks must hold, so a reply for a replaced or finished request is
                // ignored.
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
                AdLoadOutcome resultBundle = (AdLoadOutcome)this.callback;
                // The result is dropped unless this is the latest request and the manager still
                // wants ads.
                if (this.requestId == adManager.requestCounter && adManager.requested) {
                    ArrayList list = adManager.queue;
                    adManager.unitFile = resultBundle.adUnit;
                    adManager.adVersion = resultBundle.version;
                    ArrayList list2 = (ArrayList)resultBundle.adUnits;
                    // An empty list reports a loaded slot as replaced and clears the slots.
                    // failReason falls back to "no_match" when the result gives none.
                    if (list2.isEmpty()) {
                        if (adManager.currentSlot != null && adManager.currentSlot.loaded) {
                            adManager.reportSkip(adManager.currentSlot, "replaced");
                        }
                        adManager.clearSlots();
                        String reason = resultBundle.reason;
                        adManager.failReason = reason != null ? reason : "no_match";
                    } else {
                        // A loaded or ready slot whose unit is still in the new list is kept
                        // rather than reloaded.
                        if (adManager.currentSlot != null && (adManager.currentSlot.loaded || adManager.currentSlot.ready)) {
                            AdCandidate primaryUnit = adManager.currentSlot.adListener;
                            boolean found = false;
                            int n = 0;
                            while (n < list2.size()) {
                                if (AdManager.isAdSameAs((AdCandidate)list2.get(n), primaryUnit)) {
                                    found = true;
                                    break;
                                }
                                ++n;
                            }
                            if (found) {
                                Objects.toString(adManager.currentSlot.adListener);
                                boolean shown = adManager.currentSlot.loaded;
                                // The backup slot survives only if its unit is also still listed.
                                // Otherwise it is destroyed and cleared.
                                if (adManager.backupSlot != null) {
                                    boolean secondaryFound = false;
                                    AdCandidate secondaryUnit = adManager.backupSlot.adListener;
                                    for (int i = 0; i < list2.size(); ++i) {
                                        if (!AdManager.isAdSameAs((AdCandidate)list2.get(i), secondaryUnit)) continue;
                                        secondaryFound = true;
                                        break;
                                    }
                                    if (!secondaryFound) {
                                        Objects.toString(adManager.backupSlot.adListener);
                                        adManager.backupSlot.destroy();
                                        adManager.backupSlot = null;
                                        if (adManager.currentSlot.adListener.isAdMob() && !adManager.currentSlot.loaded) {
                                            // load the first non-backup unit other than the primary one
                                            for (Object object : list2) {
                                                AdCandidate adUnit = (AdCandidate)object;
                                                // AdMob units and the primary's unit are skipped.
                                                // The first remaining unit becomes the backup and is
                                                // loaded as a house ad.
                                                if (adUnit.isAdMob() || AdManager.isAdSameAs(adUnit, adManager.currentSlot.adListener)) continue;
                                                adManager.backupSlot = new InterstitialHolder(adUnit);
                                                adManager.loader.loadHouseAd(context, adManager.backupSlot);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // The queue becomes the new list minus the current and backup
                                // units. The break then leaves the switch without loading anything
                                // new. For example, current A with list [A, C, D] and no backup
                                // leaves queue [C, D].
                                list.clear();
                                for (Object object : list2) {
                                    AdCandidate adUnit = (AdCandidate)object;
                                    if (AdManager.isAdSameAs(adUnit, adManager.currentSlot.adListener) || adManager.backupSlot != null && AdManager.isAdSameAs(adUnit, adManager.backupSlot.adListener)) continue;
                                    list.add(adUnit);
                                }
                                break;
                            }
                        }
                        // Otherwise the old slots are dropped, the queue is replaced by the whole
                        // new list and loading restarts.
                        if (adManager.currentSlot != null && adManager.currentSlot.loaded) {
                            adManager.reportSkip(adManager.currentSlot, "replaced");
                        }
                        adManager.clearSlots();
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
                // The shared one-element flag lets only the first run deliver. Later runs for the
                // same flag do nothing.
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
                // Cleared before the staleness check, so a stale result still ends the download
                // state.
                adSession.downloading = false;
                // Applies only to the latest request of an active, unsuspended, unstopped session
                // whose placement is unchanged.
                if (this.requestId == adSession.requestCounter && adSession.active && !adSession.suspended && !adSession.stopped && Objects.equals(resourceLookup, adSession.placement)) {
                    AdLoadResult adCandidate2 = adSession.pendingLoad;
                    // The previous pending result is kept aside to decide whether the frames must
                    // be cleared.
                    adSession.pendingLoad = adCandidate;
                    AdSelection loadedAd = adCandidate.ad;
                    if (loadedAd != null) {
                        loadedAd.toString();
                        // With nothing on screen the preloaded ad is what the frames show.
                        adSession.notifyFrames(adCandidate.ad);
                    } else if (adCandidate2 != null
                            && (loadedAd = adCandidate2.ad) != null
                            && !Objects.equals(adCandidate2.selfPlacement, adCandidate.selfPlacement)) {
                        // The new result has no ad, while the old one had an ad for a different
                        // selfPlacement, so the frames are told there is none.
                        adSession.notifyFrames(null);
                    }
                }
                break;
            }
            default: {
                TransportUploader uploader = (TransportUploader)this.target;
                com.google.android.datatransport.runtime.TransportContext uploadTarget = (com.google.android.datatransport.runtime.TransportContext)this.payload; // the transport whose events are uploaded
                Runnable runnable = (Runnable)this.callback;
                com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard = ((ClosableResource)uploader.eventStore).store; // the library's event store is also its lock
                try {
                    com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore eventStore = ((ClosableResource)uploader.eventStore).store;
                    eventStore.getClass();
                    guard.runCriticalSection(eventStore::cleanUp); // drops expired events first
                    // An active, connected network uploads now with this attempt number.
                    NetworkInfo networkInfo = ((ConnectivityManager)uploader.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        uploader.uploadNow(uploadTarget, this.requestId);
                        break;
                    }
                    // Without a network the next attempt is scheduled under the store's lock.
                    guard.runCriticalSection(() -> { uploader.workScheduler.schedule(uploadTarget, this.requestId + 1); return null; }); // no network: try again later
                    break;
                }
                catch (SynchronizationException synchronizationException) {
                    // If the lock cannot be taken, the next attempt is scheduled directly.
                    uploader.workScheduler.schedule(uploadTarget, this.requestId + 1, false);
                }
                finally {
                    // Runs on every path, including the breaks inside the try.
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

    /**
     * Builds type 3. The flag array must have at least one element and be shared by every task
     * that may deliver the same capture.
     */
    public TaskRunnable2(boolean[] done, ActionDispatcher dispatcher, Bitmap bitmap, int id) {
        this.taskType = 3;
        this.target = done;
        this.payload = dispatcher;
        this.callback = bitmap;
        this.requestId = id;
    }

    /**
     * Builds the upload type. The attempt number is kept in requestId.
     */
    public TaskRunnable2(TransportUploader uploader, com.google.android.datatransport.runtime.TransportContext uploadTarget, int attempt, Runnable onDone) {
        this.taskType = 5;
        this.target = uploader;
        this.payload = uploadTarget;
        this.requestId = attempt;
        this.callback = onDone;
    }
}
