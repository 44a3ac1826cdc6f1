/*
 * Compares an old and a new row list for RecyclerView's DiffUtil, with type choosing how rows are
 * matched. Type 0 compares DiffRow entries, type 1 compares MenuRow entries and any other value
 * compares VideoItemHolder entries. Each override switches on type and casts list elements to the
 * matching class, so both lists must hold only that class.
 */
package BriveVo;

import androidx.recyclerview.widget.DiffUtil;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.VideoItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class NewsDiffCallback extends DiffUtil.Callback {
    public final int type;
    public final List<?> newList;
    public final ArrayList<?> oldList;

    public NewsDiffCallback(final ArrayList<?> oldList, final ArrayList<?> newList, final int type) {
        super();
        this.type = type;
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Fixes type at 2 and stores the lists crossed, so the newList field holds the caller's old
     * list. The default branches below read the fields crossed back, so sizes and positions still
     * line up with the caller's old and new lists.
     */
    public NewsDiffCallback(final ArrayList<?> oldList, final ArrayList<?> newList) {
        super();
        this.type = 2;
        this.newList = oldList;
        this.oldList = newList;
    }

    @Override
    public int getOldListSize() {
        switch (type) {
            case 0:
                return oldList.size();
            case 1:
                return oldList.size();
            // Crossed read for the two-argument constructor: the newList field holds the caller's
            // old list here.
            default:
                return newList.size();
        }
    }

    @Override
    public int getNewListSize() {
        switch (type) {
            case 0:
                return newList.size();
            case 1:
                return newList.size();
            default:
                return oldList.size();
        }
    }

    @Override
    public boolean areItemsTheSame(final int oldItemPosition, final int newItemPosition) {
        switch (type) {
            case 0:
                final DiffRow oldRow = (DiffRow) oldList.get(oldItemPosition);
                // Status rows never match as the same item, so DiffUtil treats them as removed and
                // reinserted on every diff.
                if (oldRow.type == NewsItemType.STATUS.ordinal()) return false;
                return oldRow.key.equals(((DiffRow) newList.get(newItemPosition)).key);
            case 1:
                final MenuRow oldNews = (MenuRow) oldList.get(oldItemPosition);
                final MenuRow newNews = (MenuRow) newList.get(newItemPosition);
                // Identity uses buildKey, while areContentsTheSame compares getKey.
                return oldNews.buildKey().equals(newNews.buildKey());
            default:
                final VideoItemHolder newVideo = (VideoItemHolder) newList.get(oldItemPosition);
                final VideoItemHolder oldVideo = (VideoItemHolder) oldList.get(newItemPosition);
                // Any non-video row counts as the same item whatever its keys, which leaves
                // areContentsTheSame to decide whether it changed.
                if (newVideo.type != VideoItemType.VIDEO) return true;
                return Objects.equals(newVideo.displayKey, oldVideo.displayKey);
        }
    }

    @Override
    public boolean areContentsTheSame(final int oldItemPosition, final int newItemPosition) {
        switch (type) {
            case 0:
                final DiffRow oldRow = (DiffRow) oldList.get(oldItemPosition);
                final DiffRow newRow = (DiffRow) newList.get(newItemPosition);
                return oldRow.type == newRow.type && oldRow.id.equals(newRow.id);
            case 1:
                final MenuRow oldNews = (MenuRow) oldList.get(oldItemPosition);
                final MenuRow newNews = (MenuRow) newList.get(newItemPosition);
                return oldNews.getKey().equals(newNews.getKey());
            default:
                final VideoItemHolder newVideo = (VideoItemHolder) newList.get(oldItemPosition);
                final VideoItemHolder oldVideo = (VideoItemHolder) oldList.get(newItemPosition);
                // A null row or rows of different type count as changed. Same-type video rows
                // match on videoId and status rows on title; any other shared type counts as
                // unchanged.
                if (newVideo != null && oldVideo != null && newVideo.type == oldVideo.type) {
                    switch (newVideo.type) {
                        case VIDEO:
                            return newVideo.item != null && oldVideo.item != null && Objects.equals(newVideo.item.videoId, oldVideo.item.videoId);
                        case STATUS:
                            return Objects.equals(newVideo.title, oldVideo.title);
                    }
                    return true;
                }
                return false;
        }
    }

}
