/*
 * Hosts a segment bar of two radio buttons above a ViewPager whose pages come from
 * EarthquakeMainMenuPagerAdapter, and keeps the checked button and the visible page in step. A
 * button click moves the pager, and a swipe clicks the matching button through the activity's view
 * tree. While the fragment is started it listens on the default EventBus for
 * EventScreenScrollAction and slides the segment group up out of view or back down.
 */
package com.drameto.earthquake;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.RadioButton;

import com.github.florent37.viewanimator.ViewAnimator;
import com.drameto.common.eventbus.EventScreenScrollAction;
import com.drameto.common.app.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EarthquakeMainMenuFragment extends BaseFragment {
    private static final String TAG = EarthquakeMainMenuFragment.class.getSimpleName();
    private Context context2;
    View rootView;
    private EarthquakeMainMenuPagerAdapter pagerAdapter;
    private ViewPager viewPager;

    public static EarthquakeMainMenuFragment newInstance() {
        EarthquakeMainMenuFragment fragment = new EarthquakeMainMenuFragment();
        return fragment;
    }

    public EarthquakeMainMenuFragment() {
    }

    /**
     * Registering here and unregistering in onStop limits delivery to the started period, which
     * comes after onCreateView, so rootView is already inflated when onMessageEvent runs.
     */
    @Override
    public void onStart() {
        super.onStart();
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
        // With a null parent, the layout_ attributes on the layout's root element are not applied
        // from a container.
        rootView = inflater.inflate(R.layout.fragment_earthquake_main_menu, null);
        context2 = getContext();
        initScreen();
        return rootView;
    }

    public void loadData() {

    }

    public void initScreen() {
        View rootView = this.rootView;
        ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        this.viewPager = viewPager;
        pagerAdapter = new EarthquakeMainMenuPagerAdapter(getChildFragmentManager());
        // Converts 4dp to pixels for the current density, e.g. 8 px at density 2.0.
        int pageMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        viewPager.setPageMargin(pageMarginPx);
        // Keeps up to two pages on each side attached, so both menu pages stay alive when
        // switching between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // The click also runs onButtonClickListener, which sets the pager to the page it
            // already shows; other positions leave the buttons unchanged.
            @Override
            public void onPageSelected(int position) {
                // keep the segment buttons in sync with the swiped page
                if (position == 0) {
                    getActivity().findViewById(R.id.button1).performClick();
                } else if (position == 1) {
                    getActivity().findViewById(R.id.button2).performClick();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Resumes the activity's postponed enter transition once the pager has its adapter; this
        // call exists only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().startPostponedEnterTransition();
        }

        RadioButton button1 = (RadioButton) rootView.findViewById(R.id.button1);
        button1.setOnClickListener(onButtonClickListener);

        RadioButton button2 = (RadioButton) rootView.findViewById(R.id.button2);
        button2.setOnClickListener(onButtonClickListener);

        // The listener removes itself on the first layout pass and does nothing else;
        // removeOnGlobalLayoutListener exists only from API 16, hence the older method below that.
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < 16) {
                        rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    /**
     * button1 selects page 0, button2 page 1, and any other id is ignored.
     */
    View.OnClickListener onButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.button1) {
                viewPager.setCurrentItem(0);
            } else if (v.getId() == R.id.button2) {
                viewPager.setCurrentItem(1);
            }
        }
    };

    /**
     * Runs on the main thread because it animates views; a null event or a missing segment_group
     * does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventScreenScrollAction event) {
        new StringBuilder("onMessageEvent() called with: event = [").append(event).append("]");
        if (event != null) {
            View view = rootView.findViewById(R.id.segment_group);
            if (view != null) {
                if (event.action == EventScreenScrollAction.Action.Show) {
                    ViewAnimator
                            .animate(view)
                            .translationY(0)
                            .interpolator(new AccelerateInterpolator())
                            .duration(100)
                            .start();
                } else if (event.action == EventScreenScrollAction.Action.Hide) {
                    // Hide lifts the bar by the header's measured height, e.g. a 48 px header
                    // gives translationY -48 over 300 ms; before measurement this is 0, so the bar
                    // stays put.
                    int top = 0 - rootView.findViewById(R.id.header_padding).getMeasuredHeight();
                    ViewAnimator
                            .animate(view)
                            .translationY(top)
                            .interpolator(new AccelerateInterpolator())
                            .duration(300)
                            .start();

                }
            }
        }
    }

}
