/*
 * Reverse-geocodes one stored coordinate pair when run as a Callable, turning the platform
 * Geocoder's first match into an AddressResult. call joins the address lines into a
 * newline-separated full address, then copies each non-null field into a JSONObject and into a
 * Bundle under the same keys, with premises going to the JSON only. A lookup with no match, or any
 * exception thrown outside the two field-copying blocks, yields null rather than a thrown error,
 * so callers must check for null.
 */
package BriveVo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class AddressLookupTask implements Callable {
    /**
     * Inputs held for a later call; the context is handed to the Geocoder and the float
     * coordinates are widened to double when passed to getFromLocation.
     */
    public final Context context;
    public final float latitude;
    public final float longitude;

    public AddressLookupTask(Context context, float latitude, float longitude) {
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        float latitude = this.latitude;
        float longitude = this.longitude;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            Address address = null;
            // At most one result is requested; getFromLocation can throw IOException when the
            // geocoding service is unreachable, or IllegalArgumentException for a latitude outside
            // -90..90 or a longitude outside -180..180, and the outer catch turns both into null.
            List addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null) {
                if (!addresses.isEmpty()) {
                    address = (Address) addresses.get(0);
                }
            }
            if (address == null) {
            return null;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                sb.append(address.getAddressLine(i));
                if (i < address.getMaxAddressLineIndex()) {
                    sb.append("\n");
                }
            }

            JSONObject json = new JSONObject();
            // JSONObject.put declares JSONException, so the puts are guarded; a failure here skips
            // the remaining JSON keys but the Bundle is still built and the result still returned.
            try {
                if (address.getAdminArea() != null) {
                json.put("adminArea", address.getAdminArea());
                }
                if (address.getCountryCode() != null) {
                json.put("countryCode", address.getCountryCode());
                }
                if (address.getCountryName() != null) {
                json.put("countryName", address.getCountryName());
                }
                if (address.getFeatureName() != null) {
                json.put("featureName", address.getFeatureName());
                }
                if (address.getLocality() != null) {
                json.put("locality", address.getLocality());
                }
                if (address.getPostalCode() != null) {
                json.put("postalCode", address.getPostalCode());
                }
                if (address.getPremises() != null) {
                json.put("premises", address.getPremises());
                }
                if (address.getSubAdminArea() != null) {
                json.put("subAdminArea", address.getSubAdminArea());
                }
                if (address.getSubLocality() != null) {
                json.put("subLocality", address.getSubLocality());
                }
                if (address.getSubThoroughfare() != null) {
                json.put("subThoroughfare", address.getSubThoroughfare());
                }
                if (address.getThoroughfare() != null) {
                json.put("thoroughfare", address.getThoroughfare());
                }
                if (address.getPhone() != null) {
                json.put("phone", address.getPhone());
                }
                if (address.getUrl() != null) {
                json.put("url", address.getUrl());
                }
                // fullAddress is put last and unconditionally, so it is present even when every
                // other field is null.
                json.put("fullAddress", sb.toString());
            } catch (Exception e) {}

            Bundle bundle = new Bundle();
            // Same keys as the JSON block apart from premises; a failure partway leaves the Bundle
            // holding only the keys put so far.
            try {
                if (address.getAdminArea() != null) {
                bundle.putString("adminArea", address.getAdminArea());
                }
                if (address.getCountryCode() != null) {
                bundle.putString("countryCode", address.getCountryCode());
                }
                if (address.getCountryName() != null) {
                bundle.putString("countryName", address.getCountryName());
                }
                if (address.getFeatureName() != null) {
                bundle.putString("featureName", address.getFeatureName());
                }
                if (address.getLocality() != null) {
                bundle.putString("locality", address.getLocality());
                }
                if (address.getPostalCode() != null) {
                bundle.putString("postalCode", address.getPostalCode());
                }
                if (address.getSubAdminArea() != null) {
                bundle.putString("subAdminArea", address.getSubAdminArea());
                }
                if (address.getSubThoroughfare() != null) {
                bundle.putString("subThoroughfare", address.getSubThoroughfare());
                }
                if (address.getThoroughfare() != null) {
                bundle.putString("thoroughfare", address.getThoroughfare());
                }
                if (address.getPhone() != null) {
                bundle.putString("phone", address.getPhone());
                }
                if (address.getUrl() != null) {
                bundle.putString("url", address.getUrl());
                }
                bundle.putString("fullAddress", sb.toString());
            } catch (Exception e) {}
            return new AddressResult(bundle, json);
        } catch (Exception e) {
            return null;
        }
    }
}
