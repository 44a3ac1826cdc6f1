package BriveVo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest;

import java.util.ArrayList;

/** NewsListView 的各項 UI 工作，依 type 分派。 */
public final class NewsPageTask implements Runnable {
    public final int type;
    public final NewsListView view;

    public NewsPageTask(NewsListView paramNewsPageView, int paramInt) {
        type = paramInt;
        view = paramNewsPageView;
    }

    @Override
    public final void run() {
        // Dispatch: 0 stops the spinner, 1 resolves links, 2 and 6 wrap 4 and 1, 3 refreshes, 4
        // hides the footer, 5 loads the next page, others show a notice.
        switch(type) {
            case 0:
                SwipeRefreshLayout localSwipeRefreshLayout = view.swipeRefreshLayout;
                if (localSwipeRefreshLayout != null) localSwipeRefreshLayout.setRefreshing(false);
                break;
            case 1:
                // Each missing dependency ends the task silently, and nothing is retried.
                if (view.controller == null) return;
                RecyclerView localRecyclerView = view.recyclerView;
                if ((localRecyclerView == null) || (view.newsAdapter == null)) return;
                RecyclerView.LayoutManager localLayoutManager = localRecyclerView.getLayoutManager();
                if (!(localLayoutManager instanceof LinearLayoutManager)) return;
                LinearLayoutManager localLinearLayoutManager = (LinearLayoutManager) localLayoutManager;
                int i = localLinearLayoutManager.lIllII();
                int j = localLinearLayoutManager.lIllIl();
                // Stops if either bound is negative; otherwise i..j is inclusive, so 3..6 checks
                // four positions.
                if ((i < 0) || (j < 0)) return;
                ArrayList<NewsEntry> localObject = new ArrayList<NewsEntry>();
                int k = i;
                while (k <= j) {
                    NewsAdapter localAdapter = view.newsAdapter;
                    NewsEntry localNewsEntry = null;
                    // 超出範圍的位置視為沒有項目
                    if ((k >= 0) && (k < localAdapter.items.size())) {
                        localNewsEntry = (NewsEntry) localAdapter.items.get(k);
                    }
                    // Only NEWS entries are collected, and other item types are skipped.
                    if ((localNewsEntry != null) && (localNewsEntry.type == NewsItemType.NEWS)) localObject.add(localNewsEntry);
                    k++;
                }
                NewsDataSource localDataSource = view.controller.dataSource;
                ListLatest.ResolvePolicy localPolicy = NewsConfig.resolvePolicy;
                // Resolving runs only when the policy asks for URLs or thumbnails.
                if (localPolicy.url || localPolicy.thumbnail) {
                    LinkResolver localResolver = localDataSource.linkResolver;
                    // Replaces any earlier pending list rather than appending to it; start is
                    // called only when the resolver is not running.
                    localResolver.pendingItems = localObject;
                    if (!localResolver.running) localResolver.start();
                }
                break;
            case 2:
                // Routes type 4 through runSafely under this label instead of running it directly.
                AppUtil.runSafely(new NewsPageTask(view, 4), "NewsListView.hideFooter");
                break;
            case 3:
                view.refreshView();
                break;
            case 4:
                NewsAdapter localNewsAdapter = view.newsAdapter;
                if (localNewsAdapter != null) localNewsAdapter.setFooterVisible(false);
                // The flag is cleared even when there is no adapter.
                view.footerVisible = false;
                break;
            case 5:
                NewsController localController = view.controller;
                if (localController != null) {
                    NewsDataSource localSource = localController.dataSource;
                    // Fetches only when a next page exists, and the fetch runs on the source's
                    // executor.
                    if (localSource.nextPage != null) localSource.executor.execute(new NewsDataSourceTask(localSource, 1));
                }
                break;
            case 6:
                AppUtil.runSafely(new NewsPageTask(view, 1), "NewsListView.resolveVisibleNow");
                break;
            default:
                NewsController localObject2 = view.controller;
                if (localObject2 != null) localObject2.dataSource.showNotice("重新整理中...", false);
                break;
        }
    }
}
