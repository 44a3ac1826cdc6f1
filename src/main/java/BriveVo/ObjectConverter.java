/*
 * Single-method conversion contract whose zza may throw zzefb, zzfmd or JSONException.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzefb;
import com.google.android.gms.internal.ads.zzfmd;

import org.json.JSONException;

public interface ObjectConverter {
    Object zza(final Object JSONObject) throws zzefb, zzfmd, JSONException;
}
