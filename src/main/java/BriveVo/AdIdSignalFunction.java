/*
 * Maps a value to a SignalResult, with kind choosing the branch. Kind 0 treats the input as a
 * Throwable and returns only the device's android_id from Settings.Secure. Any other kind takes an
 * AdvertisingIdClient.Info and, when the configuration flags allow, fetches an AdSignal through
 * the shared PaidSignalClient. A caught failure falls back to an empty AdSignal.
 */
package BriveVo;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;

import java.io.IOException;
import java.util.Objects;

public final class AdIdSignalFunction implements ValueMapper {
    public final int kind;
    public final AdSignalSource source;

    public AdIdSignalFunction(AdSignalSource adSignalSource, int kind) {
        this.kind = kind;
        this.source = adSignalSource;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        AdSignalSource adSignalSource = this.source;
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                zzay.zza();
                ContentResolver contentResolver = adSignalSource.context.getContentResolver();
                // A null ContentResolver gives a null id instead of an exception.
                return new SignalResult(null, contentResolver == null ? null : Settings.Secure.getString(contentResolver, "android_id"), new AdSignal());
            default:
                AdvertisingIdClient.Info info = (AdvertisingIdClient.Info) obj;
                AdSignal adSignal = new AdSignal();
                // Flag gate, traced: when useAlternateFlag is true, PAID_V1_ALT_ENABLED must be
                // true and the second test then passes at once. When it is false, the first test
                // passes and PAID_V1_ENABLED must be true. Otherwise the empty AdSignal is
                // returned.
                if (!adSignalSource.useAlternateFlag || ((Boolean) zzba.zzc().getFlag(ConfigKeys.PAID_V1_ALT_ENABLED)).booleanValue()) {
                    if (adSignalSource.useAlternateFlag || ((Boolean) zzba.zzc().getFlag(ConfigKeys.PAID_V1_ENABLED)).booleanValue()) {
                        try {
                            Context context = adSignalSource.context;
                            PaidSignalClient client = PaidSignalCache.getInstance(context);
                            // A null info or id throws NullPointerException here, which the catch
                            // below does not take, so it reaches the caller.
                            String id = Objects.requireNonNull(Objects.requireNonNull(info).getId());
                            String packageName = context.getPackageName();
                            long limit = ((Long) zzba.zzc().getFlag(ConfigKeys.PAID_V1_PARAM)).longValue();
                            boolean fetchFlag = adSignalSource.fetchFlag;
                            // Locking on the PaidSignalCache class serializes this fetch with
                            // every other block synchronized on that class.
                            synchronized (PaidSignalCache.class) {
                                adSignal = client.fetch(id, packageName, limit, fetchFlag);
                            }
                        } catch (IOException | IllegalArgumentException e) {
                            // A caught IOException or IllegalArgumentException is reported under
                            // the getPaidV1 tag, and the result keeps the info but gets a fresh
                            // empty AdSignal.
                            zzt.zzh().reportException("AdIdInfoSignalSource.getPaidV1", e);
                            return new SignalResult(info, null, new AdSignal());
                        }
                    }
                }
                return new SignalResult(info, null, adSignal);
        }
    }
}
