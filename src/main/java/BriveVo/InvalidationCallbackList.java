/*
 * When a registered client's callback dies, removes that client from the Room invalidation
 * service's client-name collection, using the callback's cookie as the key.
 */
package BriveVo;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        // The cookie must be the Integer given at registration, or this cast throws.
        service.getClientNames$room_runtime_release().remove((Integer) cookie);
    }
}
