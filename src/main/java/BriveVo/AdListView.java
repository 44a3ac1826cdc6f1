/*
 * Builds a scrolling page of report rows inside this view and ties it to a QuakeDataProcessor held
 * by the host activity. initView must run first: it inflates the layout, gets the view model, sets
 * up the RecyclerView with an adapter, a divider and listeners, and subscribes to the loader's
 * cache and failures. loadMoreIfNeeded then pages further by raising the loader's limit and
 * handing a LoadTask to its executor. The color, refresh and loading methods each check for a null
 * adapter, recycler view or view model, so they do nothing before initView or when the layout
 * lacks a view.
 */
package BriveVo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class AdListView extends BaseEewView implements AdListListener {
    /**
     * Zero, passed as the int argument to ScrollHandler and to the cache ViewObserver; the
     * failures observer gets 1 instead.
     */
    public static final int EVENT_DATE_CODE;
    public QuakeDataProcessor viewModel;
    public QuakeReportAdapter2 adapter;
    public RecyclerView recyclerView;
    public boolean refreshing;
    public SwipeRefreshLayout swipeRefresh;
    /** Set once the home background observer follows this page (TabPageController). */
    public boolean observerAttached;

    static {
        EVENT_DATE_CODE = 0;
    }

    public AdListView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    @Override
    public final void initView() {
        setOrientation(1);
        setBackgroundColor(0);
        LayoutInflater.from(getContext()).inflate(LayoutIds.page_earthquake_report, this, true);
        Context context = getContext();
        // The view model is obtained only when the context is an activity with a ViewModel store.
        // Otherwise viewModel stays null, and loadMoreIfNeeded and the observers do nothing.
        if (context instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) context;
            host.getClass();
            // Given a key, ViewModelProvider returns the instance already held under that key in
            // the activity's ViewModelStore, so every view built this way in one activity shares
            // one QuakeDataProcessor that survives configuration changes.
            ViewModelProvider provider = new ViewModelProvider(host.getViewModelStore(), host.getDefaultViewModelProviderFactory(), host.getDefaultViewModelCreationExtras());
            Class<QuakeDataProcessor> modelClass = QuakeDataProcessor.class;
            String className = modelClass.getCanonicalName();
            if (className == null) {
                // Returning here skips the rest of initView, so the recycler view, adapter and
                // swipe refresh stay unset and the guarded methods below become no-ops.
                MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            this.viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        }
        this.swipeRefresh = (SwipeRefreshLayout) findViewById(ViewIds.swipeRefreshLayout);
        this.recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        if (this.recyclerView != null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            this.recyclerView.setLayoutManager(manager);
            TypedValue typedValue = new TypedValue();
            // The divider value is read from the theme attribute with references resolved, and its
            // raw data word goes to DividerDecoration.
            getContext().getTheme().resolveAttribute(ThemeAttrIds.appListRowDivider, typedValue, true);
            this.recyclerView.addItemDecoration(new DividerDecoration(getContext(), typedValue.data));
            QuakeReportAdapter2 adapter2 = new QuakeReportAdapter2(getContext());
            this.adapter = adapter2;
            this.recyclerView.setAdapter(adapter2);
            new ItemStorage(this.recyclerView).attach();
            this.recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(3, this));
            this.recyclerView.addOnScrollListener(new ScrollHandler(EVENT_DATE_CODE, this));
        }
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            this.swipeRefresh.setOnRefreshListener(new TaskDispatcher(24, this));
        }
        // Both a LifecycleOwner context and a view model are required; either missing leaves the
        // list unobserved.
        if ((getContext() instanceof LifecycleOwner) && this.viewModel != null) {
            LifecycleOwner holderHolder = (LifecycleOwner) getContext();
            // Both streams are observed with the host activity as owner, so delivery follows the
            // activity's lifecycle rather than this view's attachment.
            this.viewModel.loader.cache.observe(holderHolder, new ViewObserver(this, EVENT_DATE_CODE));
            ((QuakeReportLoader) this.viewModel.loader).failures.observe(holderHolder, new ViewObserver(this, 1));
        }
    }

    @Override
    public final void applyForegroundColor(int color) {
        QuakeReportAdapter2 earthquakeAdapter = this.adapter;
        if (earthquakeAdapter != null) {
            int themeColor = color;
            String.format("#%08X", new Object[]{Integer.valueOf(themeColor)});
            color = themeColor;
            // This is a plain field write with no notify call, so rows that are already bound show
            // the new tint only once they are rebound.
            earthquakeAdapter.tintColor = Integer.valueOf(color);
        }
    }

    @Override
    public final void resetForegroundColor() {
        QuakeReportAdapter2 earthquakeAdapter = this.adapter;
        if (earthquakeAdapter != null) {
            // null means no tint is set.
            earthquakeAdapter.tintColor = null;
        }
    }

    @Override
    public final void refreshRows() {
        QuakeReportAdapter2 earthquakeAdapter = this.adapter;
        if (earthquakeAdapter != null) {
            earthquakeAdapter.refreshRows();
        }
    }

    /**
     * Pages once the last visible row is within three rows of the end. Example: 40 items give a
     * threshold of 37, so position 37 or later triggers and 36 does not. With fewer than four
     * items the threshold is zero or below, so any position qualifies, and an empty list never
     * triggers.
     */
    public final void loadMoreIfNeeded() {
        if (this.viewModel != null) {
            RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
                    int itemCount = manager.getItemCount();
                    int lastVisible = manager.findLastVisibleItemPosition();
                    if (itemCount > 0) {
                        itemCount -= 3;
                        if (lastVisible >= itemCount) {
                            QuakeReportLoader state = (QuakeReportLoader) this.viewModel.loader;
                            // A loader that is already loading, or is marked reachedEnd, is left
                            // alone, so repeated scrolling near the end does not queue duplicate
                            // tasks from this method.
                            if (!state.reachedEnd && !state.loading) {
                                // Each request asks for 50 more rows than before; for example, a
                                // limit of 100 becomes 150.
                                state.limit += 50;
                                if (!state.loading) {
                                    // loading is set before the task is queued, so a later call
                                    // through this method returns early; lastError and
                                    // lastLoadTime are cleared first.
                                    state.loading = true;
                                    state.lastError = null;
                                    state.lastLoadTime = 0L;
                                    state.executor.execute(new LoadTask(state, 2));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /** Loads the reports again (data still fresh in memory is reused); nothing without a view model. */
    public final void reload() {
        if (this.viewModel != null) {
            this.viewModel.loadData();
        }
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }
}
