/*
 * Bundles the context, size, unit id and request for one banner ad and offers three ways to
 * produce it: through the local ad manager, through a remote client interface with the context
 * wrapped for the call, or as a placeholder object after calling zzaw.l with "banner". Which route
 * runs is not decided here.
 */
package BriveVo;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Objects;

public final class AdBannerLoader2 extends AdClientTask {
    public final Context context;
    public final zzr adSize;
    public final String adUnitId;
    public final AdRequestSource adRequest;
    public final zzaw adManager;

    public AdBannerLoader2(zzaw manager, Context context, zzr size, String unitId, AdRequestSource request) {
        this.context = context;
        this.adSize = size;
        this.adUnitId = unitId;
        this.adRequest = request;
        // A null manager fails here with a NullPointerException; the other arguments are stored
        // unchecked.
        Objects.requireNonNull(manager);
        this.adManager = manager;
    }

    @Override
    public final Object loadFromAdManager() {
        return this.adManager.l.zza(this.context, this.adSize, this.adUnitId, this.adRequest, 1);
    }

    @Override
    public final Object loadFromRemote(zzco client) throws RemoteException {
        return client.zza(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.adRequest, 262180000);
    }

    @Override
    public final Object createPlaceholderBanner() {
        zzaw.l(this.context, "banner");
        return new zzfh();
    }
}
