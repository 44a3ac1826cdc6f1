/*
 * Holds the Bundle of address fields that AddressLookupTask builds.
 */
package BriveVo;

import android.os.Bundle;

import org.json.JSONObject;

public final class AddressResult {
    public final Bundle bundle;


    public AddressResult(Bundle bundle, JSONObject json) {
        this.bundle = bundle;
    }
}
