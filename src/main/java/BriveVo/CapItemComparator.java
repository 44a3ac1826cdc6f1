package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;

import java.util.Comparator;

/**
 * Orders the CAP rows of the message list newest first: by sortAt, else ts (seconds); a message
 * with neither goes last.
 */
public final class CapItemComparator implements Comparator<CapListItem> {
    @Override
    public int compare(CapListItem a, CapListItem b) {
        return Long.compare(sortKey(b), sortKey(a));
    }

    public static long sortKey(CapListItem item) {
        CapMessages.Message message = item != null ? item.message : null;
        if (message == null) return Long.MIN_VALUE;
        if (message.sortAt != null) return message.sortAt;
        if (message.ts != null) return message.ts;
        return Long.MIN_VALUE;
    }
}
