/*
 * Gives SignalLoaderBase three routes to a Google Mobile Ads signal generator, each built from the
 * stored context and config. load creates the generator through a creator class looked up by name.
 * loadRemote asks a zzco client instead, and loadFallback supplies none.
 */
package BriveVo;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaw;
import com.google.android.gms.ads.internal.client.zzco;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SignalGeneratorLoader extends SignalLoaderBase {
    public final Context context;
    public final SignalConfig config;

    public SignalGeneratorLoader(final zzaw zzaw, final Context context, final SignalConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public final Object load() {
        final Context context = this.context;
        // The context is wrapped in an IObjectWrapper so it can be handed across the dynamic
        // module boundary.
        final IObjectWrapper wrapper = ObjectWrapper.wrap(context);
        try {
            // keeps the RemoteException catch below legal
            if (false) {
                throw (RemoteException) null;
            }
            // A failed lookup, a remote error, or a null creator (which throws
            // NullPointerException on the call below) is caught, and load returns null instead of
            // an exception.
            final SignalGeneratorCreator creator = (SignalGeneratorCreator) zzs.zza(context, "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl", CreatorHolder.CREATOR);
            return ((SignalGeneratorCreatorProxy) creator).createGenerator(wrapper, this.config);
        }
        catch (zzr | RemoteException | NullPointerException ex) {
            return null;
        }
    }

    @Override
    public final Object loadRemote(final zzco zzco) throws RemoteException {
        // Passes the same wrapped context and config to the client along with a fixed number; a
        // RemoteException propagates to the caller.
        return zzco.zzm(ObjectWrapper.wrap(this.context), this.config, 262180000);
    }

    @Override
    public final Object loadFallback() {
        // There is no local fallback, so this route always gives null.
        return null;
    }
}
