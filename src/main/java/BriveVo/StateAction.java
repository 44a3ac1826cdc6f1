/*
 * Sets the shared sync controller's ready flag on each device-info event. Action 0 sets isReady
 * and then calls notifyJsActiveView; any other action clears isReady without notifying. The
 * event's target and filter map are not read.
 */
package BriveVo;

import java.util.Map;

public final class StateAction implements DeviceInfoListener {
    public final WorkerComponents components;

    @Override
    public final void onEvent(Object targetObj, Map filterMap) {
        switch (this.action) {
            case 0:
                var component = this.components;
                component.syncController.isReady = true;
                component.syncController.notifyJsActiveView();
                break;
            default:
                this.components.syncController.isReady = false;
                break;
        }

    }

    public StateAction(WorkerComponents components, int action) {
        super();
        this.action = action;
        this.components = components;
    }

    public final int action;
}
