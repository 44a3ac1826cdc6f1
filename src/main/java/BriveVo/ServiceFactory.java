/*
 * Acts as a supplier whose get() builds one object chosen by kind, using the provider cast to the
 * type that kind expects. Values 0 to 28 each have their own case, and any other value falls to
 * the default SdkCacheStore. The constructor accepts an InstanceProvider, but many cases cast the
 * same object to ContextHolder, ZzjSupplier or other types, so the provider must also implement
 * the type its kind needs. Most cases build a new object on each call.
 */
package BriveVo;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zzj;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.devicetier.DeviceTierManager;

import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class ServiceFactory implements AggregateSupplier {

    /**
     * Values outside 0 to 28 all build an SdkCacheStore.
     */
    public final int kind;

    /**
     * Typed only as Object. A provider that lacks the type its kind casts to makes get() throw
     * ClassCastException.
     */
    public final Object provider;

    public ServiceFactory(InstanceProvider provider, int i) {
        this.kind = i;
        this.provider = provider;
    }

    /**
     * Sets request type 1 and then creates the ConnectionClient. The client receives the context,
     * a Looper from zzt.zzs().zza(), the task itself for two arguments, and the value 2.
     */
    public RemoteUrlAndCacheKeyClientTask createClientTask() {
        Context context = ((ContextHolder) this.provider).getContext();
        RemoteUrlAndCacheKeyClientTask remoteUrlAndCacheKeyClientTask = new RemoteUrlAndCacheKeyClientTask();
        remoteUrlAndCacheKeyClientTask.requestType = 1;
        Looper zza = zzt.zzs().zza();
        remoteUrlAndCacheKeyClientTask.connectionClient = new ConnectionClient(context, zza, remoteUrlAndCacheKeyClientTask, remoteUrlAndCacheKeyClientTask, 2);
        return remoteUrlAndCacheKeyClientTask;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new zzbl(((ContextHolder) this.provider).getContext());
            // Kinds 1, 2, 6 and 10 differ only in the int passed with the supplier's zzb() value:
            // 0, 1, 2 and 3.
            case 1:
                return new ZzjClient(((ZzjSupplier) this.provider).zzb(), 0);
            case 2:
                return new ZzjClient(((ZzjSupplier) this.provider).zzb(), 1);
            // Kinds 3 and 11 wrap an AdDescriptor with flags 0 and 1. Kinds 4, 8, 9 and 22 build a
            // KindWrapper with tags 0, 1, 1 and 21.
            case 3:
                return new DescriptorWrapper((AdDescriptor) ((InstanceProvider) this.provider).get(), 0);
            case 4:
                return new KindWrapper(0, (AdDescriptor) ((InstanceProvider) this.provider).get());
            case 5:
                return new GadIdlessHandler(((ContextHolder) this.provider).getContext());
            case 6:
                return new ZzjClient(((ZzjSupplier) this.provider).zzb(), 2);
            case 7:
                return new DeviceTierHolder((DeviceTierManager) ((InstanceProvider) this.provider).get());
            case 8:
                return new KindWrapper(1, (ConfigSource) ((InstanceProvider) this.provider).get());
            // Builds a ConfigResponseCallback from the context, reads the options from its input
            // supplier, and wraps its clock with those options in a TaggedHelper with tag 27.
            case 9: {
                ConfigResponseCallback callback = ConfigResponseCallback.create(((ConfigSupplierFactory) this.provider).contextProvider.getContext());
                RequestConfigOptions options = (RequestConfigOptions) ((ConfigInputSupplier) callback.inputSupplier).zzb();
                return new KindWrapper(1, new TaggedHelper((ClockSource2) callback.clock, 27, options));
            }
            case 10:
                return new ZzjClient(((ZzjSupplier) this.provider).zzb(), 3);
            case 11:
                return new DescriptorWrapper((AdDescriptor) ((InstanceProvider) this.provider).get(), 1);
            case 12:
                return new AdRequestHolder(((AdRequestFactory) ((InstanceProvider) this.provider).get()).factory);
            // Kinds 13 to 16 each pair a listener with the direct executor. Kind 13 first wraps
            // the holder's tracker in a ResultWrapper with tag 0.
            case 13:
                return new ListenerExecutorPair(new ResultWrapper(0, (ResultTracker) ((SupplierAdapter) this.provider).holder.tracker), CacheConstants.directExecutor);
            case 14:
                return new ListenerExecutorPair((ShareDialogListener) ((InstanceProvider) this.provider).get(), CacheConstants.directExecutor);
            case 15:
                return new ListenerExecutorPair((AdAdListenerHolder) ((InstanceProvider) this.provider).get(), CacheConstants.directExecutor);
            case 16:
                return new ListenerExecutorPair((AdAdListenerHolder) ((InstanceProvider) this.provider).get(), CacheConstants.directExecutor);
            case 17:
                return ((AdResponseHolder) this.provider).zzb();
            // Each call creates a new random UUID string as the id, together with the provider's
            // version info, type "native", an empty JSONObject and true.
            case 18:
                VersionInfoParcel versionInfo = ((VersionInfoProvider) this.provider).getVersionInfo();
                zzt.zzc();
                return new NativeAdRequest(UUID.randomUUID().toString(), versionInfo, "native", new JSONObject(), true);
            case 19: {
                // Throws NullPointerException right away if the package name is null.
                String packageName = ((ContextHolder) this.provider).getContext().getPackageName();
                Objects.requireNonNull(packageName);
                return packageName;
            }
            // Both this case and the default need CacheConstants.CACHE_KEY to be non-null and
            // throw NullPointerException before building anything.
            case 20: {
                Context context = ((ContextHolder) this.provider).getContext();
                Objects.requireNonNull(CacheConstants.CACHE_KEY);
                return new RemoteAdRequestClientTask(context, CacheConstants.CACHE_KEY, 1);
            }
            case 21:
                return createClientTask();
            case 22:
                return new KindWrapper(21, ((SdkInfoSupplier) this.provider).zzb());
            case 23:
                return new ContextLoader(((ContextHolder) this.provider).getContext());
            case 24:
                return new ContextHolder(((ContextHolder) this.provider).getContext());
            case 25:
                return new FcmTokenStore(((ContextHolder) this.provider).getContext(), false);
            case 26:
                return new KeyedRegistry((RequestSource) ((InstanceProvider) this.provider).get());
            case 27:
                return new ReferrerRegistry((ReferrerHost) ((InstanceProvider) this.provider).get());
            case 28:
                return new SetHolder(1, (Set) ((InstanceProvider) this.provider).get());
            // Any unlisted kind ends here, so a mistyped kind silently yields an SdkCacheStore.
            default: {
                Objects.requireNonNull(CacheConstants.CACHE_KEY);
                Context context = ((ContextHolder) this.provider).getContext();
                return new SdkCacheStore(CacheConstants.CACHE_KEY, context, 0);
            }
        }
    }
}
