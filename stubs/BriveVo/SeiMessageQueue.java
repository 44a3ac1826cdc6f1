// Stand-in for the Mobile Ads SDK internal queue of its bundled media player that puts SEI messages back into presentation order (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no stream is parsed).
package BriveVo;

import java.util.ArrayList;

/**
 * Holds up to maxSize SEI messages sorted by time; when one more arrives, the earliest goes to the
 * consumer. A max size of 0 passes each message on at once.
 */
public class SeiMessageQueue {
    public final SeiCallback consumer;
    public final ArrayList<Long> times = new ArrayList<>();
    public final ArrayList<ByteReader> messages = new ArrayList<>();
    public int maxSize;

    public SeiMessageQueue(SeiCallback consumer) {
        this.consumer = consumer;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        while (times.size() > maxSize) {
            consumer.consume(times.remove(0), messages.remove(0));
        }
    }

    /** Queues the unread bytes of buffer (copied) at presentation time timeUs. */
    public void add(long timeUs, ByteReader buffer) {
        int length = buffer.bytesLeft();
        ByteReader copy = new ByteReader(length);
        buffer.readBytes(copy.data, 0, length);
        if (maxSize == 0) {
            consumer.consume(timeUs, copy);
            return;
        }
        int index = times.size();
        while (index > 0 && times.get(index - 1) > timeUs) {
            index--;
        }
        times.add(index, timeUs);
        messages.add(index, copy);
        if (times.size() > maxSize) {
            consumer.consume(times.remove(0), messages.remove(0));
        }
    }
}
