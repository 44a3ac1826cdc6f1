/*
 * A screen listing CAP alert messages, with pull-to-refresh. loadData shows a loading status row
 * and posts loadRunnable, which fetches the list through WeatherApiClient and gives it to the
 * adapter. If layout is not done, it only sets a flag that the global-layout callback acts on
 * later. Every onResume starts a load. Tapping an alert that has a web address opens WebActivity,
 * and scrolling posts Hide or Show bus events.
 */
package com.drameto.capmessage;

import com.drameto.TaiwanWeatherInformation.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;
import com.drameto.common.eventbus.EventScreenScrollAction;
import com.drameto.common.view.DividerItemDecoration;
import com.drameto.common.view.OnGlobalLayoutListener;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.view.HidingScrollListener;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadCapMessageListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.CapItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CapMessageListFragment extends BaseFragment {

    private static final String logTag = CapMessageListFragment.class.getSimpleName();

    private Context context;

    private RecyclerView recyclerView;
    private CapMessageListAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The last list received from the API. Click indices from the adapter point into this list,
     * because its entries match the rows after the header.
     */
    private List<CapItem> capItems;
    private HidingScrollListener scrollListener;

    public static CapMessageListFragment newInstance() {
        CapMessageListFragment fragment = new CapMessageListFragment();
        return fragment;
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
        loadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        View view = inflater.inflate(R.layout.fragment_cap_message_list, null);
        initScreen(view);
        // Picks up a load asked for before layout: once layout completes and the pending flag is
        // set, loadData runs again.
        monitorOnGlobalLayout(view, new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isNeedLoadData()) {
                    loadData();
                }
            }
        });
        return view;
    }

    public void initScreen(View view) {
        adapter = new CapMessageListAdapter(context);
        adapter.setOnItemClickListener(new CapMessageListAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // The index already accounts for the header, so it is checked against capItems
                // directly. Status rows have no click listener, so only alert rows get here.
                if (capItems != null && position >= 0 && position < capItems.size()) {
                    CapItem newsItem = capItems.get(position);
                    if (newsItem != null) {
                        // Entries with no web address do nothing when tapped. For the others, the
                        // screen name and page title are built from the headline and the sender
                        // name.
                        if (newsItem.getWeb() != null) {

                            GA.trackScreenName("警報/" + newsItem.getSenderName() + "/" + newsItem.getHeadline());

                            String title = newsItem.getHeadline() + " - " + newsItem.getSenderName();
                            String openWebUrl = newsItem.getWeb();
                            // openWeb
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent();
                            bundle.putString("title", title);
                            bundle.putString("url", openWebUrl);
                            // Passed to WebActivity as extras: the page title, the URL and a flag
                            // for showing an open-in-browser menu item.
                            bundle.putBoolean("showMenu_OpenBrowser", true);
                            intent.putExtras(bundle);
                            intent.setClass(view.getContext(), WebActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        // add decoration
        recyclerView.addItemDecoration(new DividerItemDecoration(context));

        recyclerView.setAdapter(adapter);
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

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        // Configure the refreshing colors
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting to the main looper runs the fetch after this refresh callback returns,
                // not inside it.
                new Handler(Looper.getMainLooper()).post(loadRunnable);
            }
        });
    }

    /**
     * Builds a new WeatherApiClient on each run, with the API host, fixed client identification
     * strings and the CAP cache lifetime, then asks it for the alert list.
     */
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {

            WeatherApiClient weatherApiClient = new WeatherApiClient(context, Config.API_HOST, "Example Weather Android release_sdk_platform_21"
                    , "2019122914", CacheTime.EXPIRE_CAP, false);

            //load cap messages
            weatherApiClient.loadCapMessageList(new LoadCapMessageListListener() {
                @Override
                public void onData(List<CapItem> newsItems) {
                    // Stored before setList so that later click indices refer to the list now on
                    // screen.
                    capItems = newsItems;
                    refreshLayout.setRefreshing(false);
                    adapter.setList(capItems);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed() {
                    // Only the spinner stops; the adapter keeps the rows it already had, such as
                    // the loading status row.
                    refreshLayout.setRefreshing(false);
                }
            });
        }
    };

    /**
     * Before layout completes, it only records that a load is pending. After that, it shows the
     * loading row at once and fetches on the next turn of the main loop.
     */
    public void loadData() {
        if (isLayoutCompleted() == false) {
            setNeedLoadData(true);
            return;
        }
        adapter.setStatus("載入中...");
        new Handler(Looper.getMainLooper()).post(loadRunnable);
    }

    /**
     * Delivered on the main thread. Hide and Show events, including those posted by this
     * fragment's own scroll listener, set the listener's controls-visible state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventScreenScrollAction eventScreenScrollAction) {
        if (eventScreenScrollAction == null) {
            return;
        }
        // Events with any other action are ignored.
        if (eventScreenScrollAction.action == EventScreenScrollAction.Action.Show) {
            scrollListener.setControlsVisible(true);
        } else if (eventScreenScrollAction.action == EventScreenScrollAction.Action.Hide) {
            scrollListener.setControlsVisible(false);
        }
    }
}
