/*
 * Shows a grid of forecast menu entries and opens a screen for the one the user taps. Each resume
 * rebuilds the grid from the parallel titles and icons arrays. It also attaches a scroll listener
 * that posts hide and show events on the default EventBus. While started, the fragment receives
 * those same events and toggles the scroll view's controls. The first three entries fetch a URL
 * asynchronously through WeatherApiClient before opening WebActivity. The rest open WebActivity
 * with a fixed URL, or a dedicated image activity, passing the title and options in a Bundle.
 */
package com.drameto.weatherforecast;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.drameto.ObserveImagePlayer.ObserveImagePlayerActivity;
import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;
import com.drameto.common.eventbus.EventScreenScrollAction;
import com.drameto.common.view.GridViewAdapter;
import com.drameto.knylibrary.view.ExpandableHeightGridView;
import com.drameto.parallaxscrollimageview.NotifyScrollView;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadUrlListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.UrlItem;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageArea;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageCategory;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WeatherForecastFragment extends BaseFragment {
    private static final String TAG = WeatherForecastFragment.class.getSimpleName();
    /**
     * Set in onAttach and checked by initScreen, which does nothing until it is non-null.
     */
    private Context context;
    private View rootView;
    /**
     * Assigned only in initScreen, so it stays null until the first resume; onMessageEvent checks
     * for that.
     */
    private NotifyScrollView scrollView;
    /**
     * The order is the menu order: a grid position is an index into this array, into icons, and a
     * case in the onItemClick switch. Both arrays hold 11 entries, and the grid loop indexes icons
     * by titles.length, so they must stay the same length.
     */
    String[] titles = {"天氣概況", "天氣小幫手", "天氣週報", "地面天氣圖", "分析及預測圖",
            "滿乾潮預報圖", "旅遊景點預報", "遠海漁業預報", "近海漁業預報", "潮汐預報", "全球都市",};
    private int[] icons = {
            R.drawable.menu_forecast_weather_situation,
            R.drawable.menu_forecast_weather_helper,
            R.drawable.menu_forecast_week_report,
            R.drawable.menu_forecast_underground_image,
            R.drawable.menu_forecast_predict_image,
            R.drawable.menu_forecast_tide_high,
            R.drawable.menu_forecast_travel,
            R.drawable.menu_forecast_ocean_far,
            R.drawable.menu_forecast_ocean_near,
            R.drawable.menu_forecast_tide,
            R.drawable.menu_forecast_global_city,
    };

    /**
     * Takes no arguments; all state is built later from the attached context and inflated view.
     */
    public static WeatherForecastFragment newInstance() {
        return new WeatherForecastFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so onMessageEvent runs only while the fragment is
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so initScreen can tell whether the fragment has been attached yet.
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the adapter and both listeners are recreated each time the
        // fragment comes back to the foreground.
        initScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_forecast, null);
        return rootView;
    }

    public void initScreen() {
        // Returns early if onAttach or onCreateView has not run yet.
        if (context == null || rootView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Starts any enter transition the host activity postponed; the method exists only from
            // Lollipop on, hence the version check.
            getActivity().startPostponedEnterTransition();
        }

        scrollView = (NotifyScrollView) rootView.findViewById(R.id.scrollview_content);
        // The hide and show callbacks only post events; the actual change of control visibility
        // happens in onMessageEvent.
        scrollView.setOnScrollChangedListener(new NotifyScrollView.onScrollChangedListener() {
            @Override
            public final void onHide() {
                EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Hide));
            }

            @Override
            public final void onShow() {
                EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Show));
            }

            @Override
            public void onScrollChanged(NotifyScrollView scrollView, int x, int y, int oldX, int oldY) {

            }
        });

        // Shadows the field with the view's own context, which the adapter and every intent target
        // below use.
        final Context context = rootView.getContext();
        GridViewAdapter adapter = new GridViewAdapter(context);
        // Pairs entries by index, for example i = 3 pairs the fourth title with
        // menu_forecast_underground_image.
        for (int i = 0; i < titles.length; i++) {
            adapter.addItem(titles[i], icons[i]);
        }

        ExpandableHeightGridView grid = (ExpandableHeightGridView) rootView.findViewById(R.id.gridview);
        grid.setExpanded(true);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // A fresh bundle and intent are made for each tap; they are final so the
                // asynchronous callbacks below can fill and send them later.
                final Bundle bundle = new Bundle();
                final Intent intent = new Intent();
                // Every target receives the tapped entry's title under the "title" key.
                bundle.putString("title", titles[position]);
                bundle.putString("title", titles[position]);
                // Cases 0 to 10 cover all 11 grid positions.
                switch (position) {
                    case 0:
                        // Cases 0 to 2 build a client with the same arguments and differ only in
                        // which URL method they call; the result comes back through
                        // LoadUrlListener.
                        WeatherApiClient client = new WeatherApiClient(getContext(), Config.API_HOST, "Sample Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_URL, false);

                        client.getForecastGeneralSituationUrl(new LoadUrlListener() {
                            @Override
                            public void onData(UrlItem data) {
                                // The reply can arrive after the user has left, so it is dropped
                                // when there is no activity or it is finishing.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }

                                // With no item or no URL nothing opens, and no toast is shown on
                                // this path.
                                if (data != null && data.url != null) {
                                    bundle.putString("url", data.url);
                                    // Intent.putExtras copies the bundle's entries at call time,
                                    // so the showMenu_OpenBrowser flag put afterwards reaches the
                                    // intent only through the second putExtras call.
                                    intent.putExtras(bundle);
                                    intent.setClass(context, WebActivity.class);
                                    bundle.putBoolean("showMenu_OpenBrowser", false);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailed() {
                                // The failure toast is shown only while the fragment still has a
                                // context.
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "No Data.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        break;
                    case 1:
                        WeatherApiClient client1 = new WeatherApiClient(getContext(), Config.API_HOST, "Sample Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_URL, false);

                        client1.getForecastWeatherTaiwanAssistantUrl(new LoadUrlListener() {
                            @Override
                            public void onData(UrlItem data) {
                                // Same guard as case 0: a late reply after the activity is gone or
                                // finishing opens nothing.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }

                                if (data != null && data.url != null) {
                                    bundle.putString("url", data.url);
                                    intent.putExtras(bundle);
                                    intent.setClass(context, WebActivity.class);
                                    bundle.putBoolean("showMenu_OpenBrowser", false);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailed() {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "No Data.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        break;
                    case 2:
                        WeatherApiClient client2 = new WeatherApiClient(getContext(), Config.API_HOST, "Sample Forecast Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_URL, false);

                        client2.getForecastWeatherTaiwan1WeekUrl(new LoadUrlListener() {
                            @Override
                            public void onData(UrlItem data) {
                                // Same guard as case 0: a late reply after the activity is gone or
                                // finishing opens nothing.
                                if (getActivity() == null || getActivity().isFinishing()) {
                                    return;
                                }

                                if (data != null && data.url != null) {
                                    bundle.putString("url", data.url);
                                    intent.putExtras(bundle);
                                    intent.setClass(context, WebActivity.class);
                                    bundle.putBoolean("showMenu_OpenBrowser", false);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onFailed() {
                                if (getContext() != null) {
                                    Toast.makeText(getContext(), "No Data.", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                        break;
                    case 3:
                        // The image player receives three serializable enum values along with the
                        // title, selecting what it shows.
                        bundle.putSerializable("category", ObserveImageCategory.ForecastUndergroundImage);
                        bundle.putSerializable("type", ObserveImageType.TYPE_0);
                        bundle.putSerializable("area", ObserveImageArea.AREA_0);
                        intent.putExtras(bundle);
                        intent.setClass(context, ObserveImagePlayerActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        // Only the title is passed here; putExtras is called twice, and nothing is
                        // added to the bundle between the two calls.
                        intent.putExtras(bundle);
                        intent.setClass(context, AnalysisAndPredictImageActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 5:
                        intent.putExtras(bundle);
                        intent.setClass(context, TidePredictImageActivity.class);
                        // As in the URL callbacks, this flag is added after the first copy, so
                        // only the second putExtras carries it into the intent.
                        bundle.putBoolean("showMenu_OpenBrowser", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 6:
                        // Cases 6 to 10 pass a fixed URL and never set showMenu_OpenBrowser, so
                        // WebActivity receives only the title and URL.
                        bundle.putString("url", "https://www.cwb.gov.tw/V8/C/L/NatPark/NatPark.html?QS=&PID=E016");
                        intent.putExtras(bundle);
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        bundle.putString("url", "https://www.cwb.gov.tw/V8/C/M/FSea.html");
                        intent.putExtras(bundle);
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                        break;
                    case 8:
                        bundle.putString("url", "https://www.cwb.gov.tw/V8/C/M/NSea.html");
                        intent.putExtras(bundle);
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                        break;
                    case 9:
                        bundle.putString("url", "https://www.cwb.gov.tw/V8/C/M/tide.html");
                        intent.putExtras(bundle);
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                        break;
                    case 10:
                        bundle.putString("url", "https://www.cwb.gov.tw/V8/C/W/world.html");
                        intent.putExtras(bundle);
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });

    }

    /**
     * EventBus delivers on the main thread, so the view can be changed directly; events posted
     * from the scroll listener on the main thread arrive synchronously.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventScreenScrollAction event) {
        if (event == null) {
            return;
        }

        // Action values other than Show and Hide leave the controls unchanged.
        if (event.action == EventScreenScrollAction.Action.Show) {
            // The scroll view is null until initScreen has run, so events arriving earlier are
            // ignored.
            if (scrollView != null) {
                scrollView.setControlsVisible(true);
            }
        } else if (event.action == EventScreenScrollAction.Action.Hide) {
            if (scrollView != null) {
                scrollView.setControlsVisible(false);
            }
        }
    }
}
