/*
 * Resolves a ResultHolder for an adapter class name in one of two modes, fixed by whichever
 * constructor was used. Mode 0 fetches a response through the RequestSource once per name and
 * caches the holder in a private HashMap. Mode 1 either creates an adapter through the
 * RequestSource or looks one up in a shared KeyedRegistry, depending on a runtime flag, and wraps
 * it in a new holder on each call.
 */
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdapterResolver implements ResponseParser {
    public final RequestSource requests;
    public final Object store;
    public final int mode;

    public AdapterResolver(RequestSource requests) {
        this.mode = 0;
        this.store = new HashMap<>();
        this.requests = requests;
    }

    public AdapterResolver(KeyedRegistry registry, RequestSource requests) {
        this.mode = 1;
        this.store = registry;
        this.requests = requests;
    }

    @Override
    public final ResultHolder parse(JSONObject json, String adapterClassName) {
        switch (this.mode) {
            case 0:
                // Locking on this guards the check-then-put, so concurrent first calls for the
                // same name fetch only once and all get the same holder. Later calls ignore json
                // and return the cached holder.
                synchronized (this) {
                    HashMap map = (HashMap) this.store;
                    ResultHolder holder =
                            (ResultHolder) map.get(adapterClassName);
                    if (holder == null) {
                        MediationAdapterWrapper responseData =
                                this.requests.fetchResponse(json, adapterClassName);
                        ResultSink resultSink = new ResultSink();
                        holder =
                                new ResultHolder(
                                        responseData, resultSink, adapterClassName);
                        map.put(adapterClassName, holder);
                    }
                    return holder;
                }
            default:
                AdLoaderService adapter = null;
                // With the flag on, a RemoteException from createAdapter is logged and treated as
                // no adapter. With it off, the adapter comes only from registry entries already
                // stored under that name.
                if (((Boolean)zzba.zzc().l(FlagKeys.CREATE_RTB_ADAPTER)).booleanValue()) {
                    try {
                        adapter = this.requests.createAdapter(adapterClassName);
                    } catch (RemoteException e) {
                        int logLevel = zze.zza;
                        zzo.zzg("Coundn't create RTB adapter: ", e);
                        adapter = null;
                    }
                } else {
                    ConcurrentHashMap registry =
                            ((KeyedRegistry) this.store).entries;
                    if (registry.containsKey(adapterClassName)) {
                        adapter =
                                (AdLoaderService) registry.get(adapterClassName);
                    }
                }

                // A missing adapter yields null rather than a holder, whereas mode 0 always builds
                // a holder.
                if (adapter == null) {
                    return null;
                } else {
                    ResultSink resultSink = new ResultSink();
                    return new ResultHolder(adapter, resultSink, adapterClassName);
                }
        }
    }
}
