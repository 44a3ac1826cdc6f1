/*
 * Tracks earthquake early-warning alerts, one entry per chain of related reports, held in a map
 * keyed by the chain's root message id and mirrored in a priority queue. onAlert resolves a
 * report's root through EewHistoryRepository. It then creates an entry with addAlert or, when the
 * report number is not older, refreshes the entry with updateAlert; both first run the report
 * through EewProcessor and keep nothing new when it returns null. currentAlert marks the shown
 * entry, and activateAlert and updateAlert push data into the optional EewCoordinator in display.
 * onAlert, removeAlert and findRootIdentifier are synchronized.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWAlertEntry;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EEWProcessedData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class EewAlertQueue {
    /**
     * Optional coordinator set from outside; while it is null, alerts are still stored, queued and
     * activated, but no screen, card or map update happens.
     */
    public EewCoordinator display;
    /**
     * Repository obtained from EewHistoryRepository.getDatabaseInstance, used here only to turn a
     * report's message id into the root id that keys alertsByRootId.
     */
    public final EewHistoryRepository rootIdTracker;
    /**
     * Turns a raw report into display data; a null result means a new report is dropped or an
     * existing entry keeps its old data.
     */
    public final EewProcessor processor;
    /**
     * Root id to entry; each chain has one entry, so later reports of the same chain change that
     * entry in place instead of adding another.
     */
    public final ConcurrentHashMap alertsByRootId = new ConcurrentHashMap();
    /**
     * Holds the same entry objects as the map, ordered by EEWAlertEntry's natural ordering because
     * no comparator is given; add and remove keep both collections in step.
     */
    public final PriorityQueue alertQueue = new PriorityQueue();
    /**
     * Entry set ACTIVE by activateAlert; null before the first activation and after the current
     * one is removed with nothing left to take over.
     */
    public EEWAlertEntry currentAlert = null;
    /**
     * Within this class it is only cleared, in addAlert, before a new alert is activated.
     */
    public boolean switchPending = false;

    public EewAlertQueue(EEWActivity eEWActivity, EewProcessor eewProcessor) {
        this.processor = eewProcessor;
        this.rootIdTracker = EewHistoryRepository.getDatabaseInstance(eEWActivity);
    }

    /**
     * Returns null for a null report, a missing or empty identifier, or a new chain the processor
     * rejects; returns the held data for a stale report; otherwise returns the freshly processed
     * data.
     */
    public final synchronized EEWProcessedData onAlert(CWAEEW cwaeew) {
        if (cwaeew != null) {
            String str = cwaeew.identifier;
            if (str != null && !str.isEmpty()) {
                EewHistoryRepository eewHistoryRepository = this.rootIdTracker;
                String messageIdOrFallback = cwaeew.messageIdOrFallback();
                // A message id already known maps straight to its root; otherwise the repository
                // derives a root from identifier, message type and references, with the current
                // time and Long.MAX_VALUE as its last two arguments.
                String strFindMessageRoot = eewHistoryRepository.findMessageRoot(messageIdOrFallback);
                if (strFindMessageRoot == null) {
                    strFindMessageRoot = eewHistoryRepository.resolveRootMessageId(messageIdOrFallback, cwaeew.identifier, cwaeew.msgType, cwaeew.references, System.currentTimeMillis(), Long.MAX_VALUE);
                }
                cwaeew.messageIdOrFallback();
                // No entry for the root means this is the first kept report of the chain, so it
                // goes to addAlert below.
                EEWAlertEntry eEWAlertEntry = (EEWAlertEntry) this.alertsByRootId.get(strFindMessageRoot);
                if (eEWAlertEntry != null) {
                    int i = cwaeew.msgNo;
                    // Equal report numbers also update, so a resent report is reprocessed: with 3
                    // stored, an incoming 3 or 4 updates, while an incoming 2 is ignored.
                    if (i >= eEWAlertEntry.getMsgNo()) {
                        if (cwaeew.msgNo == eEWAlertEntry.getMsgNo()) {
                            String.format("\u6536\u5230\u76f8\u540c\u5831\u6578\u4f46\u6642\u9593\u53ef\u80fd\u4e0d\u540c\uff0c\u91cd\u65b0\u8a08\u7b97\uff1arootIdentifier=%s, msgNo=%d", strFindMessageRoot, Integer.valueOf(i));
                        }
                        return updateAlert(eEWAlertEntry, cwaeew, strFindMessageRoot);
                    }
                    String.format("\u6536\u5230\u820a\u7248\u672c\u8cc7\u6599\uff0c\u5ffd\u7565\uff1arootIdentifier=%s, msgNo=%d < %d", strFindMessageRoot, Integer.valueOf(i), Integer.valueOf(eEWAlertEntry.getMsgNo()));
                    // A stale report changes nothing; the caller still gets the data already held
                    // for the chain.
                    return eEWAlertEntry.getProcessedData();
                }
                return addAlert(cwaeew, strFindMessageRoot);
            }
        }
        return null;
    }

    /**
     * Reprocesses the report into the existing entry; if the processor returns null, the entry
     * keeps its old data, nothing is redrawn and the old data is returned.
     */
    public final EEWProcessedData updateAlert(EEWAlertEntry eEWAlertEntry, CWAEEW cwaeew, String str) {
        String.format("\u66f4\u65b0\u8b66\u5831\uff1arootIdentifier=%s\uff0c\u5831\u6578\uff1a%d -> %d", str, Integer.valueOf(eEWAlertEntry.getMsgNo()), Integer.valueOf(cwaeew.msgNo));
        EEWProcessedData eEWProcessedDataProcessCwbEew = this.processor.processCwbEew(cwaeew);
        if (eEWProcessedDataProcessCwbEew == null) {
            return eEWAlertEntry.getProcessedData();
        }
        // The entry object itself stays the same, so the map and currentAlert still point at it
        // after the update.
        eEWAlertEntry.updateData(cwaeew.identifier, cwaeew.msgNo, eEWProcessedDataProcessCwbEew);
        // Re-insert all entries so the queue reorders after the entry changed
        PriorityQueue priorityQueue = this.alertQueue;
        // PriorityQueue orders elements only on insertion, so an entry changed in place is copied
        // out and offered again to restore heap order.
        ArrayList arrayList = new ArrayList(priorityQueue);
        priorityQueue.clear();
        priorityQueue.addAll(arrayList);
        // Without a coordinator the new data is only stored and no UI work follows.
        EewCoordinator eewCoordinator = this.display;
        if (eewCoordinator != null) {
            String.format("\u8b66\u5831\u5df2\u66f4\u65b0\uff1a%s (\u5831\u6578=%d)", eEWAlertEntry.getIdentifier(), Integer.valueOf(eEWAlertEntry.getMsgNo()));
            // The full refresh runs only when the updated entry is the one the coordinator's alert
            // manager shows; for any other entry only refreshAlertCards runs.
            if (eEWAlertEntry == eewCoordinator.alertManager.currentAlert) {
                eewCoordinator.processedData = eEWAlertEntry.getProcessedData();
                try {
                    eewCoordinator.refreshUi();
                    AlertSettings alertSettings = eewCoordinator.alertSettings;
                    // Sound, vibrate and flash flags are read after applyIntensity has the new
                    // intensity scale, then copied to the panel icons, the alert components and,
                    // below, the sound player and the handler.
                    if (alertSettings != null && eewCoordinator.processedData != null) {
                        alertSettings.applyIntensity(eewCoordinator.processedData.getIntensityScale());
                        boolean z = eewCoordinator.alertSettings.soundEnabled;
                        ScreenHolder eewPanel = eewCoordinator.uiController;
                        if (eewPanel != null) {
                            eewPanel.updateSoundIcon(z);
                            eewCoordinator.uiController.updateVibrateIcon(eewCoordinator.alertSettings.vibrateEnabled);
                            eewCoordinator.uiController.updateFlashIcon(eewCoordinator.alertSettings.flashEnabled);
                        }
                        boolean z2 = eewCoordinator.alertSettings.soundEnabled;
                        ComponentGroup responseCallback = eewCoordinator.alertComponents;
                        if (responseCallback != null) {
                            responseCallback.setSoundEnabled(z2, eewCoordinator.processedData);
                        }
                        boolean z3 = eewCoordinator.alertSettings.vibrateEnabled;
                        ComponentGroup responseCallback2 = eewCoordinator.alertComponents;
                        if (responseCallback2 != null) {
                            responseCallback2.setVibrateEnabled(z3);
                        }
                        boolean z4 = eewCoordinator.alertSettings.flashEnabled;
                        ComponentGroup responseCallback3 = eewCoordinator.alertComponents;
                        if (responseCallback3 != null) {
                            responseCallback3.setFlashEnabled(z4);
                        }
                    }
                    EarthquakeSoundPlayer earthquakeSoundPlayer = eewCoordinator.mapSettings;
                    if (earthquakeSoundPlayer != null) {
                        AlertSettings alertSettings2 = eewCoordinator.alertSettings;
                        if (alertSettings2 != null) {
                            earthquakeSoundPlayer.soundEnabled = alertSettings2.soundEnabled;
                        }
                    }
                    DelayedHandler dh = eewCoordinator.flashlightController;
                    if (dh != null) {
                        AlertSettings alertSettings3 = eewCoordinator.alertSettings;
                        if (alertSettings3 != null) {
                            dh.vibrateEnabled = alertSettings3.vibrateEnabled;
                        }
                    }
                    ReadyListener replayClock = eewCoordinator.replayClock;
                    if (replayClock != null) {
                        // Replay mode is on exactly when sourceMode is 3.
                        replayClock.setReplayMode(eewCoordinator.sourceMode == 3);
                        eewCoordinator.replayClock.applyData(eewCoordinator.processedData);
                    }
                    EewMapController earthquakeMap = eewCoordinator.earthquakeMap;
                    if (earthquakeMap != null) {
                        earthquakeMap.refreshMarkers();
                    }
                    Listener2 configOptions = eewCoordinator.reportPresenter;
                    if (configOptions != null) {
                        configOptions.updateMap(eewCoordinator.processedData);
                    }
                    // These run last, after every view above has been given the new data.
                    eewCoordinator.captureScreenshot();
                    eewCoordinator.postRefresh();
                    eewCoordinator.notifyNewReport();
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("lIIlIIlIll".concat("\uff1a\u66f4\u65b0\u8b66\u5831\u986f\u793a\u6642\u767c\u751f\u7570\u5e38"), e);
                }
            }
            eewCoordinator.refreshAlertCards();
        }
        return eEWProcessedDataProcessCwbEew;
    }

    /**
     * Removes a chain by root id and returns whether the queue is empty afterwards; a null, empty
     * or unknown id removes nothing and only reports emptiness.
     */
    public final synchronized boolean removeAlert(String str) {
        EEWAlertEntry eEWAlertEntry;
        if (str == null || str.isEmpty()) {
            return this.alertQueue.isEmpty();
        }
        eEWAlertEntry = (EEWAlertEntry) this.alertsByRootId.remove(str);
        PriorityQueue priorityQueue = this.alertQueue;
        if (eEWAlertEntry == null) {
            return priorityQueue.isEmpty();
        }
        // Removed from both collections, so the chain no longer shows up in root lookups or in the
        // queue order.
        priorityQueue.remove(eEWAlertEntry);
        String.format("\u3010\u64a4\u56de\u3011\u5f9e\u4f47\u5217\u79fb\u9664\u8b66\u5831 %s\uff0c\u5269\u4e0b %d \u7b46", str, Integer.valueOf(this.alertQueue.size()));
        if (eEWAlertEntry == this.currentAlert) {
            // Cleared before a successor is chosen so that activateAlert does not set the removed
            // entry back to PENDING.
            this.currentAlert = null;
            // Prefer an alert that is still running, otherwise fall back to the queue head
            Iterator it = this.alertQueue.iterator();
            while (true) {
                if (!it.hasNext()) {
                    eEWAlertEntry = null;
                    break;
                }
                eEWAlertEntry = (EEWAlertEntry) it.next();
                // PriorityQueue iteration follows its internal array rather than full priority
                // order, so this picks the first entry with time left in that array order.
                if (eEWAlertEntry.getRemainingTimeMs() > 0) {
                    break;
                }
            }
            // When every remaining entry has run out of time, the head by natural order is shown;
            // an empty queue leaves currentAlert null and activates nothing.
            if (eEWAlertEntry == null) {
                eEWAlertEntry = (EEWAlertEntry) this.alertQueue.peek();
            }
            if (eEWAlertEntry != null) {
                activateAlert(eEWAlertEntry);
            }
        }
        return this.alertQueue.isEmpty();
    }

    /**
     * Creates the entry for a chain's first kept report; if the processor returns null, nothing is
     * stored or activated and null is returned.
     */
    public final EEWProcessedData addAlert(CWAEEW cwaeew, String str) {
        String.format("\u65b0\u589e\u8b66\u5831\uff1aidentifier=%s, rootIdentifier=%s\uff0c\u5831\u6578\uff1a%d", cwaeew.identifier, str, Integer.valueOf(cwaeew.msgNo));
        EEWProcessedData eEWProcessedDataProcessCwbEew = this.processor.processCwbEew(cwaeew);
        if (eEWProcessedDataProcessCwbEew == null) {
            return null;
        }
        EEWAlertEntry eEWAlertEntry = new EEWAlertEntry(cwaeew.identifier, cwaeew.msgNo, eEWProcessedDataProcessCwbEew);
        // Map and queue get the same entry object, so changes made through one are seen through
        // the other.
        this.alertsByRootId.put(str, eEWAlertEntry);
        String.format("\u8b66\u5831\u5df2\u52a0\u5165\u4f47\u5217\uff1arootIdentifier=%s\uff0c\u7576\u524d\u4f47\u5217\u5927\u5c0f\uff1a%d", str, Integer.valueOf(this.alertQueue.size() + 1));
        this.alertQueue.offer(eEWAlertEntry);
        // The survey reads the latest alert received (id, magnitude, local intensity, receipt time).
        EewMonitor.latest = new EewAlert(cwaeew.identifier, cwaeew.magnitude, IntensityText.shortLabel(eEWProcessedDataProcessCwbEew.getDisplayIntensityScale()), System.currentTimeMillis());
        EewCoordinator eewCoordinator = this.display;
        if (eewCoordinator != null) {
            String.format("\u8b66\u5831\u5df2\u52a0\u5165\u4f47\u5217\uff1a%s (\u5831\u6578=%d, \u5269\u9918=%d\u79d2)", eEWAlertEntry.getIdentifier(), Integer.valueOf(eEWAlertEntry.getMsgNo()), Long.valueOf(eEWAlertEntry.getRemainingTimeMs() / 1000));
            // Cards are refreshed here and again inside activateAlert below.
            eewCoordinator.refreshAlertCards();
        }
        if (this.switchPending) {
            this.switchPending = false;
        }
        // Each new chain takes over at once, demoting any previously current entry to PENDING.
        activateAlert(eEWAlertEntry);
        return eEWProcessedDataProcessCwbEew;
    }

    /**
     * Reverse lookup from an entry's identifier to its root key by scanning every map entry; null,
     * empty or unmatched input gives null.
     */
    public final synchronized String findRootIdentifier(String str) {
        if (str == null) {
            return null;
        }
        if (str.isEmpty()) {
            return null;
        }
        for (Map.Entry entry : (Set<Map.Entry>) this.alertsByRootId.entrySet()) {
            if (entry.getValue() != null && str.equals(((EEWAlertEntry) entry.getValue()).getIdentifier())) {
                return (String) entry.getKey();
            }
        }
        return null;
    }

    /**
     * Makes the given entry current: the previous one goes back to PENDING and the new one to
     * ACTIVE; passing the already-current entry sets it PENDING, then ACTIVE again, and restarts
     * its display.
     */
    public final void activateAlert(EEWAlertEntry eEWAlertEntry) {
        EEWAlertEntry eEWAlertEntry2 = this.currentAlert;
        if (eEWAlertEntry2 != null) {
            eEWAlertEntry2.setState(EEWAlertEntry.AlertState.PENDING);
        }
        this.currentAlert = eEWAlertEntry;
        eEWAlertEntry.setState(EEWAlertEntry.AlertState.ACTIVE);
        if (eEWAlertEntry2 != null) {
            eEWAlertEntry2.getIdentifier();
        }
        eEWAlertEntry.getIdentifier();
        EewCoordinator eewCoordinator = this.display;
        if (eewCoordinator != null) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            if (eEWAlertEntry2 != null) {
                eEWAlertEntry2.getIdentifier();
            }
            eEWAlertEntry.getIdentifier();
            eewCoordinator.dismissPopup();
            // processedData is set before the cards are redrawn and the alert restarted, so those
            // steps use the new entry's data.
            eewCoordinator.processedData = eEWAlertEntry.getProcessedData();
            long jCurrentTimeMillis2 = System.currentTimeMillis();
            eewCoordinator.refreshAlertCards();
            String.format("\u3010\u6027\u80fd\u3011Card\u5217\u8868\u66f4\u65b0: %d ms", Long.valueOf(System.currentTimeMillis() - jCurrentTimeMillis2));
            long jCurrentTimeMillis3 = System.currentTimeMillis();
            eEWAlertEntry.getIdentifier();
            try {
                ReadyListener replayClock = eewCoordinator.replayClock;
                if (replayClock != null) {
                    // The replay clock is reset and the markers redrawn before startAlert begins
                    // the new alert.
                    replayClock.reset(true);
                }
                EewMapController earthquakeMap = eewCoordinator.earthquakeMap;
                if (earthquakeMap != null) {
                    earthquakeMap.refreshMarkers();
                }
                eewCoordinator.startAlert();
            } catch (Exception | Error e) {
                // Failures are reported and swallowed; currentAlert and the entry states were
                // switched before this point, so the switch stands.
                AppUtil.reportSafely("lIIlIIlIll".concat("\uff1a\u91cd\u65b0\u555f\u52d5\u8b66\u5831\u6642\u767c\u751f\u7570\u5e38"), e);
            }
            String.format("\u3010\u6027\u80fd\u3011\u91cd\u65b0\u555f\u52d5\u8b66\u5831: %d ms", Long.valueOf(System.currentTimeMillis() - jCurrentTimeMillis3));
            String.format("\u3010\u6027\u80fd\u3011\u5207\u63db\u8b66\u5831\u7e3d\u8017\u6642: %d ms", Long.valueOf(System.currentTimeMillis() - jCurrentTimeMillis));
        }
    }
}
