/*
 * Shows a town's one-week forecast as a horizontally scrolling list. onCreateView inflates the
 * layout and gives the RecyclerView a horizontal LinearLayoutManager. loadData then asks a
 * WeatherApiClient for the given geo code. When the listener receives non-empty data, it copies
 * the items into a new list and installs a fresh ForecastTown1WeekAdapter. loadData has to run
 * after onCreateView, because the callback writes to recyclerView, which is only assigned there.
 */
package com.drameto.weathercitytown.town;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadTown1WeekListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.town.Town1Week;
import com.drameto.weatherapiclient.model.forecast.town.Town1WeekItem;
import com.drameto.weathercitytown.R;
import com.drameto.weathercitytown.town.Adapater.ForecastTown1WeekAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class ForecastTown1WeekFragment extends BaseFragment {
    private final static String TAG = ForecastTown1WeekFragment.class.getSimpleName();

    private View rootView;
    private RecyclerView recyclerView;

    private boolean showIcon = true;
    private boolean showWx = true;
    private boolean showT = true;
    private boolean showWindDir = true;
    private boolean showWindSpeed = true;
    private boolean showRh = true;
    private boolean showPop = true;

    /**
     * -1 is the single value kept for any negative count.
     */
    private int showItemCount = -1;

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public boolean isShowWx() {
        return showWx;
    }

    public void setShowWx(boolean showWx) {
        this.showWx = showWx;
    }

    public boolean isShowT() {
        return showT;
    }

    public void setShowT(boolean showT) {
        this.showT = showT;
    }

    public boolean isShowWindDir() {
        return showWindDir;
    }

    public void setShowWindDir(boolean showWindDir) {
        this.showWindDir = showWindDir;
    }

    public boolean isShowWindSpeed() {
        return showWindSpeed;
    }

    public void setShowWindSpeed(boolean showWindSpeed) {
        this.showWindSpeed = showWindSpeed;
    }

    public boolean isShowRh() {
        return showRh;
    }

    public void setShowRh(boolean showRh) {
        this.showRh = showRh;
    }

    public boolean isShowPop() {
        return showPop;
    }

    public void setShowPop(boolean showPop) {
        this.showPop = showPop;
    }

    public int getShowItemCount() {
        return showItemCount;
    }

    public void setShowItemCount(int showItemCount) {
        // Any negative input collapses to -1: setShowItemCount(-5) stores -1, while 0 and 7 are
        // stored unchanged.
        this.showItemCount = showItemCount < 0 ? -1 : showItemCount;
    }

    public ForecastTown1WeekFragment() {

    }

    public static ForecastTown1WeekFragment newInstance() {
        ForecastTown1WeekFragment fragment = new ForecastTown1WeekFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the container's layout params are not applied to the
        // root, and the view is not attached here; the fragment manager attaches the returned
        // view.
        rootView = inflater.inflate(R.layout.fragment_forecast_town_one_week, null);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        // The false argument means the list is not reversed, so items are laid out from the start
        // edge in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Returns false for a null geoCode or when the client reports it is already loading. A true
     * result only means the request was issued, since the data arrives later through the listener.
     */
    public boolean loadData(String geoCode) {
        if (geoCode == null)
            return false;

        WeatherApiClient client = new WeatherApiClient(getContext(), Config.API_HOST, "Acme Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_TOWN_1_WEEK, false);
        if (client.isLoading())
            return false;

        // The result is delivered asynchronously to this listener, so the method returns before
        // any adapter is set.
        client.loadTown1Week(geoCode, new LoadTown1WeekListener() {
            @Override
            public void onData(Town1Week town) {
                // Null, missing or empty data returns early, leaving whatever adapter the list
                // already had (or none) untouched.
                if (town == null || town.getData() == null || town.getData().size() == 0)
                    return;

                String townName = town.getTownName();
                Calendar now = Calendar.getInstance();

                // The items go into a new ArrayList, so the adapter holds its own list rather than
                // the model's collection.
                ArrayList<Town1WeekItem> list = new ArrayList<>();
                for (Town1WeekItem data : town.getData()) {
                    list.add(data);
                }
                ForecastTown1WeekAdapter adapter = new ForecastTown1WeekAdapter(list);
                // Setting a new adapter on each successful load rebinds the whole list instead of
                // updating individual rows.
                recyclerView.setAdapter(adapter);

            }

            @Override
            public void onFailed() {
                //no data.
            }
        });
        return true;
    }

}
