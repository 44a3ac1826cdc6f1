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

    /** var2 is the new scroll position, var3 the old one. */
    @Override
    public void onScrollChange(NestedScrollView var1, int scrollX, int var2, int oldScrollX, int var3) {
        MainViewModel tracker = owner;
        MutableLiveData events = tracker.events;
        // Type 3 carries the new scroll position. Listeners on the tracker's events receive it via
        // postValue.
        ResumeEvent event = new ResumeEvent(3);
        event.value = var2;
        events.postValue(event);

        // dy = scrollY - oldScrollY
        tracker.onScrollDelta(var2 - var3);

        // Only a MainActivity host with a listener is told about the scroll. A null fragment is
        // skipped.
        Context ctx = var1.getContext();
        if (ctx instanceof MainActivity) {
            PageSelectionListener presenter = ((MainActivity) ctx).homeTabController;
            if (presenter != null) presenter.onContentScrolled(var2);
        }

        HomeLocationFragment fragment = this.fragment;
        if (fragment != null) {
            fragment.applyScrollAlpha(var2);
        }
    }
}
