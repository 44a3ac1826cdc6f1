/*
 * Builds a message list page. setupViews inflates the layout, takes the shared AppViewModel from
 * the host activity, wires a RecyclerView with a CapMessageAdapter and a swipe-to-refresh control,
 * and subscribes to the repository's result and status LiveData. The observers and the refresh
 * listener each get a reference to this view, so repository updates flow back into it. refreshData
 * uses the current result and the stored last fetch time to decide whether to ask the repository
 * for a new load. setupViews must run first, because viewModel stays null until then and
 * refreshData does nothing without it.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.CapItemType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CapMessagesView extends BaseVideoPageView {

    public CapMessageAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public List capItems;
    public AppViewModel viewModel;

    public CapMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void setupViews() {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);

        LayoutInflater.from(getContext()).inflate(CapLayoutIds.page_cap_message, this, true);

        // 從宿主取得 ViewModel
        Context context = getContext();
        // Only an activity host yields a ViewModel. For any other context, viewModel stays null
        // and the observers below are never attached.
        if (context instanceof ComponentActivity) {
            ComponentActivity owner = (ComponentActivity) context;
            ViewModelStore store = owner.getViewModelStore();
            ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
            CreationExtras extras = owner.getDefaultViewModelCreationExtras();
            ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
            Class<AppViewModel> modelClass = AppViewModel.class;
            String qualifiedName = modelClass.getCanonicalName();
            // getCanonicalName is null only for local or anonymous classes. The early return then
            // also skips all view and adapter setup.
            if (qualifiedName == null) {
                MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // This key matches the one ViewModelProvider.get(Class) builds by default, so other
            // users of the activity's store get the same AppViewModel instance.
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName),
                    modelClass);
        }

        swipeRefreshLayout = findViewById(AlertViewIds.swipeRefreshLayout);
        recyclerView = findViewById(AlertViewIds.recycler_view);

        adapter = new CapMessageAdapter();
        // Starts with no messages and one hidden header row (kept by showBehindHeader), before any data
        // arrives.
        adapter.messages = Collections.EMPTY_LIST;
        adapter.showBehindHeader = true;
        adapter.listItems = new ArrayList<>();
        adapter.listItems.add(new CapListItem(CapItemType.BEHIND_HIDDEN_HEADER, null, null));
        
        adapter.capListener = new CapClickListener(this);

        // findViewById returns null when the inflated layout lacks the id, so each widget is
        // configured only if it is present.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            TypedValue typedValue = new TypedValue();
            // With resolveRefs true, references are followed to their final value, so
            // typedValue.data holds the color passed to the divider.
            getContext().getTheme().resolveAttribute(ResourceAttrs.appListRowDivider, typedValue, true);
            int dividerColor = typedValue.data;
            recyclerView.addItemDecoration(new DividerDecoration(getContext(), dividerColor));

            recyclerView.setAdapter(adapter);

            new ItemStorage(recyclerView).attach();
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                    android.R.color.holo_orange_light, android.R.color.holo_red_light);
            // The spinner moves from 500 px to 700 px from the top, with no scale animation.
            swipeRefreshLayout.setProgressViewOffset(false, 500, 700);
            swipeRefreshLayout.setOnRefreshListener(new CapClickListener(this));
        }

        // 設置資料監聽
        if (viewModel != null) {
            Context hostContext = getContext();
            if (hostContext instanceof LifecycleOwner) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) hostContext;

                // Index 0 goes with resultData and 1 with statusData, so CapObserver can tell the
                // two streams apart. LiveData drops both observers when the host lifecycle is
                // destroyed.
                viewModel.repository.resultData.observe(lifecycleOwner, new CapObserver(this, 0));

                viewModel.repository.statusData.observe(lifecycleOwner, new CapObserver(this, 1));
            }
        }
    }

    @Override
    public final RecyclerView.Adapter getItemAdapter() {
        return adapter;
    }

    public CapMessageAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public final void refreshData() {
        if (viewModel != null) {
            AppRepository repository = viewModel.repository;
            
            // 先檢查當前狀態
            ForecastResult currentResult = (ForecastResult) repository.resultData.getValue();
            
            // 如果已經在載入中，不需要再次設置
            if (currentResult != null && currentResult.isLoading()) {
                return;
            }
            
            // A missing key yields 0, so a store that was never fetched counts as expired whenever
            // a result exists.
            long lastFetchTime = repository.preferences.getLong("last_fetch_at", 0L);
            
            // 檢查 1 小時內的舊資料
            long oneHourInMillis = 60 * 60 * 1000L;
            // Example: lastFetchTime 1,000,000 and now 4,700,000 give 3,700,000, which is above
            // 3,600,000, so the data is expired. A gap of exactly one hour is not.
            boolean isDataExpired = System.currentTimeMillis() - lastFetchTime > oneHourInMillis;
            
            // 如果沒有資料（首次載入），設置初始載入中狀態
            if (currentResult == null || !currentResult.hasData()) {
                // With no data yet, the repository gets the loading text and false. A present but
                // stale result instead gets null and true.
                repository.refresh("載入災害訊息中...", false);
            } else {
                // 如果資料已過期，強制更新
                if (isDataExpired) {
                    repository.refresh(null, true);
                }
            }
        }
    }

    private void setRefreshing(final boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    public final void stopRefreshing() {
        setRefreshing(false);
    }

    
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes every child attach listener on the list, including any added through
        // ItemStorage, and drops capItems when the view leaves the window.
        if (recyclerView != null) {
            recyclerView.clearOnChildAttachStateChangeListeners();
        }
        capItems = null;
    }


    public List<CapMessages.Message> getCapItems() {
        (capItems != null ? Integer.valueOf(capItems.size()) : "null").toString();
        return capItems;
    }
}
