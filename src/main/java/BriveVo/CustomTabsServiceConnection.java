/*
 * Turns a bound service's binder into a TabsService and passes it, with the component name, to the
 * subclass through onSessionReady. appContext must be set before the connection fires; otherwise
 * the callback ends in failIllegalState and no session is created.
 */
package BriveVo;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    public Context appContext;

    public abstract void onSessionReady(CustomTabsServiceSession customTabsServiceSession);

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        TabsService tabsService;
        if (this.appContext != null) {
            // reading the field makes sure the stub class is initialized
            int stubFlag = TabsServiceStub.initFlag;
            if (iBinder == null) {
                tabsService = null;
            } else {
                // A binder from the same process returns its TabsService directly, and any other
                // binder is wrapped in a TabsServiceProxy that holds it. A null binder still
                // produces a session, with a null service.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(TabsService.DESCRIPTOR);
                if (queryLocalInterface == null || !(queryLocalInterface instanceof TabsService)) {
                    TabsServiceProxy proxy = new TabsServiceProxy();
                    proxy.remote = iBinder;
                    tabsService = proxy;
                } else {
                    tabsService = (TabsService) queryLocalInterface;
                }
            }
            onSessionReady(new CustomTabsServiceSession(tabsService, componentName));
            return;
        }
        MultiTypeHandler.failIllegalState("Custom Tabs Service connected before an applicationcontext has been provided.");
    }
}
