/*
 * Shows a vertical news page: it inflates its layout, binds a RecyclerView and a
 * SwipeRefreshLayout, and connects them to a NewsViewModel scoped to the hosting activity.
 * refreshData and loadMoreIfNeeded ask the view model's NewsRepository to fetch. The repository's
 * LiveData values come back through three NewsPageObserver instances registered in setupViews.
 * Status work is debounced through one NewsPageTask posted on a lazily created main-thread
 * Handler; visibility changes reschedule it and detaching cancels it. Until setupViews has run,
 * the methods that need the view model or adapter return without effect.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.R;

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
     * Created on first use and bound to the main looper, so every task posted through it runs on
     * the UI thread.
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
        // 0 is fully transparent ARGB, so the parent's background shows through.
        setBackgroundColor(0);
        // attachToRoot is true, so the inflated children become children of this view and the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.page_news, this, true);
        
        Context ctx = getContext();
        // The view model is looked up only when the context is the activity itself. A wrapped
        // context leaves viewModel null, which disables refresh, paging and the observers.
        if (ctx instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) ctx;
            ViewModelStore store = host.getViewModelStore();
            ViewModelProvider.Factory factory = host.getDefaultViewModelProviderFactory();
            CreationExtras storeHolder = host.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, factory, storeHolder);
            Class<NewsViewModel> modelType = NewsViewModel.class;
            String typeName = modelType.getCanonicalName();
            // getCanonicalName is null for local and anonymous classes, which cannot form the key.
            if (typeName == null) {
                MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // This key has the form ViewModelProvider uses for get(Class), so any other lookup of
            // NewsViewModel in the same activity receives the same instance.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(typeName), modelType);
        } else {
            viewModel = null;
        }
        
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recycler_view);
        
        // Setup Adapter
        adapter = new NewsListAdapter(getContext());
        // Item events, load-more requests and pull-to-refresh each get their own
        // NewsRefreshListener bound to this view.
        adapter.listener = new NewsRefreshListener(this);
        adapter.loadMoreListener = new NewsRefreshListener(this);
        
        // Setup RecyclerView
        if (recyclerView != null) {
            getContext();
            // 1 is vertical orientation, and false keeps the first item at the top.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Use resolved divider color from theme attr
            TypedValue tv = new TypedValue();
            // With resolveRefs true, tv.data holds the final value of the theme attribute, which
            // is passed on as the divider colour.
            getContext().getTheme().resolveAttribute(R.attr.appListRowDivider, tv, true);
            recyclerView.addItemDecoration(new DividerDecoration(getContext(), tv.data));
            recyclerView.setAdapter(adapter);
            new ItemStorage(recyclerView).attach();
            recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(6, this));
            recyclerView.addOnScrollListener(new NewsScrollListener(this, 0));
            recyclerView.addOnScrollListener(new NewsScrollListener(this, 1));
        }
        
        // Setup SwipeRefreshLayout
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(android.R.color.holo_blue_bright, 
                    android.R.color.holo_green_light, android.R.color.holo_orange_light, 
                    android.R.color.holo_red_light);
            // With scale false the spinner is not scaled; it travels from 500 to 700 pixels below
            // the top of the view.
            swipeRefresh.setProgressViewOffset(false, 500, 700);
            swipeRefresh.setOnRefreshListener(new NewsRefreshListener(this));
        }

        // Observers attach only when the context is a LifecycleOwner. Otherwise the list receives no
        // repository updates.
        if (viewModel != null) {
            Context lifecycleCtx = getContext();
            if (lifecycleCtx instanceof LifecycleOwner) {
                LifecycleOwner owner = (LifecycleOwner) lifecycleCtx;
                // Indices 0, 1 and 2 tell the shared observer class whether it handles the result,
                // empty-state or loading stream.
                viewModel.repository.resultLiveData.observe(owner, new NewsPageObserver(this, 0));
                viewModel.repository.emptyState.observe(owner, new NewsPageObserver(this, 1));
                viewModel.repository.loadingState.observe(owner, new NewsPageObserver(this, 2));
            }
        }
    }

    @Override
    public final void refreshData() {
        NewsViewModel vm = viewModel;
        if (vm == null) return;
        
        NewsRepository repo = vm.repository;
        BooleanHolder resultLiveData = repo.resultLiveData;
        ForecastResult res = (ForecastResult) resultLiveData.getValue();
        // A fetch already in flight is never started a second time.
        if (res != null && res.isLoading()) return;
        
        // A missing timestamp reads as 0, which always counts as stale. Example: a last fetch 90
        // minutes ago gives 5,400,000 ms, above the one-hour limit of 3,600,000 ms, so isStale is
        // true.
        long lastFetchAt = repo.database.getLong("last_fetch_at", 0L);
        long nowMillis = System.currentTimeMillis();
        boolean isStale = (nowMillis - lastFetchAt) > 3600000L;

        ForecastResult currentResource = (ForecastResult) resultLiveData.getValue();
        // With data already on screen, a refresh happens only when the data is stale, and it runs
        // without a loading message (null, true). Fresh data causes no fetch at all.
        if (currentResource != null && currentResource.hasData()) {
            if (isStale) {
                repo.startRefresh(null, true);
            }
            return;
        }
        
        // With no data yet, the refresh always runs and shows the loading text.
        repo.startRefresh("載入新聞中...", false);
    }

    @Override
    public final void applyForegroundColor(int color) {
        // Before setupViews has created the adapter, the colour is dropped.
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
     * Any pending run is removed before posting, so a burst of calls yields a single run 250 ms
     * after the last one. The same task instance is reused because removeCallbacks matches by
     * instance.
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
        handler2.postDelayed(task2, 250L);
    }

    /** The list's layout changed (rotation, resize): the rows now on screen are resolved again. */
    public final void updateLayout() {
        scheduleStatusUpdate();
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
        // Only becoming visible matters; INVISIBLE and GONE do nothing beyond the superclass.
        if (visibility == View.VISIBLE && viewModel != null) {
            NewsRepository repo = viewModel.repository;
            // The repository sync runs only when items are already loaded, but the status update
            // is scheduled either way.
            if (repo.items != null) {
                repo.executor.execute(new SyncCallback(repo, 1));
            }
            scheduleStatusUpdate();
        }
    }
    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (recyclerView != null) {
            recyclerView.clearOnChildAttachStateChangeListeners();
        }
        Handler handler = getMainHandler();
        // The shared task is fetched, or created, so that removeCallbacks can cancel a pending run
        // that would otherwise still fire after the view left the window.
        NewsPageTask task = pageTask;
        if (task == null) {
            task = new NewsPageTask(this, 6);
            pageTask = task;
        }
        handler.removeCallbacks(task);
        // getNewsItems returns null from here until the list is set again.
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
            // first holds the total item count. Example: 20 items with the last visible row at
            // position 17 gives 17 >= 20 - 3, so the next page is requested.
            int first = llm.getItemCount();
            int last = llm.findLastVisibleItemPosition();
            // Prefetch when current viewport is near bottom
            int buffer = 3;
            // The first > 0 check keeps an empty list from triggering. With no items
            // findLastVisibleItemPosition returns -1, and -1 >= -3 would otherwise pass.
            if (first > 0 && last >= (first - buffer)) {
                NewsRepository repo = vm.repository;
                // The flag is set before the sync is queued, so scroll events that arrive while it
                // stays true queue no duplicate loads.
                if (!repo.loading) {
                    repo.loading = true;
                    repo.executor.execute(new SyncCallback(repo, 2));
                }
            }
        }
    }
}
