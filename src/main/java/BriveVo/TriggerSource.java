package BriveVo;

/**
 * Four origins of a trigger: unknown, API call, gesture or debug menu.
 */
public enum TriggerSource {
    UNKNOWN,
    API,
    GESTURE,
    DEBUG_MENU
}
