package BriveVo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Binds a loaded list to the page that asked for it (NotificationUtils.updateLoadState). Kind 3:
 * the news page; the entries become the page's items and the adapter's news rows.
 */
public final class TaskConsumer implements Consumer {
    public final Object target;
    public final int kind;

    public TaskConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        NewsListView page = (NewsListView) this.target;
        List entries = (List) value;
        page.newsItems = entries;
        NewsListAdapter adapter = page.adapter;
        // Without an adapter the entries are only kept on the page.
        if (adapter != null) {
            adapter.newsItems = entries != null ? new ArrayList(entries) : new ArrayList();
            adapter.rebuildRows();
        }
    }
}
