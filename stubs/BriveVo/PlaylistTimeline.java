// Stand-in for the Mobile Ads SDK internal playlist timeline of its bundled media player (not rebuilt: the SDK and its player are not served; no ad ever fills, so no media is ever loaded).
package BriveVo;

import java.util.ArrayList;

/**
 * The playlist items' timelines one after another: window i belongs to the last item whose
 * firstWindowIndex is at most i; periods follow the same order. The shuffle order is kept but not
 * applied to the window order.
 */
public class PlaylistTimeline extends Timeline {
    public final ArrayList items;
    public final IndexPermutation shuffleOrder;

    public PlaylistTimeline(ArrayList items, IndexPermutation shuffleOrder) {
        this.items = new ArrayList(items);
        this.shuffleOrder = shuffleOrder;
    }

    private Timeline timelineOf(int index) {
        return ((ListItem) this.items.get(index)).source.timeline.wrapped;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (int i = 0; i < this.items.size(); i++) {
            count += timelineOf(i).getWindowCount();
        }
        return count;
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (int i = 0; i < this.items.size(); i++) {
            count += timelineOf(i).getPeriodCount();
        }
        return count;
    }

    @Override
    public TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        int first = 0;
        for (int index = 0; index < this.items.size(); index++) {
            Timeline timeline = timelineOf(index);
            int count = timeline.getWindowCount();
            if (i < first + count) {
                return timeline.getWindow(i - first, window, j);
            }
            first += count;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        int first = 0;
        for (int index = 0; index < this.items.size(); index++) {
            Timeline timeline = timelineOf(index);
            int count = timeline.getPeriodCount();
            if (i < first + count) {
                return timeline.getPeriod(i - first, period, z);
            }
            first += count;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public Object getUidOfPeriod(int i) {
        int first = 0;
        for (int index = 0; index < this.items.size(); index++) {
            Timeline timeline = timelineOf(index);
            int count = timeline.getPeriodCount();
            if (i < first + count) {
                return timeline.getUidOfPeriod(i - first);
            }
            first += count;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object obj) {
        int first = 0;
        for (int index = 0; index < this.items.size(); index++) {
            Timeline timeline = timelineOf(index);
            int found = timeline.getIndexOfPeriod(obj);
            if (found != -1) {
                return first + found;
            }
            first += timeline.getPeriodCount();
        }
        return -1;
    }
}
