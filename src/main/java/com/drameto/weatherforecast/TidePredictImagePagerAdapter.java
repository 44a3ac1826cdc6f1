/*
 * Pages tide prediction images and switches between two image lists of one TidePredictImage:
 * fullImage when full is true and neapImage otherwise. currentImages holds the chosen list, and
 * the count, pages and titles all read from it. Live fragments are tracked by position through
 * instantiateItem and destroyItem so that fragmentSelected can start loading the page that is
 * shown. getItemPosition returns POSITION_NONE for image fragments, so switching lists and
 * notifying the pager rebuilds every page with the new urls.
 */
package com.drameto.weatherforecast;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drameto.weatherapiclient.model.tidePredictImage.TidePredictImage;
import com.drameto.weatherapiclient.model.tidePredictImage.TidePredictImageItem;

import java.util.ArrayList;
import java.util.HashMap;

public class TidePredictImagePagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = TidePredictImagePagerAdapter.class.getSimpleName();

    private HashMap<Integer, Fragment> fragments;
    private TidePredictImage tidePredictImage;
    private ArrayList<TidePredictImageItem> currentImages;
    /**
     * Starts as true, so the fullImage list is shown until setFull(false) is called.
     */
    private boolean full = true;

    public TidePredictImagePagerAdapter(Context context) {
        super(((AppCompatActivity) context).getSupportFragmentManager());

        this.fragments = new HashMap<>();
    }

    public TidePredictImage getTidePredictImage() {
        return tidePredictImage;
    }

    public void setTidePredictImage(TidePredictImage tidePredictImage) {
        this.tidePredictImage = tidePredictImage;
        // Re-applies the current full or neap choice so that currentImages points into the new
        // data.
        setFull(full);
    }

    @Override
    public int getCount() {
        return this.currentImages == null ? 0 : this.currentImages.size();
    }

    //實作
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Keeps the live fragment per position for fragmentSelected and for reuse in getItem.
        this.fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (this.currentImages == null) return null;

        TidePredictImageItem item = this.currentImages.get(position);
        if (item == null) return null;

        String url = item.url;
        // Returns the fragment already live at this position rather than a new one.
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
            // Forces image pages to be recreated on notifyDataSetChanged, which a switch between
            // full and neap lists needs.
            return POSITION_NONE;
        } else {
            return super.getItemPosition(object);
        }
    }

    public void fragmentSelected(int position) {
        if (position < 0) return;
        // Negative positions and positions with no instantiated page return without loading.
        if (this.fragments == null || !this.fragments.containsKey(position)) return;

        Fragment fragment = this.fragments.get(position);
        TouchImageFragment imageFragment = (TouchImageFragment) fragment;
        // Loads with the hour-keyed cache.
        imageFragment.loadImage(true);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.currentImages.get(position).title;
    }

    public boolean isFull() {
        return full;
    }

    /**
     * @param full [true:大潮], [false:小潮]
     */
    public void setFull(boolean full) {
        this.full = full;
        // Without a TidePredictImage, only the flag changes; the flag is applied once
        // setTidePredictImage supplies data.
        if (this.tidePredictImage != null)
            this.currentImages = full ? tidePredictImage.fullImage : tidePredictImage.neapImage;
    }
}
