package BriveVo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Hands a repository update to the video page on the main thread: kind 23 a load result (loading,
 * the videos, an error or an empty list), kind 22 (any other kind) the notice shown above the
 * videos.
 */
public final class ViewDispatchTask implements Runnable {
    public final VideoPageView page;
    public final int kind;
    public final Object payload;

    public ViewDispatchTask(VideoPageView page, int kind, Object payload) {
        this.page = page;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        VideoListAdapter adapter = page.adapter;
        switch (kind) {
            case 23: {
                // The same texts and steps as the news page: the spinner stops before the videos
                // or a status row are shown.
                NotificationUtils.updateLoadState((ForecastResult) payload, adapter, "沒有影片資料",
                        "影片載入失敗，請確認網路連線後下拉重新整理。", new VideoPageTask(page, 2), value -> {
                            if (adapter != null) {
                                List videos = (List) value;
                                adapter.sourceList = videos != null ? videos : Collections.EMPTY_LIST;
                                adapter.rows = adapter.buildRows(videos);
                                adapter.notifyDataSetChanged();
                            }
                        });
                return;
            }
            default: {
                String notice = (String) payload;
                // The rows are rebuilt only when the notice actually changes.
                if (adapter != null && !Objects.equals(adapter.emptyMessage, notice)) {
                    adapter.emptyMessage = notice;
                    adapter.rows = adapter.buildRows(adapter.sourceList);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
