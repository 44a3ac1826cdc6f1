/*
 * Declares one call that returns a zzea response or throws zzfmd.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzfmd;

public interface AdResponseProvider {
    zzea getResponse() throws zzfmd;
}
