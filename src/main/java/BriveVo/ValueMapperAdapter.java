/*
 * Turns an asynchronous ad result into a CachedAdResult, stores it in the owning
 * AppConfigManager's extra field and returns it. kind 0 handles a failure value, and any other
 * kind handles a response.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzehp;

public final class ValueMapperAdapter implements ValueMapper {
    public final int kind;
    public final AppConfigManager owner;

    public ValueMapperAdapter(AppConfigManager appConfigManager, int i) {
        this.kind = i;
        this.owner = appConfigManager;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                int i = zze.zza;
                // Kind 0 casts the input to zzehp and passes it to zzo.zzg. It then stores a
                // result with a null response, keyed by owner.buildRequest().
                zzo.zzg("", (zzehp) obj);
                zze.zza("Failed to get a cache key, reverting to legacy flow.");
                AppConfigManager appConfigManager = this.owner;
                appConfigManager.extra = new CachedAdResult(null, appConfigManager.buildRequest());
                return appConfigManager.extra;
            default:
                // Non-zero kinds expect a zzcbv, and any other input throws ClassCastException.
                zzcbv response = (zzcbv) obj;
                AppConfigManager appConfigManager2 = this.owner;
                // The key wraps the response's IIIII field in a StringKey2 and is stored alongside
                // the response.
                appConfigManager2.extra = new CachedAdResult(response, new StringKey2(response.IIIII));
                return appConfigManager2.extra;
        }
    }
}
