/*
 * Implements ItemAdapter for VideoItem, so generic code can read ids, timing, visibility, priority
 * and named string fields, and convert items to and from JSON through one shared Gson. Each method
 * casts its Object argument to VideoItem, so any other type throws ClassCastException. Missing
 * values fall back to defaults: the id falls back to videoId, times and priority to 0, and
 * visibility to true.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class VideoItemAdapter implements ItemAdapter {
    public static final com.google.gson.Gson gson = new com.google.gson.Gson();
    /**
     * The keys that fieldValue recognises; any other name returns null.
     */
    public static final List FIELD_NAMES = Collections.unmodifiableList(Arrays.asList("id", "title", "videoId", "channelId", "channelName", "channelIconUrl", "inAppPlayback", "priority", "thumbnailUrl"));


    @Override // ItemAdapter
    public final long sortTimeMillis(Object item) {
        VideoItem video = (VideoItem) item;
        Double d = video.sortAt;
        if (d != null) {
            return Math.round(d.doubleValue() * 1000.0d);
        }
        Long l = video.ts;
        return l != null ? l.longValue() * 1000 : 0L;
    }

    @Override // ItemAdapter
    public final String fieldValue(Object item, String field) {
        VideoItem video = (VideoItem) item;
        switch (field) {
            case "id":
                String s = video.id;
                return s != null ? s : video.videoId;
            case "videoId":
                return video.videoId;
            case "channelId":
                return video.channelId;
            case "channelName":
                return video.channelName;
            case "channelIconUrl":
                return video.channelIconUrl;
            case "inAppPlayback":
                // An absent inAppPlayback reads as "false", because only Boolean.TRUE matches.
                return Boolean.toString(Boolean.TRUE.equals(video.inAppPlayback));
            case "thumbnailUrl":
                return video.thumbnailUrl;
            case "title":
                return video.title;
            case "priority":
                Integer i = video.priority;
                // A null priority is reported as "0", matching priority().
                return Integer.toString(i != null ? i.intValue() : 0);
            default:
                return null;
        }
    }
    @Override // ItemAdapter
    public final long updatedAt(Object item) {
        Long l = ((VideoItem) item).updatedAt;
        return l != null ? l.longValue() : 0L;
    }

    @Override // ItemAdapter
    public final boolean isVisible(Object item) {
        Boolean b = ((VideoItem) item).visible;
        // Only an explicit false hides an item; a missing flag counts as visible.
        return b == null || b.booleanValue();
    }

    @Override // ItemAdapter
    public final String itemId(Object item) {
        VideoItem video = (VideoItem) item;
        String s = video.id;
        return s != null ? s : video.videoId;
    }

    @Override // ItemAdapter
    public final String toJson(Object item) {
        return gson.toJson((VideoItem) item);
    }

    @Override // ItemAdapter
    public final Long expiresAtMillis(Object item) {
        return null;
    }

    @Override // ItemAdapter
    public final List fieldNames() {
        return FIELD_NAMES;
    }

    @Override // ItemAdapter
    public final Long showUntilMillis(Object item) {
        return ItemAdapter.toMillis(((VideoItem) item).showUntil);
    }

    @Override // ItemAdapter
    public final long timestampMillis(Object item) {
        Long l = ((VideoItem) item).ts;
        return l != null ? l.longValue() * 1000 : 0L;
    }

    /**
     * Slots below 1 clear the pin by storing null: 0 or -1 clear it, while 3 stores 3.
     */
    @Override // ItemAdapter
    public final void setPinSlot(int i, Object item) {
        ((VideoItem) item).pinSlot = i >= 1 ? Integer.valueOf(i) : null;
    }

    @Override // ItemAdapter
    public final int priority(Object item) {
        Integer i = ((VideoItem) item).priority;
        if (i != null) {
            return i.intValue();
        }
        return 0;
    }

    @Override // ItemAdapter
    public final Object fromJson(String json) {
        return (VideoItem) gson.fromJson(json, VideoItem.class);
    }

    @Override // ItemAdapter
    public final Long showFromMillis(Object item) {
        return ItemAdapter.toMillis(((VideoItem) item).showFrom);
    }
}
