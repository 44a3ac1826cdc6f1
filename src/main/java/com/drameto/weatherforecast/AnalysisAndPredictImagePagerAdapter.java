/*
 * Pages a list of analysis and prediction images, each shown in its own TouchImageFragment built
 * from the item's url and titled with the item's title. Live fragments are tracked by position:
 * instantiateItem records them and destroyItem removes them, so fragmentSelected can start an
 * hourly-cached load on the page that is showing. getItemPosition reports POSITION_NONE for image
 * fragments, so a data change makes the pager rebuild those pages instead of keeping them.
 */
package com.drameto.weatherforecast;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drameto.weatherapiclient.model.analysisAndPredictImage.AnalysisPredictImageItem;

import java.util.HashMap;
import java.util.List;

public class AnalysisAndPredictImagePagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = AnalysisAndPredictImagePagerAdapter.class.getSimpleName();

    private HashMap<Integer, Fragment> fragments;
    private List<AnalysisPredictImageItem> items;

    public AnalysisAndPredictImagePagerAdapter(Context context) {
        // The context must be an AppCompatActivity, since its support fragment manager hosts the
        // pages; any other context fails this cast.
        super(((AppCompatActivity) context).getSupportFragmentManager());

        this.fragments = new HashMap<>();
    }

    public List<AnalysisPredictImageItem> getItems() {
        return items;
    }

    public void setItems(List<AnalysisPredictImageItem> items) {
        // Only stores the list; the count and the pages read it the next time the pager refreshes.
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    //實作
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records whichever fragment the base class returns, new or restored, so later lookups by
        // position find the live page.
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (this.items == null) return null;

        AnalysisPredictImageItem item = this.items.get(position);
        if (item == null) return null;

        String url = item.url;
        // A fragment already live at this position is returned instead of creating a second one
        // for the same page.
        Fragment fragment = this.fragments.get(position);
        if (fragment != null) {
            return fragment;
        }

        return TouchImageFragment.newInstance(url);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        this.fragments.remove(Integer.valueOf(position));
    }

    @Override
    public int getItemPosition(Object object) {
        if (object instanceof TouchImageFragment) {
            // Telling the pager that no image page keeps its position forces every page to be
            // rebuilt on notifyDataSetChanged.
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    public void fragmentSelected(int position) {
        if (position < 0) return;
        // Negative positions and positions with no live page in the map return without loading.
        if (this.fragments == null) return;

        Fragment fragment = this.fragments.get(position);
        if (!(fragment instanceof TouchImageFragment)) return;
        TouchImageFragment imageFragment = (TouchImageFragment) fragment;
        // true selects the hour-keyed cache, so returning to a page within the same hour can reuse
        // the earlier download.
        imageFragment.loadImage(true);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (items != null && position >= 0 && position < items.size())
            return this.items.get(position).title;
        else
            return null;
    }
}
