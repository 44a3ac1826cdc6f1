/*
 * Fetches the device's last known position through Google Play services' fused location API and
 * reports it through a callback. getMyLocation stores the listener, checks that Play services are
 * available, then builds and connects a GoogleApiClient. The result arrives later in the
 * connection callbacks, which read the same stored listener and call onLocation or onFail. A
 * second getMyLocation call replaces both the listener and the client, so only the newest caller
 * hears the result. processGeoCoder separately turns a Location into an Address with the platform
 * Geocoder.
 */
package com.drameto.knylibrary.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.util.List;
import java.util.Locale;

/**
 * 使用 Google Play Service 的 Fused Location Provider
 */
public class DetectMyLocation implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = DetectMyLocation.class.getSimpleName();
    public static final int REQUEST_CODE_RECOVER_PLAY_SERVICE = 1; // GooglePlayServices要求更新,關係到查詢與開啟GooglePlayService時的請求代碼
    private Context context;
    private GoogleApiClient googleApiClient;
    private OnLocationListener locationListener = null;

    public interface OnLocationListener {
        void onLocation(Location location);

        void onFail();
    }

    public interface OnAddressListener {
        void onFail();
    }

    /**
     * When Play services report a user-resolvable error, this must be an Activity, because
     * getMyLocation casts it to show the error dialog.
     */
    public DetectMyLocation(Context activity) {
        this.context = activity;
    }

    /**
     * 取得目前定位
     */
    public void getMyLocation(final OnLocationListener listener) {
        locationListener = listener;
        // 檢查 Google Play Service，無服務則停止定位
        final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        final int error = api.isGooglePlayServicesAvailable(context);
        boolean gpsServiceAvailable = false;
        if (error == ConnectionResult.SUCCESS) {
            gpsServiceAvailable = true;
        } else if (api.isUserResolvableError(error)) {
            // The dialog's result comes back to the activity under
            // REQUEST_CODE_RECOVER_PLAY_SERVICE. The listener still receives onFail right away,
            // and a later attempt needs a new getMyLocation call.
            api.getErrorDialog((Activity) context, error, REQUEST_CODE_RECOVER_PLAY_SERVICE).show();
        }

        if (!gpsServiceAvailable) {
            if (locationListener != null) {
                // 無Google Play Services
                locationListener.onFail();
            }
            return;
        }

        // True only means that connect was requested. Success or failure is reported later by
        // onConnected, onConnectionSuspended or onConnectionFailed.
        if (!buildGoogleApiClient()) {
            if (locationListener != null) {
                // 建立Google Play Service失敗
                locationListener.onFail();
            }
        }
    }

    /**
     * 建立GoogleApiClient
     *
     * @return
     */
    protected synchronized boolean buildGoogleApiClient() {
        // Each call builds a fresh client and replaces the earlier one, which is disconnected.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        googleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Returns false only if the builder produced null. Otherwise the client is connected
        // asynchronously.
        if (googleApiClient == null) {
            return false;
        }
        googleApiClient.connect();
        return true;
    }


    /**
     * 地址與座標訊息
     *
     * @param location
     * @return
     */
    private Address getAddressFromLocation(final Location location) {
        Address address = null;
        final Double longitude = location.getLongitude();//取得經度
        final Double latitude = location.getLatitude();//取得緯度
        // The fixed Taiwan locale sets the language of the place names the Geocoder returns.
        final Locale locale = Locale.TAIWAN;
        final Geocoder gc = new Geocoder(context, locale);
        try {
            // Asks for at most one match. Any exception, or an empty result, leaves address null.
            List<Address> locationList = gc.getFromLocation(latitude, longitude, 1);   //地理編碼
            if (locationList != null && locationList.size() > 0) {
                address = locationList.get(0);
            }
        } catch (Exception e) {
        }
        return address;
    }

    /**
     * 處理geoCoder
     *
     * @param location
     * @param listener
     */
    public void processGeoCoder(Location location, OnAddressListener listener) {
        // With no listener, nothing is geocoded. A null location is reported through onFail before
        // any lookup.
        if (listener == null) {
            return;
        }
        if (location == null) {
            listener.onFail();
            return;
        }
        // Geocoder.getFromLocation blocks, so this call runs the lookup on the calling thread.
        final Address address = getAddressFromLocation(location);
        if (address != null) {
            String countryName = address.getCountryName();
            String cityName = address.getAdminArea();
            String areaName = address.getLocality();
            if (address.getMaxAddressLineIndex() >= 0) {
                String addressLine = address.getAddressLine(0);
            }
        }
    }

    // Google Play Service

    @Override
    public void onConnected(Bundle connectionHint) {
        // The client is captured once and disconnected after a single reading, so each connection
        // yields at most one callback.
        final GoogleApiClient client = googleApiClient;
        // Either fine or coarse permission is enough. If neither is granted, the client is
        // disconnected and the listener receives neither onLocation nor onFail.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation returns the cached fix, or null when none is known; null is reported
            // as onFail.
            final Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (locationListener != null) {
                if (location == null) {
                    locationListener.onFail();
                } else {
                    locationListener.onLocation(location);
                }
            }
        }
        if (client != null) {
            client.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // A suspended connection is reported to the listener as a failure, the same as a failed
        // connection.
        if (locationListener != null) {
            locationListener.onFail();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        if (locationListener != null) {
            locationListener.onFail();
        }
    }

}
