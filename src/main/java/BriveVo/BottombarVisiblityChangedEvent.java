package BriveVo;

/**
 * Bus event of the older main screen: the bottom bar was shown (state 2) or hidden (state 3), so
 * the home page's scroll controls follow.
 */
public final class BottombarVisiblityChangedEvent {
    public final int state;

    public BottombarVisiblityChangedEvent(int state) {
        this.state = state;
    }
}
