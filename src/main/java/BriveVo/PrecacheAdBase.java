package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzf;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Base class for precache handlers. Holds a weak reference to the host, the host's context,
 * and a version string built from the host's AFMA version.
 */
public abstract class PrecacheAdBase {
    public final Context context;
    public final String versionString;
    /**
     * A weak reference, so queued events do not keep the host alive. dispatchEvent checks it on
     * every send.
     */
    public final WeakReference<AdViewHost> listenerRef;

    public PrecacheAdBase(AdViewHost host) {
        // context and versionString are read once here, so the host must be usable at construction
        // time.
        context = host.getContext();
        versionString = zzt.zzc().zze(context, host.zzs().afmaVersion);
        listenerRef = new WeakReference<AdViewHost>(host);
    }

    /** No-op by default. */
    public void onStart() {}

    /** No-op by default. */
    public void onProgress(int progress) {}

    /** No-op by default. */
    public void onBuffered(int bufferedBytes) {}

    /** Subclasses implement to precache the given source. */
    public abstract boolean canPrecache(String cachedSrc);

    /** Subclasses implement to release their resources. */
    public abstract void release();

    /** Posts a task with the given values to the main-thread handler. */
    public final void postOnUiThread(String src, String cachedSrc, String qualityLabel, String extra) {
        // Posted to zzf.zza, so the work runs later on that handler's thread, not inline. The
        // trailing 2 is passed to ResultPost as is.
        zzf.zza.post(new ResultPost(this, src, cachedSrc, qualityLabel, extra, 2));
    }

    /** Sends the event map to the host as "onPrecacheEvent", if the host is still alive. */
    public final void dispatchEvent(HashMap map) {
        AdViewHost host = (AdViewHost) listenerRef.get();
        // If the host has been collected, the event is dropped without error.
        if (host != null) {
            host.sendEvent("onPrecacheEvent", map);
        }
    }

    /** Subclasses may override to handle the request. (canPrecache default behaviour) */
    public boolean handleRequest(String cachedSrc, String[] params) {
        // params is ignored by default, so only cachedSrc decides the result.
        return canPrecache(cachedSrc);
    }

    /** Subclasses may override to handle the request emitted from a specific listener entry. */
    public boolean handleRequestWith(String cachedSrc, String[] params, ListenerEntry entry) {
        // params and entry are ignored by default, the same as handleRequest.
        return canPrecache(cachedSrc);
    }

    /** No-op by default. */
    public void onBufferUpdate(int bufferedSeconds) {}

    /** No-op by default. */
    public void onPlayerCount(int count) {}
}
