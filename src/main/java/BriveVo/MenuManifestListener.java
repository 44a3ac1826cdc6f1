package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;

/**
 * Told when a newly fetched menu manifest becomes the active one.
 */
public interface MenuManifestListener {
    void onManifestUpdated(MenuManifest manifest);
}
