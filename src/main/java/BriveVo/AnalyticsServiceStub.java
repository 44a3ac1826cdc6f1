/*
 * Exposes a MeasurementService and its ConfigProvider through the ConfigValues overrides. Most
 * calls forward straight to the service. Exposure calls go to the provider's ExposureTracker,
 * stamped with SystemClock.elapsedRealtime. Property reads run fetches on the LogQueue and wait at
 * most 5000 ms for them to fill an AtomicReference. They refuse to run on the queue's worker
 * thread or the main thread, and return an empty result when refused or when the reference is
 * still null.
 */
package BriveVo;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.measurement.internal.zzpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsServiceStub extends ConfigValues {
    public final ConfigProvider provider;
    public final MeasurementService service;

    /**
     * Both the provider and its measurementService pass a non-null check before being stored, so
     * the other methods use them without further checks.
     */
    public AnalyticsServiceStub(ConfigProvider configProvider) {
        JsonParser.requireNonNull(configProvider);
        this.provider = configProvider;
        MeasurementService measurementService = configProvider.measurementService;
        ConfigProvider.requireNonNull(measurementService);
        this.service = measurementService;
    }

    @Override
    public final Boolean getEnabled() {
        return this.service.isEnabled();
    }

    @Override
    public final void registerEventListener(AppEventListener appEventListener) {
        this.service.addEventListener(appEventListener);
    }

    @Override
    public final void setEventInterceptor(EventInterceptor eventInterceptor) {
        this.service.setInterceptor(eventInterceptor);
    }

    @Override
    public final Map getUserProperties(String origin, String prefix, boolean includeInternal) {
        MeasurementService measurementService = this.service;
        ConfigProvider configProvider = (ConfigProvider) measurementService.config;
        LogQueue logQueue = configProvider.logQueue;
        AppLogger appLogger = configProvider.logger;
        ConfigProvider.requireInitialized(logQueue);
        // The fetch is only tried from a thread that is neither the queue's worker nor the main
        // thread. Both of those cases log and return an empty map.
        if (logQueue.isWorkerThread()) {
            ConfigProvider.requireInitialized(appLogger);
            appLogger.verboseLogger.logText("Cannot get user properties from analytics worker thread");
            return Collections.EMPTY_MAP;
        } else if (FlagSet.isMainThread()) {
            ConfigProvider.requireInitialized(appLogger);
            appLogger.verboseLogger.logText("Cannot get user properties from main thread");
            return Collections.EMPTY_MAP;
        } else {
            AtomicReference atomicReference = new AtomicReference();
            LogQueue logQueue2 = configProvider.logQueue;
            ConfigProvider.requireInitialized(logQueue2);
            // The fetch is given the reference to fill. If it holds no list when the wait ends,
            // the null check below treats this as a timeout.
            logQueue2.runWithTimeout(atomicReference, 5000, "get user properties", new UserPropertyFetch(measurementService, atomicReference, origin, prefix, includeInternal));
            List list = (List) atomicReference.get();
            if (list == null) {
                ConfigProvider.requireInitialized(appLogger);
                appLogger.verboseLogger.logWith(Boolean.valueOf(includeInternal), "Timed out waiting for handle get user properties, includeInternal");
                return Collections.EMPTY_MAP;
            }
            // Sized to the fetched list. zzpl entries whose lIlI value is null are skipped, so the
            // map can hold fewer entries than the list, keyed by lIII.
            IntCounter intCounter = new IntCounter(list.size());
            for (zzpl property : (List<zzpl>) list) {
                Object value = property.lIlI();
                if (value != null) {
                    intCounter.put(property.lIII, value);
                }
            }
            return intCounter;
        }
    }

    @Override
    public final void logEvent(String origin, String name, Bundle bundle, long timestamp) {
        this.service.logEventInternal(origin, name, bundle, true, false, timestamp, 0);
    }

    @Override
    public final String getName() {
        return this.service.getAppName();
    }

    @Override
    public final Long getTimestamp() {
        return this.service.getTimestampValue();
    }

    @Override
    public final Integer getPriority() {
        return this.service.getPriorityValue();
    }

    @Override
    public final void clearConditionalUserProperty(String name, Bundle bundle, String origin) {
        MeasurementService measurementService = this.provider.measurementService;
        ConfigProvider.requireNonNull(measurementService);
        measurementService.clearConditionalProperty(name, bundle, origin);
    }

    @Override
    public final Double getRatio() {
        return this.service.getRatioValue();
    }

    @Override
    public final void beginAdUnitExposure(String adUnitId) {
        ConfigProvider configProvider = this.provider;
        ExposureTracker exposureTracker = configProvider.exposureTracker;
        ConfigProvider.requireTracker(exposureTracker);
        // getClass is called only so that a null clock throws before the tracker is touched. The
        // time itself comes from SystemClock.elapsedRealtime.
        configProvider.clock.getClass();
        exposureTracker.beginExposure(adUnitId, SystemClock.elapsedRealtime());
    }

    @Override
    public final Map toMap(boolean includeInternal) {
        MeasurementService measurementService = this.service;
        measurementService.ensureInitialized();
        ConfigProvider configProvider = (ConfigProvider) measurementService.config;
        AppLogger appLogger = configProvider.logger;
        ConfigProvider.requireInitialized(appLogger);
        LogSink logSink = appLogger.verboseLogger;
        appLogger.errorLogger.logText("Getting user properties (FE)");
        LogQueue logQueue = configProvider.logQueue;
        ConfigProvider.requireInitialized(logQueue);
        // Starts as the empty list, so refused and timed-out paths still fall through and build an
        // empty IntCounter instead of returning early.
        List list = Collections.EMPTY_LIST;
        if (!logQueue.isWorkerThread()) {
            if (FlagSet.isMainThread()) {
                ConfigProvider.requireInitialized(appLogger);
                logSink.logText("Cannot get all user properties from main thread");
            } else {
                AtomicReference atomicReference = new AtomicReference();
                ConfigProvider.requireInitialized(logQueue);
                logQueue.runWithTimeout(atomicReference, 5000, "get user properties", new UserPropertyAllFetch(measurementService, atomicReference, includeInternal));
                List fetched = (List) atomicReference.get();
                if (fetched == null) {
                    ConfigProvider.requireInitialized(appLogger);
                    logSink.logWith(Boolean.valueOf(includeInternal), "Timed out waiting for get user properties, includeInternal");
                } else {
                    list = fetched;
                }
            }
        } else {
            ConfigProvider.requireInitialized(appLogger);
            logSink.logText("Cannot get all user properties from analytics worker thread");
        }
        IntCounter intCounter = new IntCounter(list.size());
        for (zzpl property : (List<zzpl>) list) {
            Object value = property.lIlI();
            if (value != null) {
                intCounter.put(property.lIII, value);
            }
        }
        return intCounter;
    }

    @Override
    public final void setUserProperty(String name, Bundle bundle, String origin) {
        this.service.setUserPropertyInternal(name, bundle, origin);
    }

    @Override
    public final void unregisterEventListener(AppEventListener appEventListener) {
        this.service.removeListener(appEventListener);
    }

    @Override
    public final List getConditionalUserProperties(String origin, String prefix) {
        MeasurementService measurementService = this.service;
        ConfigProvider configProvider = (ConfigProvider) measurementService.config;
        LogQueue logQueue = configProvider.logQueue;
        AppLogger appLogger = configProvider.logger;
        ConfigProvider.requireInitialized(logQueue);
        if (logQueue.isWorkerThread()) {
            ConfigProvider.requireInitialized(appLogger);
            appLogger.verboseLogger.logText("Cannot get conditional user properties from analytics worker thread");
            // Refusals return a new empty list each time, never a shared one.
            return new ArrayList(0);
        } else if (FlagSet.isMainThread()) {
            ConfigProvider.requireInitialized(appLogger);
            appLogger.verboseLogger.logText("Cannot get conditional user properties from main thread");
            return new ArrayList(0);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            LogQueue logQueue2 = configProvider.logQueue;
            ConfigProvider.requireInitialized(logQueue2);
            logQueue2.runWithTimeout(atomicReference, 5000, "get conditional user properties", new ConditionalPropertyFetch(measurementService, atomicReference, origin, prefix));
            List list = (List) atomicReference.get();
            if (list == null) {
                ConfigProvider.requireInitialized(appLogger);
                appLogger.verboseLogger.logWith(null, "Timed out waiting for get conditional user properties");
                return new ArrayList();
            }
            // Only a fetched list goes through TimeSource.copyOf. Refused and timed-out calls
            // return new empty lists instead.
            return TimeSource.copyOf(list);
        }
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        MeasurementService measurementService = this.service;
        ((ConfigProvider) measurementService.config).clock.getClass();
        // Default parameters are stamped with wall-clock time, unlike the exposure calls, which
        // use elapsedRealtime.
        measurementService.setDefaultParams(bundle, System.currentTimeMillis());
    }

    @Override
    public final int getMaxUserPropertyCount(String key) {
        HashBase hashBase = this.service;
        hashBase.getClass();
        JsonParser.checkString(key);
        Object manifestReader = ((ConfigProvider) hashBase.config).manifestReader;
        // The result is the constant 25 for every key that passes checkString.
        return 25;
    }

    @Override
    public final Object getTypedValue(int type) {
        MeasurementService measurementService = this.service;
        // Type codes: 0 is app name, 1 timestamp, 2 ratio, 3 priority. Every other value, such as
        // 4 or -1, falls through to isEnabled.
        if (type == 0) {
            return measurementService.getAppName();
        }
        if (type == 1) {
            return measurementService.getTimestampValue();
        }
        if (type == 2) {
            return measurementService.getRatioValue();
        }
        if (type != 3) {
            return measurementService.isEnabled();
        }
        return measurementService.getPriorityValue();
    }

    @Override
    public final String getCurrentScreenName() {
        ScreenState screenState = ((ConfigProvider) this.service.config).screenState;
        ConfigProvider.requireNonNull(screenState);
        ScreenInfo currentInfo = screenState.currentScreen;
        // With no current screen, the result is null rather than an empty name.
        if (currentInfo != null) {
            return currentInfo.name;
        }
        return null;
    }

    @Override
    public final String getCurrentScreenClass() {
        ScreenState screenState = ((ConfigProvider) this.service.config).screenState;
        ConfigProvider.requireNonNull(screenState);
        ScreenInfo currentInfo = screenState.currentScreen;
        if (currentInfo != null) {
            return currentInfo.className;
        }
        return null;
    }

    @Override
    public final String getLastAppInstanceId() {
        return (String) this.service.appInstanceId.get();
    }

    @Override
    public final String getGmpAppIdString() {
        return this.service.getAppInstanceIdString();
    }

    @Override
    public final long getTimeSinceStartup() {
        TimeSource timeSource = this.provider.timeSource;
        ConfigProvider.requireTimeSource(timeSource);
        // Elapsed time comes from the provider's TimeSource, not from SystemClock.
        return timeSource.elapsedMillis();
    }

    @Override
    public final void endAdUnitExposure(String adUnitId) {
        ConfigProvider configProvider = this.provider;
        ExposureTracker exposureTracker = configProvider.exposureTracker;
        ConfigProvider.requireTracker(exposureTracker);
        configProvider.clock.getClass();
        // Uses the same elapsedRealtime clock as beginAdUnitExposure, so the tracker's end minus
        // begin gives a visible duration in milliseconds.
        exposureTracker.endExposure(adUnitId, SystemClock.elapsedRealtime());
    }
}
