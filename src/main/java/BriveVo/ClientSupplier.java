package BriveVo;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzfmd;

/**
 * Fetches the ads client; any failure of the fetch leaves as zzfmd.
 */
public interface ClientSupplier {
    zzea fetchClient() throws zzfmd;
}
