package BriveVo;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer of the permission checklist. Kind 9: the main screen's home controller refreshes its
 * permission banner when a permission was granted or revoked since the last checklist.
 */
public final class SessionCallback implements Observer {
    public final int kind;
    public final Object target;

    public SessionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        ActivityRef controller = (ActivityRef) target;
        List items = (List) value;
        if (items == null) {
            return;
        }
        ArrayList<Boolean> granted = new ArrayList<>();
        for (Object item : items) {
            granted.add(((PermissionItem) item).isGranted);
        }
        SessionState state = controller.sessionState;
        // The first checklist only records the state; later ones refresh on a change.
        if (state.granted != null && !state.granted.equals(granted)) {
            controller.refresh();
        }
        state.granted = granted;
    }
}
