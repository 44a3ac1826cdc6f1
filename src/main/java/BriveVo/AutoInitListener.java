package BriveVo;

import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Kind 18: follows the app's data-collection default for messaging auto-init (ReloadController
 * kind 5): when collection turns on, a token fetch starts, as Firebase Messaging does itself.
 */
public final class AutoInitListener implements EventHandler<DataCollectionDefaultChange> {
    public final int kind;

    public AutoInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void handle(Event<DataCollectionDefaultChange> event) {
        if (FirebaseApp.getInstance().isDataCollectionDefaultEnabled()) {
            FirebaseMessaging.getInstance().getToken();
        }
    }
}
