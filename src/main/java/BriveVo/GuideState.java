package BriveVo;

/**
 * The state of a guide page load: 1 while loading, 2 once content is visible, 3 once it failed or
 * timed out and the fallback took over. Only a load still at 1 may move on.
 */
public final class GuideState {
    public int state;

    public GuideState(int state) {
        this.state = state;
    }
}
