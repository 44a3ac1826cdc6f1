/*
 * Service connection that, once a custom tabs session is ready, stores it on a BindingState and
 * asks the service to stay alive. When a launch is pending, it starts that launch and then
 * unbinds. The BindingState is reached only through a weak reference, and each callback does
 * nothing once it has been collected. Disconnection clears the cached session and params but keeps
 * the connection.
 */
package BriveVo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.zzs;

import java.lang.ref.WeakReference;

public final class ServiceConnectionHolder extends TabsConnection {
    /**
     * Weak, so the connection does not keep the BindingState alive after its owner drops it.
     */
    public final WeakReference holderRef;

    public ServiceConnectionHolder(BindingState bindingState) {
        this.holderRef = new WeakReference(bindingState);
    }

    @Override // BriveVo.TabsConnection
    public final void onSessionReady(CustomTabsServiceSession customTabsServiceSession) {
        BindingState bindingState = (BindingState) this.holderRef.get();
        if (bindingState != null) {
            bindingState.session = customTabsServiceSession;
            try {
                ((TabsServiceProxy) customTabsServiceSession.service).keepAlive();
            } catch (RemoteException unused) {
            }
            LaunchRequest launchRequest = bindingState.pendingLaunch;
            if (launchRequest != null) {
                // The launch works on the request's owner, which need not be the BindingState this
                // connection holds.
                BindingState bindingState2 = (BindingState) launchRequest.owner;
                ParamsFactory paramsFactory = bindingState2.session;
                Params params = null;
                // Params are created lazily from the owner's session with createParams(null) and
                // then cached; without a session they are cleared, and the launch goes on with
                // null params.
                if (paramsFactory == null) {
                    bindingState2.params = null;
                } else {
                    Params currentParams = bindingState2.params;
                    if (currentParams == null) {
                        currentParams = paramsFactory.createParams(null);
                        bindingState2.params = currentParams;
                    }
                    params = currentParams;
                }
                ConfigHolder2 configHolder = new ConfigHolder2(params);
                zzs.lI(configHolder, (Bundle) launchRequest.extras);
                // The built spec's intent is pinned to the resolved package and given the
                // request's URI, then started with the spec's options.
                BottomSheetHelper launchSpec = configHolder.build();
                ((Intent) launchSpec.intent).setPackage(AnalyticsParams.resolvePackage((Context) launchRequest.context));
                ((Intent) launchSpec.intent).setData((Uri) launchRequest.uri);
                ((Context) launchRequest.context).startActivity((Intent) launchSpec.intent, (Bundle) launchSpec.options);
                // launchRequest.context must be an Activity, otherwise this cast throws
                // ClassCastException.
                Context context = (Activity) launchRequest.context;
                ServiceConnectionHolder connection = bindingState2.connection;
                if (connection != null) {
                    // After unbinding, session, params and connection are all cleared, so the
                    // owner holds no connection state afterwards.
                    context.unbindService(connection);
                    bindingState2.session = null;
                    bindingState2.params = null;
                    bindingState2.connection = null;
                }
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        BindingState bindingState = (BindingState) this.holderRef.get();
        if (bindingState != null) {
            // Only session and params are cleared; connection stays set.
            bindingState.session = null;
            bindingState.params = null;
        }
    }
}
