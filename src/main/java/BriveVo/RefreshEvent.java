package BriveVo;

/**
 * Bus event of the older main screen: a refresh was asked for; the screen only takes note of it.
 */
public final class RefreshEvent {
}
