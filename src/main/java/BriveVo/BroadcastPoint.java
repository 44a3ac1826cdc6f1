package BriveVo;

import java.util.function.Consumer;

/**
 * One ad time point of the EEW alert screen (EewCoordinator.broadcastPoints): the bottom banner
 * and the full-page ad shown after leaving. A point carries the status it is to report
 * ("countdown", "arrived", "new_report") and is handed to its callback at most once per alert:
 * whoever sets the status also sets dispatched and schedules pendingHandle, which runs the
 * callback on the main thread with the status current at that moment.
 */
public final class BroadcastPoint {
    /** When the point was set (elapsedRealtime, -1 before the alert started) and whether the wave has arrived. */
    public static final class PointState {
        public long timestamp = -1L;
        public boolean reported;
    }

    public final EewCoordinator coordinator;
    /** Name used in logs (底部橫幅, 離開後全頁). */
    public final String name;
    public final String placementId;
    public final Consumer callback;
    public final PointState state = new PointState();
    /** Status to report; null until the alert has set the point. */
    public String status;
    /** Set when pendingHandle has been scheduled for this alert; cleared on reset. */
    public boolean dispatched;

    /** Hands the current status to the callback. */
    public final Runnable pendingHandle = new Runnable() {
        @Override
        public void run() {
            String current = status;
            if (current == null) return;
            try {
                callback.accept(current);
            } catch (Exception | Error e) {
                AppUtil.reportSafely("BroadcastPoint " + name + "：廣告時間點出錯（不影響警報）", e);
            }
        }
    };

    /**
     * Posted by update: dispatches the point once if it has a status and was not dispatched yet,
     * as EewCoordinator.refreshTime does, for a point updated off the start path.
     */
    public final Runnable requestHandle = new Runnable() {
        @Override
        public void run() {
            if (!dispatched && status != null) {
                dispatched = true;
                Dispatcher2.schedule(pendingHandle);
            }
        }
    };

    public BroadcastPoint(EewCoordinator coordinator, String name, String placementId, Consumer callback) {
        this.coordinator = coordinator;
        this.name = name;
        this.placementId = placementId;
        this.callback = callback;
    }

    /**
     * Sets the point when the alert starts (EewToggleRunnable kind 3). A late alert, whose wave
     * had already arrived, reports "arrived" at once; an on-time one reports "countdown" and
     * becomes "arrived" in EewCoordinator.onSWaveArrived.
     */
    public final void update(long elapsedRealtime, boolean late) {
        state.timestamp = elapsedRealtime;
        state.reported = late;
        status = late ? "arrived" : "countdown";
        Dispatcher2.cancel(requestHandle);
        Dispatcher2.schedule(requestHandle);
    }
}
