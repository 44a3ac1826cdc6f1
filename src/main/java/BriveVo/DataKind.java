package BriveVo;

import android.util.Log;

/**
 * Which station data a site check reads (AppUtils2.validateSites): type 6 UV index, 7 ERMI,
 * 8 rainfall, any other air quality. warn logs a check's warning.
 */
public final class DataKind {
    private static final String TAG = "DataKind";
    public final int type;

    public DataKind(int type) {
        this.type = type;
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
