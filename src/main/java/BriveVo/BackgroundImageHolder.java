package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;

/**
 * data, cachedPath and backgroundKey stay null until filled in after construction; id is fixed.
 */
public final class BackgroundImageHolder {
    public final String id;
    public String name;
    public BackgroundImageData data = null;
    public String cachedPath = null;
    public String backgroundKey = null; // townId of the background last bound to this page

    public BackgroundImageHolder(String str, String str2) {
        this.id = str;
        this.name = str2;
    }
}
