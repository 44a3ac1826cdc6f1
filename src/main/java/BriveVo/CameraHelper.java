package BriveVo;

import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;

/**
 * Result of checking a push payload: whether it may be handled, and the payload to handle.
 */
public final class CameraHelper {
    public boolean isValid;
    public Payload payload;

    public CameraHelper(boolean isValid) {
        this.isValid = isValid;
    }
}
