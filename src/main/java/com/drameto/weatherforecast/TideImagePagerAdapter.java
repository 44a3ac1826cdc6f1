/*
 * Supplies a ViewPager with one zoomable tide-chart page per day, seven days in all, and the full
 * flag chooses between two sets of chart images. The fragments map tracks page fragments by
 * position as the framework instantiates and destroys them. getItem returns a tracked fragment or
 * builds a new TouchImageFragment for the chosen chart URL. fragmentSelected asks a live page to
 * load its image.
 */
package com.drameto.weatherforecast;

import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import android.view.ViewGroup;

import java.util.HashMap;

public class TideImagePagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = TideImagePagerAdapter.class.getSimpleName();

    private Context context;

    /**
     * These titles set the page count, and each title index must also be a valid column in both
     * chartUrls rows; a setTitles array longer than seven breaks getItem.
     */
    private String[] titles = new String[]{
            "今天"
            , "明天"
            , "後天"
            , "第4天"
            , "第5天"
            , "第6天"
            , "第7天"
    };


    /**
     * Two rows of seven chart URLs indexed by day: row 0 is used while full is true and row 1
     * while it is false.
     */
    String[][] chartUrls = new String[][] {
            new String[] {
                    "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/full_0.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/full_1.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/full_2.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/full_3.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/full_4.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/full_5.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/full_6.jpg"
            },
            new String[] {
                    "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/neap_0.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/neap_1.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/neap_2.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/neap_3.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/neap_4.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/neap_5.jpg"
                    , "http://www.cwb.gov.tw/V7/marine/tide_predict/cht/charts/neap_6.jpg"
            },

    };

    private HashMap<Integer, Fragment> fragments = new HashMap<>();

    private boolean full = true;

    public TideImagePagerAdapter(Context context) {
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

        // For example, position 2 with full set to false picks chartUrls[1][2], the third day of
        // the second row.
        String imgUrl = full ? chartUrls[0][position] : chartUrls[1][position];

        Fragment fragment = fragments.get(position);
        // full is read only when no fragment is mapped for the position, so pages that are already
        // alive keep the chart they were built with.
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

        // POSITION_NONE makes notifyDataSetChanged destroy and re-create each image page.
        // destroyItem clears the map entry first, so the re-created page goes through getItem and
        // picks up the current full flag.
        if (object instanceof TouchImageFragment) {
            // touch fragment
            return PagerAdapter.POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    public void fragmentSelected(int position) {

        new StringBuilder("fragmentSelected() called with: position = [").append(position).append("]");

        // Skips positions that have no live fragment, including positions that were never
        // instantiated.
        if (position < 0 || fragments == null || fragments.get(position) == null) {
            return;
        }

        TouchImageFragment fragment = (TouchImageFragment) fragments.get(position);
        fragment.loadImage(true);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public boolean isFull() {
        return full;
    }

    /**
     * Only stores the flag; pages already built keep their chart until they are re-created.
     */
    public void setFull(boolean full) {
        this.full = full;
    }
}
