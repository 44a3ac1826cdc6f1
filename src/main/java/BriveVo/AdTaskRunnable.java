/*
 * Runs one of three deferred jobs, chosen by the constructor used. Mode 0 hands a location menu
 * icon update for a PageSelectionListener to the secondary executor. Mode 1 decides whether a
 * NativeAdController reloads its ad after a refresh wait. Mode 2 applies a finished ad load to the
 * controller. Modes 1 and 2 compare the stored index with the controller's requestCounter, so work
 * from an older request leaves the controller unchanged. The target and obj fields hold different
 * types per mode and are cast back in run.
 */
package BriveVo;

import android.os.SystemClock;
import android.widget.ImageView;

import com.drameto.ads.AdEvent;

import java.util.Objects;

public final class AdTaskRunnable implements Runnable {
    public final int index;
    public final boolean isFinal;
    public final int mode;
    public final Object obj;
    public final Object target;

    public AdTaskRunnable(com.drameto.ads.NativeAdController nativeAdController, int index, com.drameto.ads.AdSelection adSelection, boolean isFinal) {
        this.mode = 1;
        this.target = nativeAdController;
        this.index = index;
        this.obj = adSelection;
        this.isFinal = isFinal;
    }

    public AdTaskRunnable(com.drameto.ads.NativeAdController nativeAdController, int index, boolean isFinal, AdLoadResult adCandidate) {
        this.mode = 2;
        this.target = nativeAdController;
        this.index = index;
        this.isFinal = isFinal;
        this.obj = adCandidate;
    }

    public AdTaskRunnable(PageSelectionListener pageSelectionListener, boolean isFinal, int index, ImageView imageView) {
        this.mode = 0;
        this.target = pageSelectionListener;
        this.isFinal = isFinal;
        this.index = index;
        this.obj = imageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                PageSelectionListener pageSelectionListener = (PageSelectionListener) this.target;
                ImageView imageView = (ImageView) this.obj;
                // The location status is resolved here from the host and isFinal. It then goes,
                // with the view and index, to TaskRunnable2, which runs off this thread.
                AppUtil.runOnSecondaryExecutor(new TaskRunnable2(pageSelectionListener, imageView, this.index, FavoriteController.resolveLocationStatus(pageSelectionListener.host, this.isFinal), 0), "ActivityUIController.updateLocationMenuIcon");
                return;
            }
            case 1: {
                com.drameto.ads.NativeAdController nativeAdController = (com.drameto.ads.NativeAdController) this.target;
                int requestIndex = this.index;
                com.drameto.ads.AdSelection adSelection = (com.drameto.ads.AdSelection) this.obj;
                // Cleared on every path, whether the reload below happens or not.
                nativeAdController.refreshPending = false;
                // Reloads only if no newer request has started, the current ad is still the
                // selection this task was made for, isFinal is false and no load is running. Any
                // mismatch drops the task.
                if (requestIndex == nativeAdController.requestCounter && nativeAdController.currentAd == adSelection && !this.isFinal && !nativeAdController.loading) {
                    Objects.toString(adSelection);
                    nativeAdController.requestLoad(false);
                    return;
                }
                return;
            }
            default: {
                com.drameto.ads.NativeAdController nativeAdController = (com.drameto.ads.NativeAdController) this.target;
                int requestIndex = this.index;
                AdLoadResult adCandidate = (AdLoadResult) this.obj;
                String slotId = nativeAdController.slotId;
                // A result whose index no longer matches requestCounter belongs to a superseded
                // request and is ignored entirely, without even clearing loading.
                if (requestIndex == nativeAdController.requestCounter) {
                    nativeAdController.loading = false;
                    // Taken before the result is applied and used as the base time for every
                    // visibility timer schedule below.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // When left is set, the candidate's ad is not applied. Only the timer is
                    // rescheduled with the rotation interval for the current adFile.
                    if (adCandidate.left) {
                        nativeAdController.visibilityTimer.schedule(com.drameto.ads.AdRotation.rotationMillis(com.drameto.ads.AdRotation.getRotateSec(nativeAdController.adFile), false), nativeAdController.visibilityPendingEnd, elapsedRealtime);
                        return;
                    } else if (!nativeAdController.active) {
                        return;
                    } else {
                        // The request event is queued only for final tasks, and only once the
                        // result is known to be applied.
                        if (this.isFinal) {
                            PendingEventQueue.addEvent(AdEvent.of("request", slotId, System.currentTimeMillis()));
                        }
                        nativeAdController.lastOrientationFlag = adCandidate.adsOn;
                        nativeAdController.adFile = adCandidate.adFile;
                        nativeAdController.adVersion = adCandidate.adVersion;
                        int candidateIndex = adCandidate.rotc;
                        // A negative rotc keeps the previous lastIndex.
                        if (candidateIndex >= 0) {
                            nativeAdController.lastIndex = candidateIndex;
                        }
                        nativeAdController.currentAd = adCandidate.ad;
                        nativeAdController.stopped = true;
                        nativeAdController.lastFetchMs = SystemClock.elapsedRealtime();
                        RenderState renderState = nativeAdController.renderState;
                        // Render state is reset to -1, false and false, so whatever follows starts
                        // from an unrendered, not-ready state.
                        renderState.sinceMs = -1;
                        renderState.rendered = false;
                        renderState.ready = false;
                        com.drameto.ads.AdSelection selection = adCandidate.ad;
                        // No ad means no fill. A fill event with source none and the candidate's
                        // reason is queued, the timer is scheduled with -1, and frames are told
                        // there is no ad.
                        if (selection == null) {
                            String reason = adCandidate.adResult;
                            if (reason == null) {
                                // A missing reason is reported as no_match.
                                reason = "no_match";
                            }
                            PendingEventQueue.addEvent(AdEvent.of("fill", slotId, System.currentTimeMillis()).source("none", null).version(nativeAdController.adVersion).noFillReason(reason));
                            nativeAdController.visibilityTimer.schedule(-1, nativeAdController.visibilityPendingEnd, elapsedRealtime);
                            nativeAdController.notifyFrames(null);
                            return;
                        }
                        selection.toString();
                        PendingEventQueue.addEvent(nativeAdController.buildEvent("fill", adCandidate.ad));
                        // The chosen house ad's key is stored for this slot and adFile before the
                        // timer is rescheduled, frames are notified and rendering is tried.
                        com.drameto.ads.RotateStore.setRotate(slotId, nativeAdController.adFile, com.drameto.ads.RotateStore.hostKey(adCandidate.ad.houseAd.id));
                        nativeAdController.visibilityTimer.schedule(com.drameto.ads.AdRotation.rotationMillis(com.drameto.ads.AdRotation.getRotateSec(nativeAdController.adFile), false), nativeAdController.visibilityPendingEnd, elapsedRealtime);
                        nativeAdController.notifyFrames(adCandidate.ad);
                        nativeAdController.tryRender();
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }
}
