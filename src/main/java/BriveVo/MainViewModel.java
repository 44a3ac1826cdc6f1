package BriveVo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the main screen: the events its observers react to (resume, home scroll), and
 * whether the screen is resumed. It also tracks the home page's scrolling for the tab pages.
 */
public final class MainViewModel extends ViewModel {
    public final MutableLiveData events = new MutableLiveData();
    public boolean resumed;
    /** Sum of the scroll deltas the home page reported; negative after scrolling back up. */
    public int scrollDelta;

    /** Adds one scroll step (new position minus old) of the home page. */
    public void onScrollDelta(int dy) {
        scrollDelta += dy;
    }
}
