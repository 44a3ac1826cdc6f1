package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

import java.util.HashSet;
import java.util.List;

/** Helpers of the list sync over latest.json's chunk references. */
public final class ChunkUtils {
    private ChunkUtils() {
    }

    /**
     * A chunk is expired when its newest item (tsHi, seconds) is older than the retention window.
     * No window (0) or no tsHi never expires.
     */
    public static boolean isExpired(ListLatest.ChunkRef chunk, long nowSec, long retentionSec) {
        if (retentionSec <= 0 || chunk == null || chunk.tsHi == null) return false;
        return chunk.tsHi < nowSec - retentionSec;
    }

    /** The chunk's file name without ".json", e.g. ".../news/c-12.json" gives "c-12". */
    public static String labelFor(String url) {
        if (url == null) return "?";
        String name = url.substring(url.lastIndexOf('/') + 1);
        return name.endsWith(".json") ? name.substring(0, name.length() - 5) : name;
    }

    /** The non-null URLs of the chunks; a null list gives an empty set. */
    public static HashSet<String> urlSet(List<ListLatest.ChunkRef> chunks) {
        HashSet<String> urls = new HashSet<>();
        if (chunks == null) return urls;
        for (ListLatest.ChunkRef chunk : chunks) {
            if (chunk != null && chunk.url != null) urls.add(chunk.url);
        }
        return urls;
    }

    /** Index of the chunk with this URL, or -1 (also for a null URL or list). */
    public static int indexOfUrl(String url, List<ListLatest.ChunkRef> chunks) {
        if (url == null || chunks == null) return -1;
        for (int i = 0; i < chunks.size(); i++) {
            ListLatest.ChunkRef chunk = chunks.get(i);
            if (chunk != null && url.equals(chunk.url)) return i;
        }
        return -1;
    }
}
