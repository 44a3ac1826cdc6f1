/*
 * Runs one deferred UI or data refresh chosen by kind, with target cast to the type that kind
 * expects. Kind 0 re-evaluates an EewGuide banner. Kind 1 and the default branch refresh news or
 * video repositories on their own executors, but only when those repositories already hold data.
 * Kind 2 reapplies the current menu manifest to a MenuPageView, and kind 3 refreshes the
 * UVIActivity detail.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;

import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

/**
 * 延後執行的動作：kind 決定 target 的型別與要執行的動作。
 */
public final class DeferredAction2 {
    public final int kind;
    public final Object target;

    public DeferredAction2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void execute() {
        switch (kind) {
            case 0:
                // The cast sits outside the try, so a target of the wrong type throws
                // ClassCastException to the caller instead of hiding the banner.
                EewGuide guide = (EewGuide) target;
            try {
                if (guide.dismissed || !guide.hasData) return;
                PromoConfigParser currentAd = guide.currentBanner;
                boolean typeSelectionOpen = guide.dialogHolder != null && guide.dialogHolder.dialog != null && guide.dialogHolder.dialog.isShowing();
                boolean adServiceEnabled = guide.isAdEnabled();
                // The open type-selection dialog is dismissed only when the current banner is an
                // ad and the ad service is disabled; showBanner still runs afterwards in every
                // case that gets this far.
                if (typeSelectionOpen && currentAd != null && "ad".equals(currentAd.level) && !adServiceEnabled) {
                    guide.dismissDialog();
                }
                guide.showBanner();
            } catch (Exception | Error e) {
                // 這裡的例外不能連帶影響主要警報，僅藏廣告
                AppUtil.reportSafely("EEWGuide：「顯示廣告」變了重挑出錯 ⇒ 不出現（不影響警報）", e);
                    guide.hideBanner();
                 }
            break;
            case 1: {
                NewsRepository repository = ((NewsViewModel) target).repository;
                // Sync is skipped while items is null.
                if (repository.items != null) {
                    repository.executor.execute(new SyncCallback(repository, 1));
                }
                break;
            }
            case 2: {
                MenuPageView view = (MenuPageView)target;
                MenuManifestLoader loader = MenuManifestLoader.getInstance(view.getContext());
                MenuManifest region = loader.manifest;
                view.applyManifest(region);
                break;
            }
            case 3: {
                UVIActivity uviActivity = (UVIActivity)target;
                int selected = UVIActivity.DEDFAULT_VALUE_PLACEHOLDER;
                uviActivity.refreshDetailForSelection();
                break;
            }
            // Any kind outside 0 to 3, including negative values, lands here and expects a
            // VideoViewModel.
            default: {
                VideoRepository repository = ((VideoViewModel) target).repository;
                if (repository.hasLoadedData()) {
                    repository.executor.execute(new RepositoryTask(repository, 0));
                }
            }
        }
    }
}
