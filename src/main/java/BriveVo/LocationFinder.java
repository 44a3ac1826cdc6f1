/*
 * Turns the device position into a town for a registered listener. startLocationUpdates registers
 * balanced-power updates (priority 102) with a 6 s timer. requestLocation first reuses a cached
 * lastLocation and otherwise registers high-accuracy updates (priority 100) with a 9 s timer; both
 * deliver fixes to a LocationListener and completion to a LocationTaskListener on the main looper.
 * fetchTownInfo sends coordinates to a TownInfoFetcher on the primary executor, and handleTownInfo
 * resolves the town id through TownInfoRepository and reports the result through the listener
 * behind callback. The requesting flag and the shared timeoutTask allow one registration and one
 * pending timer at a time, and stopLocationUpdates clears both.
 */
package BriveVo;

import androidx.appcompat.app.AppCompatActivity;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class LocationFinder {
    /**
     * Runnable posted on handler after the request's maximum delay; each new request replaces it
     * and stopLocationUpdates removes it, so at most one is pending.
     */
    public TaskRunner timeoutTask;
    public CallbackHolder callback;
    /**
     * True while updates are registered; both request methods return early when it is set, which
     * prevents a second registration with the same locationCallback.
     */
    public boolean requesting = false;
    /**
     * Records which mode is active: true after startLocationUpdates, false after requestLocation.
     */
    public boolean balancedPriority = true;
    /**
     * When non-null, requestLocation and its error paths use this fix directly instead of asking
     * the provider again.
     */
    public Location lastLocation = null;
    public final AppCompatActivity context;
    public final ReloadController townRepository;
    public final TownPreferences prefs;
    public FusedLocationProviderClient locationClient;
    public Handler handler;
    public LocationListener locationCallback;

    public LocationFinder(AppCompatActivity context) {
        this.context = context;
        this.townRepository = new ReloadController(context);
        this.prefs = TownPreferences.getInstance(context);
        this.locationClient = LocationServices.getFusedLocationProviderClient(context);
        this.handler = new Handler(Looper.getMainLooper());
        this.locationCallback = new LocationListener(this);
    }

    /**
     * Runs a reverse-geocoding lookup for the coordinates on the primary executor;
     * AddressLookupTask gets them narrowed to float, and GeocodeTask receives the result together
     * with the fallback town and the listener-state flag.
     */
    public final void geocodeAddress(double lat, double lng, TownInfo fallback, boolean locationListenerState) {
        GeocodeTask geocodeTask = new GeocodeTask(this, fallback, lat, lng, locationListenerState);
        // The geocoder result is handed on directly; GeocodeTask moves it to the secondary executor.
        Executor argCollector = Runnable::run;
        AddressLookupTask fetcher = new AddressLookupTask(context, (float) lat, (float) lng);
        String tag = "MyGeocoder.getGeocoderAddress";
        TaskDispatcher switchRunnable = new TaskDispatcher(20, fetcher, argCollector, geocodeTask);
        AppUtil.runOnPrimaryExecutor(switchRunnable, tag);
    }

    /**
     * Coordinates are narrowed to float for TownInfoFetcher; near longitude 121 a float steps
     * about 7.6e-6 degrees (2^-17), well under a metre. TownInfoFetcher takes longitude before
     * latitude, the reverse of AddressLookupTask, while AutoLocationHandler keeps the
     * full-precision lat and lng.
     */
    public final void fetchTownInfo(Location location) {
        Objects.toString(location);
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        AutoLocationHandler handler = new AutoLocationHandler(this, lat, lng);
        String tag = "llllIlIlIllI".concat(".getTownInfo");
        AppUtil.runOnPrimaryExecutor(new TownInfoFetcher(context, (float) lng, (float) lat, handler), tag);
    }

    public final void startLocationUpdates() {
        // Does nothing while a request is already registered.
        if (!requesting) {
            ensureInitialized();

            try {
                // Balanced-power request: 5 s interval, 6 s max delay, 10 m minimum distance
                LocationRequest request = new LocationRequest.Builder(102, 5000L).setMaxUpdateDelayMillis(Math.max(6000L, 5000L))
                        .setMinUpdateDistanceMeters(10.0F).setWaitForAccurateLocation(false).build();

                // Set before registering, so if registration throws, the stopLocationUpdates call
                // in the catch blocks finds requesting true and removes the listener.
                requesting = true;
                balancedPriority = true;

                // Cancels any earlier timer before posting, so a restarted request cannot fire an
                // old 6 s or 9 s deadline.
                if (timeoutTask != null && handler != null) {
                    handler.removeCallbacks(timeoutTask);
                }

                if (handler != null) {
                    timeoutTask = new TaskRunner(5, this);
                    // The deadline equals this request's max update delay, 6000 ms.
                    handler.postDelayed(timeoutTask, 6000L);
                }

                // Register for location updates
                Task task = locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
                IndexedListener failureListener = new IndexedListener(16);
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnFailureListener(executor, failureListener);
                task.addOnCompleteListener(executor, new LocationTaskListener(this, 2));

            } catch (SecurityException e) {
                e.getMessage();
                stopLocationUpdates();
                notifyError("缺少位置權限");
            } catch (Exception e) {
                e.getMessage();
                stopLocationUpdates();
                requestLocation();
            }
        }
    }

    /**
     * Logs the message as a warning under the tag "location", then calls onResult with a null town
     * id and the message if a callback with a result slot exists; with no callback the error is
     * only logged.
     */
    public final void notifyError(String message) {
        android.util.Log.w("location", message);
        CallbackHolder callback = this.callback;
        if (callback != null) {
            LocateResultSlot lock = (LocateResultSlot) ((LocateRequest) callback.kind).lock;
            if (lock != null) {
                ((TownLocateListener) lock.callback).onResult(null, message);
            }
        }
    }

    /**
     * requesting is cleared only after removeLocationUpdates, and the timer is removed and dropped
     * either way, so a call with nothing registered only clears a pending timer.
     */
    public final void stopLocationUpdates() {
        if (requesting) {
            if (locationClient != null) {
                locationClient.removeLocationUpdates(locationCallback);
                requesting = false;
            }
        }
        if (timeoutTask != null && handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
        }
    }

    /**
     * Recreates the client, listener or main-looper handler if any of these public fields is null,
     * so both request methods can register without further null checks.
     */
    public final void ensureInitialized() {
        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(context);
        }
        if (locationCallback == null) {
            locationCallback = new LocationListener(this);
        }
        if (handler == null) {
            Looper mainLooper = Looper.getMainLooper();
            handler = new Handler(mainLooper);
        }
    }

    /**
     * An invalid town, a repository miss or a resolved town without an id each reach the listener
     * as onResult(null, message). A complete town is first recorded through recordTown(resolved,
     * true) and then reported as onResult(townId, null). The incoming townInfo supplies only its
     * id; the reported town comes from TownInfoRepository.
     */
    public final void handleTownInfo(TownInfo townInfo) {
        if (townInfo == null || townInfo.townId == null) {
            notifyError("位置資料無效");
            return;
        }
        CallbackHolder callback = this.callback;
        // With no callback set, a valid town is dropped without any report.
        if (callback != null) {
            LocateRequest builder = (LocateRequest) callback.kind;
            TownInfo resolved = TownInfoRepository.getInstance((AppCompatActivity) builder.source).getTownInfo(townInfo.townId);
            if (resolved == null) {
                LocateResultSlot lock = (LocateResultSlot) builder.lock;
                if (lock != null) {
                    ((TownLocateListener) lock.callback).onResult(null, "無法取得位置資料");
                }
            } else if (resolved.townId == null) {
                LocateResultSlot lock = (LocateResultSlot) builder.lock;
                if (lock != null) {
                    ((TownLocateListener) lock.callback).onResult(null, "位置資料無效");
                }
            } else {
                ((TaggedHelper) builder.payload).recordTown(resolved, true);
                LocateResultSlot lock = (LocateResultSlot) builder.lock;
                if (lock != null) {
                    ((TownLocateListener) lock.callback).onResult(resolved.townId, null);
                }
            }
        }
    }

    /**
     * With lastLocation set it goes straight to fetchTownInfo and registers nothing.
     */
    public final void requestLocation() {
        Location lastLocation = this.lastLocation;
        if (lastLocation != null) {
            fetchTownInfo(lastLocation);
            return;
        }

        if (!requesting) {
            ensureInitialized();
            try {
                // High-accuracy request: 5 s interval, 9 s max delay, 10 m minimum distance, waits for an accurate fix
                LocationRequest request = new LocationRequest.Builder(100, 5000L).setMaxUpdateDelayMillis(Math.max(9000L, 5000L))
                        .setMinUpdateDistanceMeters(10.0F).setWaitForAccurateLocation(true).build();

                // requesting is set before registering so the stopLocationUpdates calls in the
                // catch blocks unregister; balancedPriority false marks high-accuracy mode.
                requesting = true;
                balancedPriority = false;

                if (timeoutTask != null && handler != null) {
                    handler.removeCallbacks(timeoutTask);
                }

                if (handler != null) {
                    timeoutTask = new TaskRunner(5, this);
                    // 9000 ms matches this request's max update delay.
                    handler.postDelayed(timeoutTask, 9000L);
                }

                // Register for location updates
                Task task = locationClient.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
                IndexedListener failureListener = new IndexedListener(16);
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnFailureListener(executor, failureListener);
                task.addOnCompleteListener(executor, new LocationTaskListener(this, 3));

            } catch (SecurityException e) {
                e.getMessage();
                stopLocationUpdates();
                Location fallback = this.lastLocation;
                if (fallback != null) {
                    fetchTownInfo(fallback);
                } else {
                    notifyError("缺少位置權限");
                }
            } catch (Exception e) {
                e.getMessage();
                stopLocationUpdates();
                String errorMsg = "定位服務啟動失敗: " + e.getMessage();
                Location fallback = this.lastLocation;
                if (fallback != null) {
                    fetchTownInfo(fallback);
                } else {
                    notifyError(errorMsg);
                }
            }
        }
    }
}
