/*
 * Ad render step whose behaviour is chosen by kind, with five untyped slots whose meaning depends
 * on that kind. Kind 0 opens the ad URI in a custom-tab overlay and reports the overlay through a
 * response sink. Any other kind serves a load through a preload coordinator: a cached ad is loaded
 * directly, a matching unstarted preload is claimed and chained, and otherwise the request goes to
 * the coordinator's loader. The cache queue and current entry are shared across calls and touched
 * under their locks.
 */
package BriveVo;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcbv;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class RenderDispatcher implements RenderAction {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Arguments map in order to first through fifth, and the last argument picks the branch in
     * render.
     */
    public RenderDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override
    public final AdResult render(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Opens the ad in a Custom Tab overlay.
                CustomTabsRenderer renderer = (CustomTabsRenderer) this.first;
                Uri uri = (Uri) this.second;
                RenderRequest renderRequest = (RenderRequest) this.third;
                RenderResponse renderResponse = (RenderResponse) this.fourth;
                RenderOptions renderOptions = (RenderOptions) this.fifth;
                try {
                    Intent intent = (Intent) new TabsIntentBuilder(0).build().intent;
                    intent.setData(uri);
                    zzc launchInfo = new zzc(intent, null);
                    ResponseSink responseSink = new ResponseSink();
                    AdRendererSource rendererSource = (AdRendererSource) renderer.rendererSource;
                    // The overlay component combines the renderer's parent component and module
                    // config with this request's event binding and load options, so it is scoped
                    // to this one render.
                    EventBinding eventBinding = new EventBinding(renderRequest, renderResponse, null);
                    LoadOptions loadOptions = new LoadOptions(new Listener2(renderer, responseSink, renderResponse, 26, (byte) 0), 27, null);
                    RendererComponent component = (RendererComponent) rendererSource;
                    OverlayAdComponent overlayComponent = new OverlayAdComponent(component.parentComponent, component.moduleConfig, eventBinding, loadOptions);
                    // The overlay parcel carries the launch intent, the overlay settings from the
                    // component's provider, and the tag from the render options.
                    responseSink.deliver(new AdOverlayInfoParcel(launchInfo, null, (WebViewSettings) overlayComponent.overlayProvider.get(), null,
                            new VersionInfoParcel(0, 0, false), null, null, renderOptions.overlayTag));
                    ((TabsState) renderer.stateTracker).updateState(2, 3);
                    return FeatureFlags.wrapResult(overlayComponent.createResult());
                } catch (Throwable th) {
                    // Failures are logged and then rethrown, so the caller still sees the original
                    // error.
                    int marker = zze.zza;
                    zzo.zzg("Error in CustomTabsAdRenderer", th);
                    throw th;
                }
            }
            default: {
                PreloadCoordinator coordinator = (PreloadCoordinator) this.first;
                AdRequestContext requestContext = (AdRequestContext) this.second;
                AdLoadParams params = (AdLoadParams) this.third;
                AdLoadListener listener = (AdLoadListener) this.fourth;
                LoadRequest request = (LoadRequest) this.fifth;
                // For these kinds the argument is a preload result; null skips all preload checks
                // and loads with the original request context.
                PreloadResult result = (PreloadResult) obj;
                if (result != null) {
                    AdLoadListener adListener = params.adListener;
                    AdRequestContext paramsContext = params.requestContext;
                    zzm adRequest = params.adRequest;
                    String adUnitId = params.adUnitId;
                    Executor executor = params.executor;
                    zzx requestConfiguration = params.requestConfiguration;
                    PreloadTag tag = result.tag;
                    // A copy of the load parameters carrying the preload's tag; this copy is what
                    // gets queued.
                    AdLoadParams taggedParams = new AdLoadParams(adListener, paramsContext, adRequest, adUnitId, executor, requestConfiguration, tag);
                    CachedAd cachedAd = result.cachedAd;
                    if (cachedAd != null) {
                        // A cached ad clears any pending request and is loaded directly after its
                        // parameters are queued.
                        coordinator.pendingRequest = null;
                        PreloadCache cache = (PreloadCache) coordinator.cache;
                        synchronized (cache) {
                            ((ArrayDeque) cache.queue).add(taggedParams);
                        }
                        return coordinator.loadCached(cachedAd, requestContext);
                    }
                    PreloadCache cache = (PreloadCache) coordinator.cache;
                    PendingResponse pending;
                    // Reuses a matching preload that has neither started nor finished.
                    synchronized (cache) {
                        // Nested locks on the same cache are reentrant, and the entry lock is
                        // taken here only inside the cache lock.
                        cache.status = 2;
                        PreloadEntry entry;
                        synchronized (cache) {
                            entry = (PreloadEntry) cache.current;
                        }
                        if (entry == null) {
                            pending = null;
                        } else {
                            synchronized (entry) {
                                pending = null;
                                // Marking the entry started under its lock means at most one
                                // caller claims its result; an entry that is finished, started or
                                // tagged differently is left alone.
                                if (!entry.finished && !entry.started) {
                                    PreloadTag entryTag = ((AdLoadParams) entry.params).tag;
                                    if (entryTag != null && entryTag.equals(tag)) {
                                        entry.started = true;
                                        pending = (PendingResponse) entry.result;
                                    }
                                }
                            }
                        }
                    }
                    if (pending != null) {
                        coordinator.pendingRequest = null;
                        // The claimed preload's response is chained on the coordinator's executor
                        // instead of starting a new load.
                        return FeatureFlags.chain(pending, new CallbackAdapter(11, coordinator), (Executor) coordinator.executor);
                    }
                    synchronized (cache) {
                        ((ArrayDeque) cache.queue).add(taggedParams);
                    }
                    AdRequestPayload payload = (AdRequestPayload) requestContext.request;
                    zzcbv response = result.response;
                    // With no usable preload, the request context is rebuilt from the original
                    // payload and the preload's response before loading.
                    requestContext = new AdRequestContext(payload, response);
                }
                AdResult loaded = ((AdLoader) coordinator.loader).load(requestContext, listener, request);
                // The request is recorded as pending only after load returns; an exception from
                // load leaves the field unchanged.
                coordinator.pendingRequest = request;
                return loaded;
            }
        }
    }
}
