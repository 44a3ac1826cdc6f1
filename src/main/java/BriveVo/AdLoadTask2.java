/*
 * Runs one of three steps, chosen by kind, and each constructor fixes its own kind. Kind 0 selects
 * ads for an AdManager placement and posts the outcome to AdManager.mainHandler. Kind 1 builds a
 * Place for a home location and queues a kind 2 task on the secondary executor, passing the
 * place's district as the image key. Kind 2 binds that background to the frame, but only if the
 * pager still holds the same frame at that index. The generic fields are slots whose type depends
 * on kind, so run() casts them back in each case.
 */
package BriveVo;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import com.drameto.ads.AdManager;
import com.drameto.ads.AdNativeFrame;
import com.drameto.ads.AdSelector;
import com.drameto.ads.AdUnitFile;
import com.drameto.ads.RotateStore;
import com.drameto.ads.Targeting;

import java.util.ArrayList;
import java.util.Random;

public final class AdLoadTask2 implements Runnable {
    /**
     * Is 0, 1 or 2. run() casts owner, primary, secondary and extra according to this value, so if
     * a slot holds a different type the task fails with ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final int index;
    public final Object primary;
    public final Object secondary;
    public final Context context;
    public final Object extra;

    public AdLoadTask2(HomeLocationFragment owner, Context context, String primary, String secondary, int index, AdNativeFrame extra) {
        this.kind = 1;
        this.owner = owner;
        this.context = context;
        this.primary = primary;
        this.secondary = secondary;
        this.index = index;
        this.extra = extra;
    }

    public AdLoadTask2(AdManager owner, Configuration primary, ResourceLookup secondary, Context context, int index, Context extra) {
        this.kind = 0;
        this.owner = owner;
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
        this.index = index;
        this.extra = extra;
    }

    /**
     * Built by kind 1 with the resolved town id as secondary, so kind 2 can record it on the
     * item.
     */
    public AdLoadTask2(HomeLocationFragment owner, int index, AdNativeFrame primary, String secondary, String sourceKey, Context context,
            Place extra) {
        // sourceKey is accepted here but is not kept in any field.
        this.kind = 2;
        this.owner = owner;
        this.index = index;
        this.primary = primary;
        this.secondary = secondary;
        this.context = context;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AdManager manager = (AdManager) this.owner;
                    Configuration configuration = (Configuration) this.primary;
                    ResourceLookup facts = (ResourceLookup) this.secondary;
                    Context context = this.context;
                    int index = this.index;
                    Context targetContext = (Context) this.extra;
                    // A caller may pass null facts, and they are then looked up here from the
                    // context.
                    if (facts == null) {
                        facts = AdRuntime.getConditionFacts(context);
                    }
                    // Used as the minimum height when the ad unit sets none, so that case never
                    // rejects a screen on height.
                    int defaultMinHeight = 0;
                    AdLoadOutcome outcome = new AdLoadOutcome(1, false);
                    ArrayList list = new ArrayList<>();
                    outcome.adUnits = list;
                    // The outcome always starts with an empty list and gets a reason from exactly
                    // one branch below, or from the catch.
                    try {
                        AdUnitFile file = CacheInitializer.getAdUnit(manager.placement);
                        // Only an ad unit with format "fullpage" goes through the layout and
                        // targeting checks. A missing unit, or any other format, falls through to
                        // AdSelector.checkRequest.
                        if (file != null && "fullpage".equals(file.format)) {
                            outcome.adUnit = file;
                            AdUnitFile.Meta meta = file.meta;
                            outcome.version = meta != null ? meta.version : null;
                            // Only an explicit false stops the unit. A null enabled value counts
                            // as enabled.
                            if (Boolean.FALSE.equals(file.enabled)) {
                                outcome.reason = "stopped";
                            } else {
                                // An invalid orientation is replaced by "any". For example, if
                                // minHeightDp is null, fits receives 0 together with the screen's
                                // width and height in dp.
                                String orientation = Preconditions.isValidOrientation(file.orientation) ? file.orientation : "any";
                                Integer minHeightDp = file.minHeightDp;
                                if (!LayoutFit.fits(minHeightDp != null ? minHeightDp.intValue() : defaultMinHeight,
                                        configuration.screenWidthDp, configuration.screenHeightDp, orientation)) {
                                    outcome.reason = "not_fit";
                                } else {
                                    // A single timestamp is shared by targeting resolution and the
                                    // SelectRequest, so both see the same moment.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    EewDataManager selection = AdSelector.selectAds(file,
                                            Targeting.resolve(file, currentTimeMillis, facts, ConditionState.current()),
                                            AdRuntime.canShowAds(), new SelectRequest(manager, file, currentTimeMillis), new Random(),
                                            manager.loadingId, RotateStore.getRotate(manager.placement));
                                    // The selection pairs the chosen ads (primary) with a reason
                                    // string (secondary).
                                    list.addAll((ArrayList) selection.primary);
                                    outcome.reason = (String) selection.secondary;
                                }
                            }
                        } else {
                            long currentTimeMillis = System.currentTimeMillis();
                            EewDataManager selection = AdSelector.checkRequest(manager.loadingId, AdRuntime.canShowAds(),
                                    new CheckRequest(currentTimeMillis, manager));
                            list.addAll((ArrayList) selection.primary);
                            outcome.reason = (String) selection.secondary;
                        }
                    } catch (Exception | Error e) {
                        // Any failure while selecting counts as nothing loaded.
                        AdRuntime.logAdError("select: \u4f8b\u5916 \u21d2 \u7576\u6210\u8f09\u4e0d\u51fa\u4f86", e);
                        ((ArrayList) outcome.adUnits).clear();
                        // Clearing the list drops any ads that were added before the failure, so
                        // the delivered outcome is empty.
                        outcome.reason = "load_failed";
                    }
                    // Posted whether or not selection worked. The delivery then runs on the main
                    // handler's thread with the original index and target context.
                    AdManager.mainHandler.post(new AdResultDelivery(manager, targetContext, index, outcome, 2));
                    return;
                }
            case 1:
                {
                    HomeLocationFragment pager = (HomeLocationFragment) this.owner;
                    Context context = this.context;
                    String locationKey = (String) this.primary;
                    String backgroundName = (String) this.secondary;
                    int index = this.index;
                    AdNativeFrame frame = (AdNativeFrame) this.extra;
                    // The district of the built place becomes the image key that kind 2 records on
                    // the item.
                    Place spec = HomeLocationFragment.buildLocation(context, locationKey, backgroundName);
                    String imageKey = spec.district;
                    AppUtil.runOnSecondaryExecutor(new AdLoadTask2(pager, index, frame, imageKey, locationKey, context, spec),
                            "HomeLocationPagerView.bindBackgroundFrame");
                    return;
                }
            default:
                {
                    HomeLocationFragment pager = (HomeLocationFragment) this.owner;
                    int index = this.index;
                    AdNativeFrame frame = (AdNativeFrame) this.primary;
                    String imageKey = (String) this.secondary;
                    Context context = this.context;
                    Place spec = (Place) this.extra;
                    // The list may have shrunk or been replaced since kind 1 ran, so the index is
                    // checked against its current size.
                    ArrayList items = pager.locations;
                    // Bind only if the frame at this position is still the same one.
                    if (items != null && index < items.size()) {
                        SparseArray frames = pager.adFrames;
                        // Comparing by identity means a frame that was recycled for another item
                        // is left alone.
                        if (frames != null && frames.get(index) == frame) {
                            ((BackgroundImageHolder) pager.locations.get(index)).backgroundKey = imageKey;
                            AdBackgroundHelper.bindFrame(frame, context, spec, pager.adsActive, new BackgroundImageListener(index, pager));
                        }
                    }
                    return;
                }
        }
    }
}
