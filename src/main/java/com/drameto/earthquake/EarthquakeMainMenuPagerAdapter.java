/*
 * Supplies the main menu pages to a ViewPager, building the report map fragment for position 0 and
 * the EEW list for position 1, and counts pages from the title array, which holds one title until
 * setTitles replaces it. Each fragment the pager attaches is recorded by position from
 * instantiateItem until destroyItem, and getItem returns that recorded fragment before building a
 * new one.
 */
package com.drameto.earthquake;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.drameto.earthquake.eew.EEWListFragment;
import com.drameto.earthquake.reportMap.EarthquakeReportMapFragment;

import java.util.HashMap;

public class EarthquakeMainMenuPagerAdapter extends FragmentStatePagerAdapter {
    private static final String TAG = EarthquakeMainMenuPagerAdapter.class.getSimpleName();
    private String[] pageTitles = {"地震報告",};
    private HashMap<Integer, Fragment> fragmentCache = new HashMap<>();

    /**
     * The array also drives getCount, so passing two titles makes the second page reachable.
     */
    public void setTitles(String[] titles) {
        this.pageTitles = titles;
    }

    public EarthquakeMainMenuPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return pageTitles == null ? 0 : pageTitles.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records whatever the base class returns, which can be a fragment it already holds rather
        // than one just built by getItem.
        Fragment ret = (Fragment) super.instantiateItem(container, position);

        fragmentCache.put(position, ret);

        return ret;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment ret = fragmentCache.get(position);

        if (ret == null) {

            // Positions other than 0 and 1 return null.
            switch (position) {
                case 0: {
                    ret = EarthquakeReportMapFragment.newInstance();
                    break;
                }
                case 1: {
                    ret = EEWListFragment.newInstance();
                    break;
                }
            }

        }

        return ret;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        fragmentCache.remove(position);
    }

    @Override
    public int getItemPosition(Object object) {

        new StringBuilder(" getItemPosition : ").append(object);

        return super.getItemPosition(object);
    }

    public void fragmentSelected(int position) {
        new StringBuilder("fragmentSelected() called with: position = [").append(position).append("]");
        if ((position >= 0 && fragmentCache != null) && position >= fragmentCache.size()) {
        }
    }

    /**
     * A position past the end of the title array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

}
