package BriveVo;

import android.os.Bundle;

/**
 * Receives a results bundle, or an error code when the request fails.
 */
public interface ResultListener {
    void onError(int code);
    void onResult(Bundle results);
}
