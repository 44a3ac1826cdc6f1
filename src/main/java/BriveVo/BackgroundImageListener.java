/*
 * Routes two unrelated callbacks through one object that holds an index and a target. As a view
 * predicate it sets the side sheet's state to the index and always accepts the view. As an ad load
 * listener it turns the ad selection into background data and stores it on the pager's location at
 * that index. It then shows or hides that page's parallax view and passes the data to the page's
 * home view. For index 0 it also pushes the data to the shared background helper.
 */
package BriveVo;

import android.util.SparseArray;
import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.ads.AdSelection;

import java.util.ArrayList;

    /**
     * One object serves two callbacks, and target's type depends on which one runs. isApplicable
     * needs a SideSheetBehavior and onAdLoaded needs a HomeLocationFragment; any other type
     * throws ClassCastException.
     */
    public final class BackgroundImageListener implements AdLoadListener, ViewPredicate {
    public final Object target;
    /**
     * Serves as the sheet state in isApplicable and as the page position in onAdLoaded.
     */
    public final int index;

    public BackgroundImageListener(int index, Object target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean isApplicable(View view) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
        // The index is used as the state value itself, with no mapping.
        sideSheetBehavior.setState(this.index);
        return true;
    }

    @Override
    public void onAdLoaded(AdSelection adSelection) {
        HomeLocationFragment homeLocationPagerView = (HomeLocationFragment) this.target;
        int i = index;
        BackgroundImageData fromSelection = AdBackgroundHelper.buildBackgroundData(adSelection);
        ArrayList arrayList = homeLocationPagerView.locations;
        MotionParallaxBackgroundView motionParallaxBackgroundView = null;
        // An index past the end of locations, or a null list, skips storing the data, but the
        // views below are still updated.
        if (arrayList != null && i < arrayList.size()) {
            ((BackgroundImageHolder) homeLocationPagerView.locations.get(i)).data = fromSelection;
        }
        SparseArray sparseArray = homeLocationPagerView.parallaxViews;
        if (sparseArray != null) {
            motionParallaxBackgroundView = (MotionParallaxBackgroundView) sparseArray.get(i);
        }
        // A null parallaxViews array or no view at this index leaves the per-page view untouched.
        if (motionParallaxBackgroundView != null) {
            if (fromSelection.hasBackgroundImage() && fromSelection.getBackgroundImageItem() != null) {
                AppUtils.loadBackgroundImage(homeLocationPagerView.getContext(), motionParallaxBackgroundView, fromSelection.getBackgroundImageItem());
                // An image is shown only when the data says it has one and the item is non-null; 0
                // is View.VISIBLE and 8 is View.GONE.
                motionParallaxBackgroundView.setVisibility(0);
            } else {
                motionParallaxBackgroundView.setVisibility(8);
            }
        }
        HomeView findHomeView = homeLocationPagerView.findHomeView(i);
        if (findHomeView != null) {
            findHomeView.applyBackgroundImage(fromSelection);
        }
        if (i == 0) {
            // The first page also drives the shared background
            AdBackgroundHelper backgroundHelper = homeLocationPagerView.adHelper;
            if (backgroundHelper != null) {
                // The listener is told of the change even when the helper has no background view.
                backgroundHelper.listener.onBackgroundImageChanged(fromSelection);
                MotionParallaxBackgroundView backgroundView = backgroundHelper.backgroundView;
                if (backgroundView != null) {
                    if (fromSelection.hasBackgroundImage() && fromSelection.getBackgroundImageItem() != null) {
                        AppUtils.loadBackgroundImage(backgroundHelper.context, backgroundView, fromSelection.getBackgroundImageItem());
                        // After a load, returning skips clearImages; clearing runs only when there
                        // is no usable image.
                        return;
                    }
                    backgroundView.clearImages();
                }
            }
        }
    }
}
