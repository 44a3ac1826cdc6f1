/*
 * Runs one of two refresh steps for a menu page, chosen by mode. Mode 0 fetches the menu manifest
 * through the API on an IO thread and parses the response body. It then delivers the result or the
 * error on the main thread to callbacks that share one MultiTargetCallback. Any other mode stops
 * the swipe-refresh spinner.
 */
package BriveVo;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifestParser;

public final class RefreshRunnable implements Runnable {

    public final MenuPageView owner;
    public final int mode;

    public RefreshRunnable(MenuPageView menuPageView, int mode) {
        this.mode = mode;
        this.owner = menuPageView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MenuPageView menuPageView = this.owner;
        switch (mode) {
            case 0:
                MenuManifestLoader instance = MenuManifestLoader.getInstance(menuPageView.getContext().getApplicationContext());
                ApiClient instance2 = ApiClient.getInstance(instance.context);
                MultiTargetCallback multiTargetCallback = new MultiTargetCallback(2, instance);
                MenuManifestParser parser = new MenuManifestParser();
                Single<ResponseBody> manifest = instance2.api.getMenu();
                NearestWeatherTask multiCallback = new NearestWeatherTask(27, parser);
                manifest.getClass();
                Single request = manifest.map(multiCallback::apply).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // Single.subscribe passes the parsed manifest to the first callback and any
                // failure to the second. Both callbacks wrap the same MultiTargetCallback.
                request.subscribe(new MenuManifestCallback(multiTargetCallback, 0)::accept, new MenuManifestCallback(multiTargetCallback, 1)::accept);
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout = menuPageView.swipeRefresh;
                // The page may not have a refresh layout, and the null check avoids calling
                // setRefreshing when it does not.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                return;
        }
    }
}
