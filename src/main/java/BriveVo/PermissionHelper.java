package BriveVo;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.drameto.TaiwanWeatherInformation.worker.DetectLocationWorker;

/**
 * What the older screens do once the location permission is there: one location detection runs
 * (DetectLocationWorker), whose town arrives on the bus.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void handleLocationPermission(Context context) {
        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(DetectLocationWorker.class).build());
    }
}
