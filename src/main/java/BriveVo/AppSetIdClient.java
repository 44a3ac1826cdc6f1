/*
 * Requests the app set ID through Google Play services. getAppSetIdInfo first checks availability
 * against a required threshold and fails fast with an ApiException task. Otherwise it builds a
 * settle task that names the app set ID feature and submits it through the ApiClient base. The
 * static API descriptor is shared by every instance and handed to the super constructor.
 */
package BriveVo;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class AppSetIdClient extends ApiClient implements AppSetIdSource {
    public final Context appContext;

    public final AvailabilityChecker availability;

    public static final LoadOptions API = new LoadOptions(
            "AppSet.API",
            new EmergencyHelper(7),
            new ChartRenderer(8));

    public AppSetIdClient(Context context, AvailabilityChecker googleApiAvailabilityLight) {
        super(context, null, API, ApiOptions.NONE, SchedulerHolder.INSTANCE);
        this.appContext = context;
        this.availability = googleApiAvailabilityLight;
    }

    @Override
    public final PendingTask getAppSetIdInfo() {
        AvailabilityChecker googleApiAvailabilityLight = this.availability;
        Context context = this.appContext;
        // Any result other than 0 counts as unavailable; the failure comes back as an
        // exception-completed task instead of being thrown.
        if (googleApiAvailabilityLight.checkAvailability(context, 212800000) != 0) {
            return FutureHelper.forException(new ApiException(new Status(17, null, null, null)));
        }
        SheetSettleTask task = SheetSettleTask.newIdle();
        task.target = new Feature[]{NetworkInfoUtil.APP_SET_ID_FEATURE};
        task.task = new CallbackAdapter(this);
        task.state = 27601;
        task.running = false;
        // All task fields are filled in before execute, which builds what submit receives.
        return submit(0, task.execute());
    }
}
