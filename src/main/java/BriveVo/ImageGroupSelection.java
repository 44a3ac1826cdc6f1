/*
 * Pairs the player activity with a group type. The click listener passes 0 for the image type
 * sheet and 1 for the area sheet.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

/** 區域與圖像群組選單。 */
public final class ImageGroupSelection {
    public final int groupType;
    public final WeatherImagePlayerActivity activity;

    public ImageGroupSelection(WeatherImagePlayerActivity activity, int groupType) {
        this.groupType = groupType;
        this.activity = activity;
    }
}
