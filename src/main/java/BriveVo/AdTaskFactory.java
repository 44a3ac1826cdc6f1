/*
 * Supplies one of two products, depending on which constructor built it. Mode 0 gathers a Context,
 * version info and the ad response into an ObjectFunction of kind 0. Mode 1 combines an
 * AdDescriptor, the ad response and a name string into an AdTask. Nothing is cached here; each get
 * call asks the stored providers again.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class AdTaskFactory implements AggregateSupplier {
    /**
     * 0 for the first constructor and 1 for the second; get treats any non-zero value as mode 1.
     */
    public final int kind;
    public final ValueSource first;
    public final ResponseSupplier second;
    public final LazyProvider2 third;

    public AdTaskFactory(LazyProvider2 lazyProvider2, ValueSource supplier, ResponseSupplier responseSupplier) {
        this.kind = 0;
        this.third = lazyProvider2;
        this.first = supplier;
        this.second = responseSupplier;
    }

    public AdTaskFactory(LazyProvider2 lazyProvider2, ResponseSupplier responseSupplier, LazyProvider2 nameProvider) {
        this.kind = 1;
        this.first = lazyProvider2;
        this.second = responseSupplier;
        this.third = nameProvider;
    }

    @Override
    public final Object get() {
        LazyProvider2 lazyProvider2;
        switch (this.kind) {
            case 0:
                LazyProvider2 contextProvider = this.third;
                Context context = (Context) contextProvider.get();
                // In mode 0, first must be a VersionInfoProvider, or this cast throws
                // ClassCastException.
                VersionInfoParcel versionInfo = ((VersionInfoProvider) this.first).getVersionInfo();
                AdRequestConfig2 adResponse = this.second.getAdResponse();
                return new ObjectFunction(0, context, versionInfo, adResponse);
            default:
                // In mode 1, first must yield an AdDescriptor and third must yield a String, or
                // the casts throw.
                AdDescriptor adDescriptor = (AdDescriptor) this.first.get();
                AdRequestConfig2 adResponse2 = this.second.getAdResponse();
                lazyProvider2 = this.third;
                return new AdTask(adDescriptor, adResponse2, (String) lazyProvider2.get());
        }
    }
}
