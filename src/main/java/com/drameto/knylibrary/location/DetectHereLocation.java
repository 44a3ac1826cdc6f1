/*
 * Requests the device's position through Google Play services and reports it, or a failure, to an
 * OnLocationListener. getHereLocation stores the listener and mode, then starts connecting a
 * GoogleApiClient; onConnected then either requests fused location updates (fresh-position mode)
 * or asks for the last known location. The fields listener, newPosition and locationClient are
 * shared by these callbacks, and locationClient is set only in onConnected, so the update callback
 * and requestLastLocation depend on that having run. stopDetect removes the update callback and
 * disconnects the client.
 */
package com.drameto.knylibrary.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.Locale;

public class DetectHereLocation implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = DetectHereLocation.class.getSimpleName();
    private OnLocationListener listener = null;
    /**
     * True asks for a fresh fix; false uses the last known location. The update callback reads it
     * again when no location arrives, so a change through setGetNewPosition during a request
     * changes the fallback.
     */
    private boolean newPosition = true;
    private GoogleApiClient apiClient;
    private Context context;
    /**
     * Stays null until onConnected runs; requestLastLocation reports onFail while it is still
     * null.
     */
    private FusedLocationProviderClient locationClient;

    public DetectHereLocation(Context mContext){
        context = mContext;
    }

    public boolean isGetNewPosition() {
        return newPosition;
    }

    public void setGetNewPosition(boolean newPosition) {
        this.newPosition = newPosition;
    }

    /**
     * Reuses the mode from the previous call or the setter, which starts as fresh-position mode.
     */
    public void getHereLocation(OnLocationListener mlistener){
        getHereLocation(newPosition, mlistener);
    }

    /**
     * Mode and listener are stored before connecting because onConnected and the callbacks read
     * them later. onFail is called here only when no client was built; connection errors arrive
     * through onConnectionFailed.
     */
    public void getHereLocation(boolean newPost, OnLocationListener mlistener){
        newPosition = newPost;
        listener = mlistener;
        boolean connected = buildGoogleApiClient_Location_Connect();
        if(!connected){
            if(listener != null){
                listener.onFail();
            }
        }
    }


    /**
     * Unregisters itself as soon as any result arrives, then reports the first usable location
     * from the batch or calls onFail.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public final void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            locationClient.removeLocationUpdates(locationCallback);
            List<Location> locations = locationResult.getLocations();
            // For an empty batch the result's last location is tried; if that is null too, fresh
            // mode reports onFail and last-known mode falls back to requestLastLocation.
            if(locations == null || locations.size() == 0){
                if(locationResult.getLastLocation() == null){
                    if(newPosition){
                        if (listener != null) {
                            listener.onFail();
                        }
                    }else{
                        requestLastLocation();
                    }
                }else{
                    if (listener != null) {
                        listener.onLocation(locationResult.getLastLocation());
                    }
                }
            }

            // Only the first non-null entry is reported, and the return keeps the onFail below
            // from also firing.
            for(Location location : locations) {
                if (location != null) {
                    if (listener != null) {
                        listener.onLocation(location);
                        return;
                    }
                }
            }
            if(listener != null){
                listener.onFail();
            }
        }
        @Override
        public final void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);

            // When the provider reports locations unavailable, updates are stopped and the same
            // fresh or last-known choice as above is made.
            if(!locationAvailability.isLocationAvailable()){
                locationClient.removeLocationUpdates(locationCallback);
                if(newPosition){
                    if (listener != null) {
                        listener.onFail();
                    }
                }else{
                    requestLastLocation();
                }
            }
        }
    };
    /**
     * Registers this object for both connection callbacks, which is how onConnected,
     * onConnectionSuspended or onConnectionFailed get called; connect() is asynchronous, so true
     * only means a connection was started.
     */
    protected synchronized boolean buildGoogleApiClient_Location_Connect() {
        apiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        if (apiClient == null) {
            return false;
        } else {
            apiClient.connect();
            return true;
        }
    }

    /**
     * Asks Geocoder for at most one address at the coordinates, using Locale.TAIWAN for the result
     * language; an exception or an empty list gives null.
     */
    private Address reverseGeocode(Location location) {
        Address address = null;
        Double longitude = location.getLongitude();
        Double latitude = location.getLatitude();
        Geocoder geocoder = new Geocoder(context, Locale.TAIWAN);

        try {
            List<Address> addressList = geocoder.getFromLocation(latitude.doubleValue(),longitude.doubleValue(), 1);
            if (addressList != null && addressList.size() > 0) {
                address = addressList.get(0);
            }
        }catch(Exception e) {
        }
        return address;
    }

    /**
     * Returns without any callback when mlisteneradd is null, and calls onFail for a null
     * location.
     */
    public void processGeoCoder(Location location, OnAddressListener mlisteneradd){
        if(mlisteneradd == null) return;
        if(location == null) {
            mlisteneradd.onFail();
            return;
        }
        Address address = reverseGeocode(location);
        if(address != null){
            String country = address.getCountryName();
            String area = address.getAdminArea();
            String city = address.getLocality();
            // getMaxAddressLineIndex is -1 when the address has no lines, so the check keeps
            // getAddressLine(0) to addresses that have at least one.
            if(address.getMaxAddressLineIndex() >= 0) {
                String line = address.getAddressLine(0);
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // The fused client is created only after the connection and kept in locationClient for the
        // update callback and requestLastLocation.
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        if (locationClient == null) {
            if(listener != null){
                listener.onFail();
                return;
            }
            return;
        }

        if(newPosition){
            // Both fine and coarse location permission must be granted; missing either one ends
            // the request with onFail.
            if(ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                if(locationClient == null) {
                    if(listener != null){
                        listener.onFail();
                    }
                    return;
                }
                if(newPosition){
                    LocationRequest lr = new LocationRequest();
                    // Updates every second (1 * 1000 ms), with no batching delay and no minimum
                    // movement, so a fix is delivered as soon as one exists.
                    lr.setInterval(1 * 1000).setFastestInterval(1 * 1000).setMaxWaitTime(0).setSmallestDisplacement(0F);
                    LocationManager lm = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
                    boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    boolean networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Low-power priority is chosen only when GPS is off and the network provider is
                // on; every other case, including both off, asks for high accuracy.
                if (!gpsEnabled && networkEnabled) {
                        lr.setPriority(LocationRequest.PRIORITY_LOW_POWER);
                    } else {
                        lr.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    }
                    // Looper.myLooper() is the looper of the thread running onConnected, so
                    // location results are delivered on that thread.
                    locationClient.requestLocationUpdates(lr, locationCallback, Looper.myLooper());
                }
            }else {
                if(listener != null){
                    listener.onFail();
                }
            }
        }else{
            requestLastLocation();
        }
    }

    /**
     * Null checks let this run before any client or connection exists.
     */
    public void stopDetect(){
        if(locationClient != null){
            locationClient.removeLocationUpdates(locationCallback);
        }
        if(apiClient != null){
            apiClient.disconnect();
        }
    }

    /**
     * Needs the same two permissions; the Task answers asynchronously, passing the location to
     * onLocation on success, which can be null when the device has no last known location.
     */
    private void requestLastLocation(){
        if(ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if(locationClient == null) {
                if(listener != null){
                    listener.onFail();
                }
                return;
            }
            Task task =locationClient.getLastLocation();
            task.addOnCompleteListener(v -> {

            }).addOnSuccessListener(vv -> {
                Location location = (Location) vv;
                if(listener != null)
                    listener.onLocation(location);
            }).addOnFailureListener(vv -> {
                if(listener != null)
                    listener.onFail();
            });
        }else {
            if(listener != null){
                listener.onFail();
            }
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        if(listener != null){
            listener.onFail();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        if(listener != null){
            listener.onFail();
        }
    }

    /**
     * The request's outcome arrives as a location through onLocation or as a call to onFail.
     */
    public interface OnLocationListener {
        void onFail();
        void onLocation(Location location);
    }

    public interface OnAddressListener {
        void onFail();
    }
}
