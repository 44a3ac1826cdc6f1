package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;

/**
 * Menu manifest listener of a page. Kind 1: an SDUI page (MenuPageView) re-applies the new
 * manifest to its list.
 */
public final class ResumeListener implements MenuManifestListener {
    public final int kind;
    public final Object target;

    public ResumeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onManifestUpdated(MenuManifest manifest) {
        if (kind == 1) {
            ((MenuPageView) target).applyManifest(manifest);
        }
    }
}
