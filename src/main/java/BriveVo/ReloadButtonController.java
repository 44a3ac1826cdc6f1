/*
 * Drives a reload control in one of two setups, chosen by the constructor. One setup holds a
 * favorite-location manager, a location view and a boolean holder, for GPS refresh and location
 * display. The other holds a view's reload icon, its progress view, a main-thread handler and a
 * task to post. Fields are typed Object and cast inside each method, so each method works only
 * with the setup that filled them.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.ui.myfavoritelocation.MyFavoriteLocationView;

public final class ReloadButtonController {

    /**
     * Set while a load runs; beginLoading refuses to start another, and refresh refuses unless 20
     * s have passed.
     */
    public boolean loading = false;
    
    public final Object host;
    public final Object locationSource;
    public final Object handler;
    public final View progressView;

    public final Object loadingFlag;

    public ReloadButtonController(Context context, FavoriteLocationManager favoriteLocationManager, MyFavoriteLocationView locationView, DataLoader dataListener) {
        this.loadingFlag = new BooleanHolder(Boolean.FALSE);
        this.host = context;
        this.locationSource = favoriteLocationManager;
        this.progressView = locationView;
        this.handler = dataListener;
    }

    public ReloadButtonController(View view) {
        this.handler = new Handler(Looper.getMainLooper());
        // beginLoading and hideLoadingDelayed cast this field to DispatchRunnable4 and post it.
        this.loadingFlag = new DispatchRunnable4(22, this);
        this.host = view;
        this.locationSource = view.findViewById(ViewIds2.reload_icon);
        this.progressView = view.findViewById(ViewIds2.reload_progress);
    }
    
    /** Sets the loading flag and publishes it directly on the main thread, posting it from other threads. */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (Looper.myLooper() == Looper.getMainLooper()) ((BooleanHolder)loadingFlag).setValue(loading);
        else ((BooleanHolder)loadingFlag).postValue(loading);
    }

    public void setControlsEnabled(boolean enabled) {
        final View host = (View)this.host;
        // Here enabled means loading: the host is disabled and unclickable while the progress view
        // shows and the icon hides.
        host.setEnabled(!enabled);
        host.setClickable(!enabled);

        View locationIcon = (View)locationSource;
        if (locationIcon != null) locationIcon.setVisibility(enabled ? View.GONE : View.VISIBLE);
        if (progressView != null) progressView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
    private static final long MIN_SPIN_MS = 700;
    private static final long SAFETY_TIMEOUT_MS = 12000;
    public long lastRefreshTime = 0;

    public void refresh(boolean equals) {
        final FavoriteLocationManager selector = (FavoriteLocationManager)locationSource;
        if (selector == null) return;
        final long now = System.currentTimeMillis();
        // A load running for 20 s or more is treated as abandoned: the flag is cleared and a new
        // locate starts. Within 20 s the call is dropped.
        if (loading) {
            if (now - lastRefreshTime < 20000) return;
            setLoading(false);
        }

        final MyFavoriteLocationView view = (MyFavoriteLocationView)progressView;
        if (view != null) view.showLocating();

        setLoading(true);
        lastRefreshTime = now;
        // The current town is read first; the detection's callback receives it and the flag.
        final String selectedValue = selector.getSelectedTownId();
        final GpsRefreshCallback callback = new GpsRefreshCallback(this, selectedValue, equals);
        selector.locate(new LocationRequestOptions(new LocationRequestOptions()), callback);
    }

    public boolean beginLoading() {
        final DispatchRunnable4 task = (DispatchRunnable4)loadingFlag;
        final Handler mainHandler = (Handler)handler;
        // Returns false without changing anything when a load is already running.
        if (loading) return false;

        loading = true;
        lastRefreshTime = SystemClock.uptimeMillis();

        setControlsEnabled(true);
        mainHandler.removeCallbacks(task);
        // The task is scheduled 12 s out so it runs even if hideLoadingDelayed never comes;
        // removing it first keeps only one copy pending.
        mainHandler.postDelayed(task, SAFETY_TIMEOUT_MS);
        return true;
    }

    public void hideLoadingDelayed() {
        final Handler mainHandler = (Handler)handler;
        final DispatchRunnable4 task = (DispatchRunnable4)loadingFlag;
        if (!loading) return;

        // The progress shows for at least 700 ms. For example, finishing 250 ms after the start
        // posts the task 450 ms later, while finishing after 900 ms runs it at once.
        long elapsed = SystemClock.uptimeMillis() - lastRefreshTime;
        long remaining = MIN_SPIN_MS - elapsed;

        // Removing the task here also cancels the pending 12 s post.
        mainHandler.removeCallbacks(task);
        if (remaining > 0) mainHandler.postDelayed(task, remaining);
        else task.run();
    }

    public void showLocationContent() {
        final MyFavoriteLocationView view = (MyFavoriteLocationView)progressView;
        if (view == null) return;
        final FavoriteLocationManager selector = (FavoriteLocationManager)locationSource;
        if (selector == null) return;
        final String value = selector.getSelectedTownId();

        // A known town is shown; otherwise a missing location permission is told apart from an
        // unknown location.
        if (value != null) view.showLocation(value, true);
        else if (!MiscUtils.hasLocationPermission((Context)host)) view.showNoPermission();
        else view.showUnknownLocation();
    }
}
