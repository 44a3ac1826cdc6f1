/*
 * For each scroll change it posts the absolute offset, sends the change since the last offset to
 * the tracker, notifies the tab controller and updates the fragment's alpha, in that order.
 */
package BriveVo;

import android.content.Context;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;

import com.drameto.TaiwanWeatherInformation.MainActivity;

// Forwards scroll changes of the home page to the scroll tracker, the activity and the fragment.
public final class HomeScrollAttacher
        implements WebViewMarker, NestedScrollView.OnScrollChangeListener {

    public final MainViewModel owner;
    public final HomeLocationFragment fragment;

    public HomeScrollAttacher(MainViewModel owner, HomeLocationFragment fragment) {
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        MainViewModel tracker = owner;
        MutableLiveData events = tracker.events;
        // Event type 3 carries the absolute vertical offset. postValue delivers it on the main
        // thread, where several quick posts may merge into the latest value.
        ResumeEvent event = new ResumeEvent(3);
        event.value = scrollY;
        events.postValue(event);

        // dy = scrollY - oldScrollY
        tracker.onScrollDelta(scrollY - oldScrollY);

        Context ctx = v.getContext();
        if (ctx instanceof MainActivity) {
            // Only a MainActivity host with a tab controller receives the offset; otherwise this
            // step is skipped.
            PageSelectionListener presenter = ((MainActivity) ctx).homeTabController;
            if (presenter != null) presenter.onContentScrolled(scrollY);
        }

        HomeLocationFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.applyScrollAlpha(scrollY);
        }
    }
}
