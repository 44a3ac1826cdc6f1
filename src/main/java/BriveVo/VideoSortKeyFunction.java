/*
 * Gives a VideoItem's sort key in milliseconds: sortAt times 1000, rounded, or, when sortAt is
 * null, JsonParser.getTimestampMillis of the item.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.function.ToLongFunction;

public final class VideoSortKeyFunction implements ToLongFunction {
    @Override
    public final long applyAsLong(Object obj) {
        VideoItem videoItem = (VideoItem) obj;
        Double d = videoItem.sortAt;
        if (d != null) {
            return Math.round(d.doubleValue() * 1000.0d);
        }
        return JsonParser.getTimestampMillis(videoItem);
    }
}
