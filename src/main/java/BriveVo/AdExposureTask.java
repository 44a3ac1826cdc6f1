/*
 * Applies one begin (mode 0) or one end (any other mode) of an ad unit's exposure to an
 * ExposureTracker, changing the tracker's shared adCounts, startTimes and firstExposureTime
 * directly. Begins count nested visibility for each ad unit id. The end that drops an id's count
 * to zero reports that unit's visible time. The end that empties the whole map reports the time
 * since the first ad of the span became visible.
 */
package BriveVo;

public final class AdExposureTask implements Runnable {
    public final int mode;
    public final String adUnitId;
    public final long timestamp;
    public final ExposureTracker tracker;

    public AdExposureTask(ExposureTracker exposureTracker, String adUnitId, long timestamp, int mode) {
        this.mode = mode;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
        this.tracker = exposureTracker;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        long timestamp = this.timestamp;
        String adUnitId = this.adUnitId;
        ExposureTracker exposureTracker = this.tracker;
        switch (mode) {
            case 0: {
                exposureTracker.ensureStarted();
                JsonParser.checkNotEmpty(adUnitId);
                ValueList adCounts = exposureTracker.adCounts;
                // An empty map means no ad is visible, so this begin opens a new overall span and
                // its time becomes the base for recordFirstExposure.
                if (adCounts.isEmpty()) {
                    exposureTracker.firstExposureTime = timestamp;
                }
                Integer count = (Integer) adCounts.get(adUnitId);
                // A repeated begin for an id that is already visible only raises its count, and
                // the start time from its first begin is kept.
                if (count != null) {
                    adCounts.put(adUnitId, Integer.valueOf(count.intValue() + 1));
                    return;
                } else if (adCounts.size >= 100) {
                    AppLogger appLogger = ((ConfigProvider) exposureTracker.config).logger;
                    ConfigProvider.requireInitialized(appLogger);
                    appLogger.debugLogger.logText("Too many ads visible");
                    return;
                } else {
                    adCounts.put(adUnitId, 1);
                    exposureTracker.startTimes.put(adUnitId, timestamp);
                    return;
                }
            }
            // Example: begins for A at 1000 and 1500, then ends at 2000 and 3000. The first end
            // leaves count 1. The second reports 3000 - 1000 = 2000 for A and, with the map now
            // empty, 2000 for the overall span.
            default: {
                exposureTracker.ensureStarted();
                JsonParser.checkNotEmpty(adUnitId);
                ValueList adCounts = exposureTracker.adCounts;
                Integer count = (Integer) adCounts.get(adUnitId);
                ConfigProvider configProvider = (ConfigProvider) exposureTracker.config;
                if (count != null) {
                    ScreenState screenState = configProvider.screenState;
                    AppLogger appLogger = configProvider.logger;
                    ConfigProvider.requireNonNull(screenState);
                    // The screen info is fetched once and passed to both recordAdUnit and
                    // recordFirstExposure.
                    ScreenInfo currentInfo = screenState.currentInfo(false);
                    int remaining = count.intValue() - 1;
                    if (remaining == 0) {
                        adCounts.remove(adUnitId);
                        ValueList startTimes = exposureTracker.startTimes;
                        Long startTime = (Long) startTimes.get(adUnitId);
                        if (startTime == null) {
                            ConfigProvider.requireInitialized(appLogger);
                            appLogger.verboseLogger.logText("First ad unit exposure time was never set");
                        } else {
                            long duration = timestamp - startTime.longValue();
                            startTimes.remove(adUnitId);
                            exposureTracker.recordAdUnit(adUnitId, duration, currentInfo);
                        }
                        if (adCounts.isEmpty()) {
                            long firstTime = exposureTracker.firstExposureTime;
                            // Zero is the not-set marker. It is restored after reporting so the
                            // next begin on an empty map starts a fresh span.
                            if (firstTime == 0) {
                                ConfigProvider.requireInitialized(appLogger);
                                appLogger.verboseLogger.logText("First ad exposure time was never set");
                                return;
                            } else {
                                exposureTracker.recordFirstExposure(timestamp - firstTime, currentInfo);
                                exposureTracker.firstExposureTime = 0L;
                                return;
                            }
                        }
                        return;
                    }
                    adCounts.put(adUnitId, Integer.valueOf(remaining));
                    return;
                }
                // An end with no count is only logged and changes nothing. This covers an id that
                // was never begun, was already ended, or was dropped over the limit.
                AppLogger appLogger = configProvider.logger;
                ConfigProvider.requireInitialized(appLogger);
                appLogger.verboseLogger.logWith(adUnitId, "Call to endAdUnitExposure for unknown ad unit id");
                return;
            }
        }
    }
}
