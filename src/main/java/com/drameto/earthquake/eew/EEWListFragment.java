/*
 * Shows earthquake early-warning items in a RecyclerView inside a SwipeRefreshLayout and fetches
 * them through WeatherApiClient. onCreateView calls initScreen, which builds the adapter, the
 * list, the scroll and refresh listeners, and marks initialisation complete only on the first
 * global layout; until then loadData only records a pending request. The fetch runs in
 * loadDataRunnable on the main looper, and its callbacks store the items, hand them to the adapter
 * and clear the loading and refresh state. Scroll hide and show actions go out on the default
 * EventBus and come back to onMessageEvent while the fragment is registered between onStart and
 * onStop.
 */
package com.drameto.earthquake.eew;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.common.eventbus.EventScreenScrollAction;
import com.drameto.common.view.DividerItemDecoration;
import com.drameto.common.view.OnGlobalLayoutListener;
import com.drameto.earthquake.R;
import com.drameto.knylibrary.view.HidingScrollListener;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadEarthQuakeEEWListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.earthquake.EarthquakeEewItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EEWListFragment extends BaseFragment {

    private static final String logTag = EEWListFragment.class.getSimpleName();
    Context context2;
    /**
     * Set only in the global-layout callback; once true, initScreen returns at once and loadData
     * may fetch.
     */
    boolean initCompleted = false;
    /**
     * Becomes true after the first successful load, after which loadData no longer fetches; only a
     * swipe refresh still posts the fetch.
     */
    private boolean dataLoaded = false;
    /**
     * Set inside the runnable before the request and cleared by both callbacks, so repeated
     * loadData calls in between return early; onRefresh does not check it.
     */
    private boolean loading = false;
    /**
     * Starts true, so the first layout triggers a load even if loadData was never called.
     */
    boolean loadPending = true;
    private View rootView;
    private EEWListAdapter adapter;
    private RecyclerView recyclerView;
    private HidingScrollListener scrollListener;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Receives the list from onLoaded in the same order the adapter copies, so the click index
     * from the adapter points at the same item here.
     */
    List<EarthquakeEewItem> eewItems;

    public static EEWListFragment newInstance() {
        return new EEWListFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on start and unregisters in onStop, so scroll events are delivered only while
        // the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_earthquake_report_list, null);
        context2 = getContext();
        initScreen();
        return rootView;
    }

    public boolean isInitCompleted() {
        return initCompleted;
    }

    public void initScreen() {
        // Guards against a second build of the adapter and listeners when initialisation already
        // finished.
        if (initCompleted) {
            return;
        }

        View view = rootView;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().startPostponedEnterTransition();
        }
        //  click
        adapter = new EEWListAdapter(context2);
        adapter.setOnItemClickListener(new EEWListAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // position already has the header offset removed by the adapter, so it indexes
                // eewItems directly; the item goes to EEWActivity as a Serializable under
                // "EarthquakeEewItem".
                EarthquakeEewItem eewItem = eewItems.get(position);
                Intent intent = new Intent();
                Bundle args = new Bundle();
                args.putSerializable("EarthquakeEewItem", eewItem);
                intent.putExtras(args);
                intent.setClass(context2, EEWActivity.class);
                startActivity(intent);
            }
        });

        recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context2, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }

        recyclerView.addItemDecoration(new DividerItemDecoration(context2)); // decoration & recyclerView
        recyclerView.setAdapter(adapter); // scrollListener
        scrollListener = new HidingScrollListener() {
            @Override
            public void onHide() {
                EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Hide));
            }

            @Override
            public void onShow() {
                EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Show));
            }
        };
        recyclerView.setOnScrollListener(scrollListener);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posts the fetch directly, skipping the loading and dataLoaded checks in
                // loadData, so a pull always fetches again.
                new Handler(Looper.getMainLooper()).post(loadDataRunnable);
            }
        });

        // Marks initialisation complete on layout and runs any load that was asked for earlier.
        monitorOnGlobalLayout(view, new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initCompleted = true;
                if (loadPending) {
                    loadData();
                }
            }
        });
    }

    public void loadData() {
        // Checks loading before initialisation, so a call made during a fetch is dropped rather
        // than recorded as pending.
        if (loading) {
            return;
        }

        if (!initCompleted) {
            loadPending = true;
            return;
        }

        loadPending = false;
        // After a successful load this does nothing; for example, a later loadData leaves the list
        // and spinner as they are.
        if (!dataLoaded) {
            // Shows the spinner by hand, since this load was not started by a user pull.
            if (!swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(true);
            }

            new Handler(Looper.getMainLooper()).post(loadDataRunnable);
        }
    }




    final Runnable loadDataRunnable = new Runnable() {
        @Override
        public void run() {
            WeatherApiClient apiClient = new WeatherApiClient(context2, Config.API_HOST, "Sample Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_EARTHQUAKE_LAST, false);
            // Set before the request so that loadData calls made while it is in flight return
            // early.
            loading = true;

            apiClient.loadEarthQuakeEEW(new LoadEarthQuakeEEWListener() {
                @Override
                public void onLoaded(List<EarthquakeEewItem> earthquake_eew) {
                    eewItems = earthquake_eew;

                    swipeRefreshLayout.setRefreshing(false);

                    adapter.setList(earthquake_eew);
                    adapter.notifyDataSetChanged();
                    // Cleared only after the adapter holds the new list and has been notified.
                    loading = false;
                    dataLoaded = true;
                }

                @Override
                public void onFailed() {
                    // Leaves dataLoaded false, so the next loadData fetches again.
                    swipeRefreshLayout.setRefreshing(false);

                    loading = false;
                }

            });
        }
    };




    // EventBus - thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventScreenScrollAction event) {
        // Runs on the main thread and receives every EventScreenScrollAction on the default
        // bus, including the ones this fragment's scroll listener posts.
        if (event == null) {
            return;
        }

        if (event.action == EventScreenScrollAction.Action.Show) {
            // Passes the visible state to the scroll listener; the Hide branch below passes the
            // hidden state.
            scrollListener.setControlsVisible(true);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pos = layoutManager.findFirstVisibleItemPosition();
        } else if (event.action == EventScreenScrollAction.Action.Hide) {
            scrollListener.setControlsVisible(false);

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int pos = layoutManager.findFirstVisibleItemPosition();
        }
    }
}
