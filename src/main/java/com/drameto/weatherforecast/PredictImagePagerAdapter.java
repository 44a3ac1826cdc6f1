/*
 * Supplies a ViewPager with one zoomable image page per forecast chart. Titles and image URLs sit
 * in parallel arrays indexed by page. instantiateItem and destroyItem keep the fragments map in
 * step with the live pages as they come and go. getItem reuses a mapped fragment or builds a new
 * TouchImageFragment for that position's URL, and fragmentSelected asks a live page to load its
 * image.
 */
package com.drameto.weatherforecast;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewGroup;

import java.util.HashMap;

public class PredictImagePagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = PredictImagePagerAdapter.class.getSimpleName();

    private Context context;

    /**
     * The page count comes from this array, so a replacement passed to setTitles must not be
     * longer than imageUrls, or getItem indexes past its end.
     */
    private String[] titles = new String[]{
            "最新天氣圖"
            , "定量降水預報1"
            , "定量降水預報2"
            , "波浪分析圖"
            , "24小時波浪預報圖"
            , "36小時波浪預報圖"
            , "48小時波浪預報圖"
    };

    private String[] imageUrls = new String[]{
            "http://www.cwb.gov.tw/V7/forecast/fcst/Data/I04_small.jpg"
            , "http://www.cwb.gov.tw/V7/forecast/fcst/Data/QPF_ChFcstPrecip12.jpg"
            , "http://www.cwb.gov.tw/V7/forecast/fcst/Data/QPF_ChFcstPrecip24.jpg"
            , "http://www.cwb.gov.tw/V7/forecast/fcst/Data/I12_small.jpg"
            , "http://www.cwb.gov.tw/V7/forecast/fcst/Data/WFC24.jpg"
            , "http://www.cwb.gov.tw/V7/forecast/fcst/Data/WFC36.jpg"
            , "http://www.cwb.gov.tw/V7/forecast/fcst/Data/WFC48.jpg"
    };

    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    public PredictImagePagerAdapter(Context context) {
        // The context must be an AppCompatActivity, whose support fragment manager hosts the
        // pages; any other context fails this cast.
        super(((AppCompatActivity) context).getSupportFragmentManager());
        this.context = context;
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {

        String imgUrl = imageUrls[position];

        Fragment fragment = fragments.get(position);
        return fragment == null ? TouchImageFragment.newInstance(imgUrl) : fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {
        new StringBuilder(" getItemPosition : ").append(object);

        // Returning POSITION_NONE makes the pager drop and re-create each image page when
        // notifyDataSetChanged is called, instead of keeping the page in place.
        if (object instanceof TouchImageFragment) {
            // touch fragment
            return PagerAdapter.POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    public void fragmentSelected(int position) {

        new StringBuilder("fragmentSelected() called with: position = [").append(position).append("]");

        // Only a page that is currently instantiated is asked to load; positions missing from the
        // map are skipped silently.
        if (position < 0 || fragments == null || !fragments.containsKey(position)) {
            return;
        }

        TouchImageFragment fragment = (TouchImageFragment) fragments.get(position);
        fragment.loadImage(true);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
