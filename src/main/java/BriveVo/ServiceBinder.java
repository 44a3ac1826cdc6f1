/*
 * Wraps an activity and, only where ServiceSupport reports availability, a BoundServiceClient
 * built on the application context; otherwise connection is null, so users must check it.
 */
package BriveVo;

import android.app.Activity;
import android.content.Intent;

public final class ServiceBinder implements Marker6 {
    public final Activity activity;
    public final BoundServiceClient connection;

    public ServiceBinder(Intent intent, Activity activity) {
        this.activity = activity;
        if (ServiceSupport.isAvailable(activity)) {
            this.connection = new BoundServiceClient(
                    activity.getApplicationContext(),
                    "HpoaService",
                    intent,
                    new CallbackAdapter(4));
        } else {
            this.connection = null;
        }
    }


}
