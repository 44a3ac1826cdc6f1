/*
 * Sends one notification to a remote INotificationSideChannel by writing the binder call by hand:
 * the interface token, the package name, the fixed id 1111, a null tag and the notification, sent
 * as transaction code 1. Because the id and tag are constants, every NotifyTask posts under the
 * same id and tag.
 */
package BriveVo;

import android.app.Notification;
import android.os.Parcel;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

public final class NotifyTask {
    public final String packageName;
    public final Notification notification;

    public NotifyTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }

    public final void notify(INotificationSideChannel notificationService) throws RemoteException {
        String packageName = this.packageName;
        Notification notification = this.notification;
        IInterface notificationServiceProxy = notificationService;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("android.support.v4.app.INotificationSideChannel");
            parcel.writeString(packageName);
            // The arguments must be written in the order of the side channel's notify signature:
            // package, id, tag, notification.
            parcel.writeInt(1111);
            parcel.writeString(null);
            // writeTypedObject writes a presence marker before the object, so a null notification
            // is sent as absent instead of failing here.
            parcel.writeTypedObject(notification, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the remote side and no
            // reply parcel is used; a false return means the remote did not handle code 1.
            if (!notificationServiceProxy.asBinder().transact(1, parcel, null, 1)) {
                throw new RemoteException("Method notify is unimplemented.");
            }
        } finally {
            // The request parcel is returned to the pool whether the transaction succeeds or
            // throws.
            parcel.recycle();
        }
    }

    @Override
    public final String toString() {
        return "NotifyTask[packageName:" + this.packageName + ", id:1111, tag:null]";
    }
}
