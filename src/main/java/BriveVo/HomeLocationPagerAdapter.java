/*
 * Pager adapter with two modes fixed at construction. Mode 0 is backed by a HomeLocationFragment
 * and builds one full page per entry in its locations. Mode 1 shows a list of strings held in
 * data. In mode 0, getItemViewType returns the position, so onCreateViewHolder reads its int
 * argument as the position and builds the whole page there. It also registers the page's views in
 * the fragment's maps and lists, which leaves onBindViewHolder with nothing to do. In mode 1, data
 * must be an ArrayList of strings by bind time; a null list counts as zero items.
 */
package BriveVo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.ads.AdNativeFrame;

import java.util.ArrayList;

public final class HomeLocationPagerAdapter extends Adapter2 {
    /**
     * 0 for the location pager, 1 for the string list; it never changes after construction.
     */
    public final int mode;
    /**
     * Holds the HomeLocationFragment in mode 0 and the ArrayList of strings, or null, in mode 1.
     */
    public Object data;

    public HomeLocationPagerAdapter() {
        super();
        this.mode = 1;
    }

    public HomeLocationPagerAdapter(HomeLocationFragment fragment) {
        super();
        this.mode = 0;
        this.data = fragment;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup group, int position) {
        switch (this.mode) {
            case 0: {
                HomeLocationFragment fragment = (HomeLocationFragment) this.data;
                // Each location entry's id names the pinned town; a null id marks the page that
                // follows GPS instead.
                BackgroundImageHolder holder = (BackgroundImageHolder) fragment.locations.get(position);
                HomeView view = new HomeView(group.getContext());
                view.setPinnedTown(holder.id);
                String townId = holder.id;
                // The GPS page follows GPS only and starts from the fragment's current gpsTownId.
                if (townId == null) {
                    view.setFollowGpsOnly(true);
                    view.updateGpsTownId(fragment.gpsTownId);
                }
                view.setTag(ViewIds.home_location_pager, Integer.valueOf(position));
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                Integer initialPosition = fragment.selectedIndex;
                if (initialPosition != null) {
                    view.applyForegroundColor(initialPosition);
                }
                fragment.applyStatusBarPadding(view);
                ViewGroup locationHeaderSlot = view.getLocationHeaderSlot();
                // The header is inflated only when the view offers a slot and boundViews exists;
                // it is stored under this position and bound at once.
                if (locationHeaderSlot != null && fragment.boundViews != null) {
                    View headerView = LayoutInflater.from(group.getContext()).inflate(SduiLayoutIds.view_home_location_header, locationHeaderSlot, false);
                    locationHeaderSlot.addView(headerView);
                    fragment.boundViews.put(position, headerView);
                    fragment.bindPageView(headerView, position);
                }
                // Deferred to a later UI-thread pass, where HomeLocationRunnable type 0 starts the
                // preload of this page.
                view.post(new HomeLocationRunnable(this, view, 0));
                fragment.homeViews.add(view);
                // Only the page at the fragment's current index gets the extra ActionRunnable2
                // with code 7.
                if (position == fragment.currentIndex) {
                    view.post(new ActionRunnable2(7, this));
                }
                // The returned page is this frame: the parallax background is added first and the
                // HomeView over it, in that order. The frame also receives the fragment's ad state
                // and uses the view's background title as its click target.
                AdNativeFrame frame = new AdNativeFrame(group.getContext(), null);
                frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                MotionParallaxBackgroundView parallaxView = new MotionParallaxBackgroundView(group.getContext());
                parallaxView.parallaxRangeDp = 100.0f;
                parallaxView.initViews();
                parallaxView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                frame.addView(parallaxView);
                frame.addView(view);
                // Both maps are keyed by position so the fragment can reach this page's background
                // and frame later.
                fragment.parallaxViews.put(position, parallaxView);
                fragment.adFrames.put(position, frame);
                frame.setActive(fragment.adsActive);
                frame.setClickTarget(view.getBackgroundTitleView());
                // The guide overlay is added last, above the HomeView, and only on the GPS page;
                // the fragment keeps a single guideView reference that this page overwrites.
                if (townId == null) {
                    View guideView = LayoutInflater.from(group.getContext()).inflate(SduiLayoutIds.view_home_location_guide, frame, false);
                    frame.addView(guideView);
                    fragment.guideView = guideView;
                    fragment.updateLocationGuide();
                }
                fragment.bindBackground(position);
                return new PagerViewHolder(frame);
            }
            default: {
                View view = LayoutInflater.from(group.getContext()).inflate(SduiLayoutIds.test_item, group, false);
                TestItemHolder holder = new TestItemHolder(view);
                holder.titleView = (TextView) view.findViewById(ViewIds.text_title);
                return holder;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.mode) {
            case 0:
                // Giving each position its own view type is what lets onCreateViewHolder treat its
                // int argument as the position.
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((HomeLocationFragment) this.data).locations.size();
            default: {
                ArrayList list = (ArrayList) this.data;
                // A null list yields zero items instead of failing.
                return list != null ? list.size() : 0;
            }
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                PagerViewHolder pagerHolder = (PagerViewHolder) viewHolder;
                // Nothing to bind, because the page was fully built and bound when it was created.
                return;
            }
            default: {
                TestItemHolder holder = (TestItemHolder) viewHolder;
                // Requires data to be a non-null ArrayList of String holding at least position + 1
                // items.
                String text = (String) ((ArrayList) this.data).get(position);
                holder.titleView.setText(text);
                return;
            }
        }
    }
}
