package BriveVo;

import android.os.IInterface;

/**
 * Binder interface of a browser's Custom Tabs service. Local implementations are found under
 * DESCRIPTOR; remote ones are reached through TabsServiceProxy.
 */
public interface TabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
