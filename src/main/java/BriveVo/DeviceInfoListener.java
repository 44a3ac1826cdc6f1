package BriveVo;

import java.util.Map;

/**
 * Handles one message the ad's web view sends: target is the object that sent it (the ad view),
 * params the message's name-value parameters.
 */
public interface DeviceInfoListener {
    void onEvent(Object target, Map params);
}
