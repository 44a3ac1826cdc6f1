package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class NewsListView extends BaseVideoPageView implements AdListListener {
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public NewsListAdapter adapter;
    public NewsViewModel viewModel;
    public List newsItems;
    public final IntervalPolicy intervalPolicy = new IntervalPolicy();

    public boolean loadingPending = false;
    public long lastShownAt = 0L;

    public NewsPageTask pageTask;
    public NewsPageTask secondaryTask;
    public Handler mainHandler;

    /**
     * Created lazily on the main looper and reused, so removeCallbacks sees the same handler
     * postDelayed used.
     */
    public final Handler getMainHandler() {
        Handler handler = this.mainHandler;
        if (handler == null) {
            Handler handlerInstance = new Handler(Looper.getMainLooper());
            mainHandler = handlerInstance;
            return handlerInstance;
        }
        return handler;
    }

    
    public NewsListView(Context context) {
        super(context, null);
    }
    
    @Override
    public final void setupViews() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(0);
        LayoutInflater.from(getContext()).inflate(R.layout.page_news, this, true);
        
        Context ctx = getContext();
        if (ctx instanceof ForecastHost) {
            ForecastHost host = (ForecastHost) ctx;
            IIIlllIIIIll store = host.getModelStore();
            ViewModelFactory factory = DeviceStateProvider.factoryFor(host);
            ViewModelStoreHolder storeHolder = DeviceStateProvider.storeHolderFor(host);
            AppConfigManager provider = new AppConfigManager(store, factory, storeHolder);
            ModelType modelType = ModelTypes.of(NewsViewModel.class);
            String typeName = modelType.qualifiedName();
            if (typeName == null) {
                // Without a qualified name no key can be built, so setup stops before any views
                // are bound.
                Failures.illegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // This key prefix matches androidx's default key, so the instance is shared with
            // standard lookups of the same ViewModel.
            viewModel = (NewsViewModel) provider.get(modelType, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(typeName));
        } else {
            viewModel = null;
        }
        
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        
        // Setup Adapter
        adapter = new NewsListAdapter(getContext());
        adapter.primaryListener = new NewsRefreshListener(this);
        adapter.secondaryListener = new NewsRefreshListener(this);
        
        // Setup RecyclerView
        if (recyclerView != null) {
            getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            recyclerView.setItemAnimator(new ListItemAnimator());
            // Use resolved divider color from theme attr
            TypedValue tv = new TypedValue();
            getContext().getTheme().resolveAttribute(R.attr.appListRowDivider, tv, true);
            recyclerView.Ill(new DividerDecoration(getContext(), tv.data));
            recyclerView.setAdapter(adapter);
            new ItemStorage(recyclerView).attach();
            recyclerView.addOnLayoutChangeListener(new LayoutChangeHandler(6, this));
            recyclerView.lII(new NewsScrollListener(this, 0));
            recyclerView.lII(new NewsScrollListener(this, 1));
        }
        
        // Setup SwipeRefreshLayout
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, 
                    android.R.color.holo_green_light, android.R.color.holo_orange_light, 
                    android.R.color.holo_red_light);
            swipeRefresh.setProgressViewOffset(false, 500, 700);
            swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));
        }

        // Observers attach only when the context is an IlIIllIIlII. Otherwise the list receives no
        // repository updates.
        if (viewModel != null) {
            Context lifecycleCtx = getContext();
            if (lifecycleCtx instanceof IlIIllIIlII) {
                IlIIllIIlII owner = (IlIIllIIlII) lifecycleCtx;
                viewModel.newsRepository.repository.observe(owner, new NewsPageObserver(this, 0));
                viewModel.newsRepository.loadingState.observe(owner, new NewsPageObserver(this, 1));
                viewModel.newsRepository.messageState.observe(owner, new NewsPageObserver(this, 2));
            }
        }
    }

    @Override
    public final void refreshData() {
        NewsViewModel vm = viewModel;
        if (vm == null) return;
        
        NewsRepository repo = vm.newsRepository;
        BooleanHolder resultLiveData = repo.repository;
        ForecastResult res = (ForecastResult) resultLiveData.getValue();
        // A load already in progress is not restarted.
        if (res != null && res.isLoading()) return;
        
        // A missing timestamp reads as 0, so the first run always counts as stale. The stale limit
        // is 3600000 ms, one hour.
        long lastFetchAt = repo.prefs.getLong("last_fetch_at", 0L);
        long nowMillis = System.currentTimeMillis();
        boolean isStale = (nowMillis - lastFetchAt) > 3600000L;

        ForecastResult currentResource = (ForecastResult) resultLiveData.getValue();
        // Existing data stays on screen. A refresh without a message starts only when that data is
        // stale.
        if (currentResource != null && currentResource.hasData()) {
            if (isStale) {
                repo.startRefresh(null, true);
            }
            return;
        }
        
        // With no data yet, the refresh starts with a visible loading message.
        repo.startRefresh("載入新聞中...", false);
    }

    @Override
    public final void applyForegroundColor(int color) {
        if (adapter != null) {
            adapter.backgroundColor = color;
            Integer.toHexString(color);
        }
    }

    @Override
    public final void resetForegroundColor() {
        if (adapter != null) {
            adapter.backgroundColor = null;
        }
    }
    
    private void setRefreshing(boolean refreshing) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(refreshing);
        }
    }

    public final void hideRefresh() {
        setRefreshing(false);
    }

    /**
     * Debounced: the pending task is removed before reposting, so calls within 250 ms collapse
     * into one run. The same task instance must be reused or the removal would miss it.
     */
    public final void scheduleStatusUpdate() {
        Handler handler = getMainHandler();
        NewsPageTask task = pageTask;
        if (task == null) {
            task = new NewsPageTask(this, 6);
            pageTask = task;
        }
        handler.removeCallbacks(task);
        Handler handler2 = getMainHandler();
        NewsPageTask task2 = pageTask;
        if (task2 == null) {
            task2 = new NewsPageTask(this, 6);
            pageTask = task2;
        }
        NewsPageTask task3 = task2;
        handler2.postDelayed(task3, 250L);
    }

    public NewsListAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public List<NewsEntry> getNewsItems() {
        (newsItems != null ? Integer.valueOf(newsItems.size()) : "null").toString();
        return newsItems;
    }

    @Override
    public final RecyclerView.Adapter getItemAdapter() {
        return adapter;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE && viewModel != null) {
            NewsRepository repo = viewModel.newsRepository;
            // A sync runs on becoming visible only if the repository has a scheduled task.
            if (repo.scheduledTask != null) {
                repo.executor.execute(new SyncCallback(repo, 1));
            }
            scheduleStatusUpdate();
        }
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recyclerView != null) {
            ArrayList pendingUpdates = recyclerView.IlIIIl;
            if (pendingUpdates != null) {
                pendingUpdates.clear();
            }
        }
        // The pending status task is cancelled so it cannot run after detach.
        Handler handler = getMainHandler();
        NewsPageTask task = pageTask;
        if (task == null) {
            task = new NewsPageTask(this, 6);
            pageTask = task;
        }
        handler.removeCallbacks(task);
        newsItems = null;
        if (viewModel != null) {
            getContext();
        }
    }
    
    /**
     * Load more items when near the bottom of the list
     */
    public final void loadMoreIfNeeded() {
        NewsViewModel vm = viewModel;
        if (vm == null) return;
        if (recyclerView == null) return;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) lm;
            int first = llm.IllIl();
            int last = llm.lIllIl();
            // Prefetch when current viewport is near bottom
            int buffer = 3;
            if (first > 0 && last >= (first - buffer)) {
                NewsRepository repo = vm.newsRepository;
                if (!repo.loadingMore) {
                    // The flag is set before the load is queued, so further scroll callbacks do
                    // not queue duplicate loads.
                    repo.loadingMore = true;
                    repo.executor.execute(new SyncCallback(repo, 2));
                }
            }
        }
    }
}
