package BriveVo;

import android.content.ComponentName;

/**
 * A connected Custom Tabs service and the component it runs in. The service is null when the
 * connection gave no binder.
 */
public class ParamsFactory {
    public final TabsService service;
    public final ComponentName componentName;

    public ParamsFactory(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
