/*
 * Runs one NewsListView UI job chosen by the type given at construction. Types 2 and 6 wrap types
 * 4 and 1 in AppUtil.runSafely. The other types act on the view's swipe layout, adapter or view
 * model, and return early when those are null. Type 1 hands the news entries now on screen to the
 * repository's resolver, while types 5 and 7 ask the repository for the next page or for a full
 * refresh.
 */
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
        switch(type) {
            case 0:
                SwipeRefreshLayout localSwipeRefreshLayout = view.swipeRefresh;
                if (localSwipeRefreshLayout != null) localSwipeRefreshLayout.setRefreshing(false);
                break;
            case 1:
                // Type 1 needs the view model, the list, its adapter and a LinearLayoutManager; if
                // any of them is missing it does nothing.
                if (view.viewModel == null) return;
                RecyclerView localRecyclerView = view.recyclerView;
                if ((localRecyclerView == null) || (view.adapter == null)) return;
                RecyclerView.LayoutManager localLayoutManager = localRecyclerView.getLayoutManager();
                if (!(localLayoutManager instanceof LinearLayoutManager)) return;
                LinearLayoutManager localLinearLayoutManager = (LinearLayoutManager) localLayoutManager;
                int i = localLinearLayoutManager.findFirstVisibleItemPosition();
                int j = localLinearLayoutManager.findLastVisibleItemPosition();
                // A negative position means nothing is laid out (RecyclerView.NO_POSITION), so
                // there is nothing to resolve.
                if ((i < 0) || (j < 0)) return;
                ArrayList<NewsEntry> localObject = new ArrayList<NewsEntry>();
                int k = i;
                // Walks the visible range inclusively and keeps only NEWS entries. For example,
                // positions 3 to 6 over 5 rows check rows 3 and 4 and skip 5 and 6.
                while (k <= j) {
                    NewsListAdapter localAdapter = view.adapter;
                    NewsEntry localNewsEntry = null;
                    // 超出範圍的位置視為沒有項目
                    if ((k >= 0) && (k < localAdapter.rows.size())) {
                        localNewsEntry = (NewsEntry) localAdapter.rows.get(k);
                    }
                    if ((localNewsEntry != null) && (localNewsEntry.type == NewsItemType.NEWS)) localObject.add(localNewsEntry);
                    k++;
                }
                NewsRepository localDataSource = view.viewModel.repository;
                ListLatest.ResolvePolicy localPolicy = ResolvePolicyHolder.defaultResolvePolicy;
                // Resolution runs only when the default policy wants URLs or thumbnails. The
                // visible list replaces the resolver's list, and a new pass starts only if none is
                // running, so a running pass is not restarted.
                if (localPolicy.url || localPolicy.thumbnail) {
                    NewsResolver localResolver = localDataSource.syncState;
                    localResolver.newsItems = localObject;
                    if (!localResolver.isResolving) localResolver.resolveNextVisible();
                }
                break;
            case 2:
                AppUtil.runSafely(new NewsPageTask(view, 4), "NewsListView.hideFooter");
                break;
            case 3:
                view.refreshData();
                break;
            case 4:
                NewsListAdapter localNewsAdapter = view.adapter;
                if (localNewsAdapter != null) localNewsAdapter.setLoadMoreVisible(false);
                view.loadingPending = false;
                break;
            case 5:
                NewsViewModel localController = view.viewModel;
                if (localController != null) {
                    NewsRepository localSource = localController.repository;
                    // The next page is loaded on the repository's executor, and only while hasMore
                    // is true.
                    if (localSource.hasMore) localSource.executor.execute(new SyncCallback(localSource, 2));
                }
                break;
            case 6:
                AppUtil.runSafely(new NewsPageTask(view, 1), "NewsListView.resolveVisibleNow");
                break;
            // Type 7, which NewsRefreshListener posts, and any other unlisted type start a
            // repository refresh with a status message.
            default:
                NewsViewModel localObject2 = view.viewModel;
                if (localObject2 != null) localObject2.repository.startRefresh("重新整理中...", false);
                break;
        }
    }
}
