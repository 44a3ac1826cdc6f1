package BriveVo;

import android.os.Binder;
import android.os.IBinder;

/**
 * Service-side stub of TabsService: it registers itself under the descriptor, so a binder from the
 * same process hands back this local implementation.
 */
public abstract class TabsServiceStub extends Binder implements TabsService {
    /** Read by clients only to make sure this class is loaded before a binder is looked at. */
    public static int initFlag;

    public TabsServiceStub() {
        attachInterface(this, TabsService.DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
