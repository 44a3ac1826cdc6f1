/*
 * Pairs a TabsService with the component it came from by passing both to ParamsFactory.
 */
package BriveVo;

import android.content.ComponentName;

public final class CustomTabsServiceSession extends ParamsFactory {
    public CustomTabsServiceSession(TabsService tabsService, ComponentName componentName) {
        super(tabsService, componentName);
    }
}
