/*
 * Immutable list entry pairing a video item type, item and title, with the item's JSON computed
 * once by the shared Gson in the constructor.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.VideoItemType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

public final class VideoItemHolder {
    public final VideoItemType type;

    public final VideoItem item;
    public final String title;
    /** Serialized form of {@link #item}, or null when there is no item. */
    public final String displayKey;

    public VideoItemHolder(VideoItemType type, VideoItem item, String title) {
        this.type = type;
        this.item = item;
        this.title = title;
        // The result is a string snapshot: later changes to item do not update it.
        this.displayKey = item != null ? GsonProvider.defaultGson.toJson(item) : null;
    }
}
