/*
 * Shows the 36-hour city forecast as a grid or list of cities grouped under region headers.
 * initView inflates the layout, fetches the activity-scoped view model and observes its repository
 * value. ensureBound wires views and listeners once, guarded by initialized, and bindViews builds
 * the recycler, adapter and saved layout mode. refreshData takes the cached forecastData, the view
 * model's current value or a fresh fetch, in that order; bindForecastData labels the three time
 * buttons and showTimeSlice rebuilds the adapter rows. setLayoutMode and computeColumnCount keep
 * span count, padding and header visibility in step across card mode (0) and list mode (1).
 */
package BriveVo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourInTimeSlice;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class CityForecastView extends BaseEewView implements AdListListener {

    public static final int DEFAULT_LAYOUT_MODE = 0;

    public Boolean pending;
    public TextView issueTimeText;
    public RadioButton timeButton1;
    public RadioButton timeButton2;
    public RadioButton timeButton3;
    public RecyclerView cityRecycler;
    public LinearLayout headerBar;
    public LinearLayout headerTopRow;
    public View timeGroupView;
    public View columnHeader;
    public SwipeRefreshLayout swipeRefresh;
    public ImageButton layoutModeButton;

    public GridLayoutManager gridLayoutManager;
    public CityForecastAdapter cityAdapter;
    public ForecastCity36HourData forecastData;
    public CityForecastViewModel viewModel;
    /**
     * 0 is card mode and 1 is list mode; bindViews clamps any other saved value to 0 before it
     * gets here.
     */
    public int layoutMode;
    /**
     * Index 0 to 2 of the time slice last shown by bindForecastData, taken from whichever time
     * button is checked.
     */
    public int selectedTimeSlice = 0;
    /**
     * Set only when ensureBound finishes without an exception, and cleared on detach so that the
     * next attach binds again.
     */
    public boolean initialized = false;
    public boolean pendingRefresh = false;
    /**
     * Set by refreshData and cleared on detach; onAttachedToWindow only runs its hourly refetch
     * while this is true.
     */
    public boolean loadRequested = false;

    // ── 建構 ──
    public CityForecastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // ── 初始化 ──
    @Override
    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.TRANSPARENT);

        // 直接 inflate
        LayoutInflater.from(getContext()).inflate(LayoutIds.page_today_and_tomorrow, this, true);

        // 從 Activity 取得 ViewModel
        Context ctx = getContext();
        if (ctx instanceof ComponentActivity) {
            ComponentActivity host = (ComponentActivity) ctx;
            // The provider is built on the activity's store, so every view hosted in the same
            // activity gets the same view model instance.
            ViewModelProvider provider = new ViewModelProvider(
                host.getViewModelStore(),
                host.getDefaultViewModelProviderFactory(),
                host.getDefaultViewModelCreationExtras()
            );
            Class<CityForecastViewModel> vmHolder = CityForecastViewModel.class;
            String vmKey = vmHolder.getCanonicalName();
            // getCanonicalName is null for local and anonymous classes; in that case
            // failIllegalArgument is called and initView returns before ensureBound runs.
            if (vmKey == null) {
                MultiTypeHandler.failIllegalArgument("Local and anonymous classes can not be ViewModels");
                return;
            }
            // The key prefix is the one ViewModelProvider uses for its default-key lookup, so this
            // resolves to the same instance as a plain get by class.
            viewModel = provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(vmKey), vmHolder);
        }

        // Runs even when the context is not a ComponentActivity, leaving viewModel null, so
        // refreshData then does nothing.
        ensureBound();

        if (viewModel != null) {
            Context ctx2 = getContext();
            if (ctx2 instanceof LifecycleOwner) {
                // The observer is registered with the host activity as its lifecycle owner;
                // ObserverCallback handles each new repository value.
                LifecycleOwner lco = (LifecycleOwner) ctx2;
                Objects.toString(lco.getLifecycle().getCurrentState());
                ((BooleanHolder) viewModel.repository.extra).observe(lco, new ObserverCallback(12, this));
            }
        }
    }

    public final void ensureBound() {
        // Repeated calls do nothing until onDetachedFromWindow clears the flag.
        if (initialized) {
            return;
        }
        // Any exception while binding is swallowed and initialized stays false, so the next
        // onAttachedToWindow tries the whole bind again.
        try {
            bindViews();

            // 時間選擇按鈕
            OnClickListener listener = new CityClickListener(this, 0);
            // One CityClickListener instance with tag 0 serves all three time buttons.
            if (timeButton1 != null) {
                timeButton1.setOnClickListener(listener);
            }
            if (timeButton2 != null) {
                timeButton2.setOnClickListener(listener);
            }
            if (timeButton3 != null) {
                timeButton3.setOnClickListener(listener);
            }

            // post queues CityPageRunnable on the view's message queue, so it runs after this
            // method has returned.
            post(new CityPageRunnable(this, 2));

            // Set last, so a failure anywhere above leaves the view unbound.
            initialized = true;
        } catch (Exception e) {
            // 初始化失敗時略過
        }
    }

    public final void bindViews() {
        issueTimeText = (TextView) findViewById(ResourceIds3.issueTime);
        timeButton1 = (RadioButton) findViewById(ResourceIds3.button_time1);
        timeButton2 = (RadioButton) findViewById(ResourceIds3.button_time2);
        timeButton3 = (RadioButton) findViewById(ResourceIds3.button_time3);
        headerBar = (LinearLayout) findViewById(ResourceIds3.header_bar);
        headerTopRow = (LinearLayout) findViewById(ResourceIds3.header_top_row);
        timeGroupView = findViewById(ResourceIds3.group1);
        columnHeader = findViewById(ResourceIds3.list_column_header);
        cityRecycler = (RecyclerView) findViewById(ResourceIds3.city_recycler);

        // A new adapter is made on each bind, so rows filled by earlier showTimeSlice calls are
        // dropped after a detach and reattach.
        cityAdapter = new CityForecastAdapter(getContext());
        cityAdapter.listener = new CityPullListener(this);

        Object gridLayoutInit = GridLayoutManager.DEFAULT_SPAN_COUNT;
        getContext();
        // Before the first layout the recycler width is 0, so the screen width is used instead.
        // Example in card mode: 1080 px at density 2.625 gives 16 px padding per side, 1048 px
        // available and 278 px per card, so 3 columns. layoutMode still holds its earlier value at
        // this point; setLayoutMode below recomputes the span.
        int w = (cityRecycler != null && cityRecycler.getWidth() > 0) 
            ? cityRecycler.getWidth() 
            : getResources().getDisplayMetrics().widthPixels;
        gridLayoutManager = new GridLayoutManager(getContext(), computeColumnCount(w));
        gridLayoutManager.setSpanSizeLookup(new CitySpanSizeLookup(this, 1));
        cityRecycler.setLayoutManager(gridLayoutManager);
        
        // Rebinding after a detach finds the same inflated recycler, so the check stops a second
        // decoration from stacking on the first.
        if (cityRecycler.getItemDecorationCount() == 0) {
            cityRecycler.addItemDecoration(
                new SpacingDecoration(2, this)
            );
        }
        
        cityRecycler.setAdapter(cityAdapter);

        // Layout mode toggle
        layoutModeButton = (ImageButton) findViewById(ResourceIds3.button_layout_mode);
        // Read from key "county_layout_mode" in "city_layout_prefs", defaulting to card mode.
        int savedMode = getContext().getSharedPreferences("city_layout_prefs", Context.MODE_PRIVATE)
            .getInt("county".concat("_layout_mode"), DEFAULT_LAYOUT_MODE);
        // ⭐ 防禦：無效值強制 clamp 到 0/1
        if (savedMode != 0 && savedMode != 1) {
            savedMode = DEFAULT_LAYOUT_MODE;
        }
        this.layoutMode = savedMode;
        // Called after the adapter, layout manager and header exist, so all of them get synced to
        // the restored mode.
        setLayoutMode(savedMode);
        if (layoutModeButton != null) {
            layoutModeButton.setOnClickListener(new CityClickListener(this, 1));
        }

        // ── 監聽 city_recycler 版面變化 ──
        cityRecycler.addOnLayoutChangeListener(new LayoutChangeListener(9, this));

        findViewById(ResourceIds3.header_padding);

        // Pull-to-refresh
        swipeRefresh = (SwipeRefreshLayout) findViewById(ResourceIds3.swipe_refresh);
        if (swipeRefresh != null) {
            swipeRefresh.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
            );
            // The same CityPullListener class also serves as the adapter's listener.
            swipeRefresh.setOnRefreshListener(new CityPullListener(this));
        }

        int initWidth = (cityRecycler != null && cityRecycler.getWidth() > 0) 
            ? cityRecycler.getWidth() 
            : getResources().getDisplayMetrics().widthPixels;
        
        // 同步計算初始 columns
        computeColumnCount(initWidth);
    }

    /**
     * 依 layoutMode 計算 city_recycler 與 list/column header 的水平 padding。
     *
     * List 模式 (1)：
     *   - 框寬 ≤ 560dp → padding 0
     *   - 框寬 > 560dp → 水平置中，左右各留 (框寬 - 560dp)/2
     *
     * Card 模式 (0)：
     *   - 左右各留 6dp
     */
    public final void updateColumnPadding(int recyclerWidth) {
        if (cityRecycler == null) {
            return;
        }
        int horizontalPad;

        // Example in list mode: width 1600 px at density 2 gives a 1120 px maximum, so 240 px
        // padding on each side.
        if (layoutMode == 1) {
            // ── List 模式：560dp max 置中 ──
            int maxCardWidth = dpToPx(560);
            if (recyclerWidth > maxCardWidth) {
                horizontalPad = (recyclerWidth - maxCardWidth) / 2;
            } else {
                horizontalPad = 0;
            }
        } else {
            // ── Card 模式：左右留 dp_6 ──
            horizontalPad = dpToPx(6);
        }

        // 設定 city_recycler padding
        cityRecycler.setPadding(horizontalPad, cityRecycler.getPaddingTop(),
                horizontalPad, cityRecycler.getPaddingBottom());

        // 設定 list_column_header 的 padding
        if (columnHeader != null) {
            // The header gets the row side padding plus the centering margin, so its columns line
            // up with the centered list rows.
            int baseSide = getResources().getDimensionPixelSize(Dimens.city_row_side_padding);
            // 僅 List 模式需要再加上置中的 margin
            int margin = (layoutMode == 1) ? horizontalPad : 0;
            int totalSide = baseSide + margin;
            columnHeader.setPadding(totalSide, columnHeader.getPaddingTop(),
                    totalSide, columnHeader.getPaddingBottom());
        }
    }

    /**
     * dp → px 轉換。
     */
    public final int dpToPx(int dp) {
        // Example: 6 dp at density 2.625 is 15.75, which rounds to 16 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final void applyTimeButtonColors() {
        try {
            // If the selector cannot be loaded, the exception is swallowed and the buttons keep
            // their current colors.
            ColorStateList colors = getContext().getResources()
                .getColorStateList(ResourceDrawables.radio_button_text_selector, getContext().getTheme());
            if (timeButton1 != null) {
                timeButton1.setTextColor(colors);
            }
            if (timeButton2 != null) {
                timeButton2.setTextColor(colors);
            }
            if (timeButton3 != null) {
                timeButton3.setTextColor(colors);
            }
        } catch (Exception e) {
        }
    }

    // ── 資料綁定 ────────
    // ────────────────────────────────────────────

    public final void bindForecastData(ForecastCity36HourData data) {
        // data must be non-null, since issueTime is read before any check.
        if (issueTimeText != null) {
            issueTimeText.setText("發佈時間 : " + data.issueTime);
        }

        // With fewer than three slices only the issue time changes; the button labels and list
        // stay as they were.
        if (data.timeSlices == null || data.timeSlices.size() < 3) {
            return;
        }

        // 填充今明兩天按鈕文字
        RadioButton[] buttons = {timeButton1, timeButton2, timeButton3};
        // The i < 3 bound matches the three buttons in the array.
        for (int i = 0; i < data.timeSlices.size() && i < 3; i++) {
            ForecastCity36HourInTimeSlice slice = data.timeSlices.get(i);
            if (slice != null && buttons[i] != null) {
                buttons[i].setText(slice.timeSlice);
            }
        }
        // The size check above guarantees at least three slices, so any index of 0 to 2 returned
        // here is valid.
        selectedTimeSlice = getSelectedTimeSliceIndex();
        showTimeSlice(data.timeSlices.get(selectedTimeSlice));
    }

    public final void showTimeSlice(ForecastCity36HourInTimeSlice slice) {
        if (slice == null || slice.forecastCity36HourItems == null || cityAdapter == null) {
            return;
        }
        // The adapter's own list is mutated in place; it is cleared even when no groups come out,
        // leaving the adapter empty.
        ArrayList rows = cityAdapter.items;
        rows.clear(); // ⭐ 先全部清空

        // ── 第 0 階段：準備東西 ──
        List<NamedItems> regionGroups = new ArrayList<NamedItems>();
        List<ForecastCity36HourItem> items = slice.forecastCity36HourItems;

        if (!items.isEmpty()) {
            // ── 第 1 階段：分組 ──
            // 依分區表的每一列，找出對應的縣市卡片。
            Set<ForecastCity36HourItem> seen = new LinkedHashSet<ForecastCity36HourItem>();
            String[][] table = NotificationUtils.REGION_TABLE;
            // Only the first five rows of REGION_TABLE are read; in each row element 0 is the
            // region title and the rest are city ids.
            for (int r = 0; r < 5; r++) {
                String[] row = table[r];
                ArrayList<ForecastCity36HourItem> matched = new ArrayList<>();
                for (int i = 1; i < row.length; i++) {
                    String targetId = row[i];
                    ForecastCity36HourItem found = null;
                    for (ForecastCity36HourItem item : items) {
                        if (item != null && targetId.equals(item.cityId)) {
                            found = item; break;
                        }
                    }
                    // seen.add returns false for an item already claimed, so it is not added
                    // twice.
                    if (found != null && seen.add(found)) {
                        matched.add(found);
                    }
                }
                // A region that matched no city gets no header row.
                if (!matched.isEmpty()) {
                    regionGroups.add(new NamedItems(row[0], matched));
                }
            }

            // ── 第 2 階段：撿起到處散落的 ──
            // 那些沒有被分區認領的卡片，放到「其他」分區。
            ArrayList<ForecastCity36HourItem> others = new ArrayList<>();
            // Leftovers keep their order from the input list; null entries are dropped and shown
            // nowhere.
            for (ForecastCity36HourItem item : items) {
                if (item != null && !seen.contains(item)) {
                    others.add(item);
                }
            }
            if (!others.isEmpty()) {
                regionGroups.add(new NamedItems("其他", others));
            }
        }

        // ── 第 3 階段：排版 ──
        // 把分區標題和縣市卡片，一行一行排進 Adapter 裡。
        for (NamedItems g : regionGroups) {
            // Type 0 is a header row carrying the region name and type 1 a city row carrying the
            // item. For example, a region with two cities yields three rows.
            rows.add(new CityListRow(0, g.name, null));
            // 把該分區的卡片攤平，放入 Adapter 串列後面
            for (Object o : g.items) {
                ForecastCity36HourItem item = (ForecastCity36HourItem) o;
                rows.add(new CityListRow(1, null, item));
            }
        }

        // ── 第 4 階段：通知 ──
        cityAdapter.notifyDataSetChanged();
        slice.forecastCity36HourItems.size();
    }

    /**
     * 根據當前選中的 radio button，返回時段索引
     *
     * @return 0 (button1) / 1 (button2) / 2 (button3)
     */
    private int getSelectedTimeSliceIndex() {
        // Button 2 is checked first, then button 3; when neither is checked the result is 0.
        if (timeButton2 != null && timeButton2.isChecked()) {
            return 1;
        }
        if (timeButton3 != null && timeButton3.isChecked()) {
            return 2;
        }
        return 0;
    }

    public ForecastCity36HourData getAllCityData() {
        return forecastData;
    }

    // ── 設定縣市資料 ────────────────────────────

    public final void refreshData() {
        // Set before any early return, so onAttachedToWindow's hourly refetch is enabled after
        // every call.
        loadRequested = true;

        // ────────────────────────
        // Level 0: forecastData 已有 → 只更新時段顯示
        // ────────────────────────
        if (forecastData != null
                && forecastData.timeSlices != null
                && forecastData.timeSlices.size() > 0) {

            // Clamps to the slices present. For example, button 3 checked with only two slices
            // shows index 1.
            int slice = Math.min(getSelectedTimeSliceIndex(),
                                 forecastData.timeSlices.size() - 1);
            showTimeSlice(forecastData.timeSlices.get(slice));
            return;
        }

        // ────────────────────────
        // Level 1: ViewModel 已有資料 → 直接綁定
        // ────────────────────────
        if (viewModel != null && forecastData == null) {
            ForecastResult result = (ForecastResult) ((BooleanHolder) viewModel.repository.extra).getValue();
            if (result != null) {
                Objects.toString(result.status);
            }
            // A result without data falls through to the staleness check below.
            if (result != null && result.data != null) {
                // The value is cached here, so later calls take the Level 0 path until a detach
                // clears it.
                forecastData = (ForecastCity36HourData) result.data;
                bindForecastData(forecastData);
                return;
            }
        }

        // ────────────────────────
        // Level 2: 沒有有效資料或已過期 → 重新載入並記錄時間
        // ────────────────────────
        if (viewModel != null && viewModel.isDataStale()) {
            viewModel.repository.fetchForecast("載入今明預報中...", false);
            viewModel.lastFetchTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void resetForegroundColor() {
        AdListListener.resetTextColor(this);
        AdListListener.resetIconTint(this);
        // Runs after the shared reset, so the buttons end with the selector colors.
        applyTimeButtonColors();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebinds after a detach has cleared initialized.
        if (!initialized) {
            ensureBound();
        }

        // 已載入過且超過 60 分鐘 → 重新載入
        if (initialized && loadRequested) {
            // 3600000 ms is 60 minutes. This refetch ignores whether data is present and depends
            // only on the last request time.
            if (viewModel != null && System.currentTimeMillis() - viewModel.lastFetchTime > 3600000L) {
                viewModel.repository.fetchForecast("載入今明預報中...", false);
                viewModel.lastFetchTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 只清理引用與狀態
        forecastData = null;
        loadRequested = false;
        initialized = false;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posted so the mode and column update with the new width runs after the current size
        // pass.
        post(new LayoutModeTask(this, w, 0));
    }

    // ────────────────────────────────────────────
    // ── Layout mode ─────────────────────────────

    /**
     * 只更新佈局模式 UI，不存 SharedPreferences。
     */
    public final void setLayoutMode(int mode) {
        this.layoutMode = mode;
        boolean isList = (mode == 1);

        // ── 同步 adapter 的 viewMode（只在真的變時 rebuild）──
        if (cityAdapter != null && cityAdapter.viewMode != mode) {
            cityAdapter.viewMode = mode;
            cityAdapter.notifyDataSetChanged();
        }

        // ── 更新 columnHeader visibility ──
        if (columnHeader != null) {
            columnHeader.setVisibility(isList ? View.VISIBLE : View.GONE);
        }

        // ── 同步設定 list padding ──
        if (cityRecycler != null) {
            int curW = (cityRecycler != null && cityRecycler.getWidth() > 0)
                ? cityRecycler.getWidth()
                : getResources().getDisplayMetrics().widthPixels;
            updateColumnPadding(curW);

            // ── List mode 的 recycler 背景用主題的 appListRowSurface（解析失敗用黑色），Card mode 透明 ──
            int bgColor = 0x00000000;
            if (isList) {
                TypedValue value = new TypedValue();
                // With resolveRefs true, value.data holds the resolved color; if the attribute
                // cannot be resolved the background is opaque black.
                bgColor = getContext().getTheme().resolveAttribute(ResourceAttrs.appListRowSurface, value, true)
                    ? value.data
                    : 0xFF000000;
            }
            cityRecycler.setBackgroundColor(bgColor);

            // Decoration offsets depend on the mode, so they are recomputed after the switch.
            cityRecycler.invalidateItemDecorations();
        }

        // ── 更新 spanCount ──
        if (gridLayoutManager != null) {
            int targetSpan;
            if (!isList) {
                // 平均分配寬度
                targetSpan = computeColumnCount(
                    cityRecycler != null && cityRecycler.getWidth() > 0 
                        ? cityRecycler.getWidth() 
                        : getResources().getDisplayMetrics().widthPixels);
            } else {
                // List mode always uses a single full-width column.
                targetSpan = 1;
            }
            
            // The span is set only when it changes, since setSpanCount requests a new layout.
            if (targetSpan != gridLayoutManager.getSpanCount()) {
                gridLayoutManager.setSpanCount(targetSpan);
            }
            
        }

        if (layoutModeButton != null) {
            // The button shows the icon and description of the mode it switches to: a grid icon
            // while in list mode.
            layoutModeButton.setImageResource(isList
                ? ResourceDrawables.ic_layout_grid
                : ResourceDrawables.ic_layout_list);
            layoutModeButton.setContentDescription(
                getContext().getString(isList
                    ? StringIds.city_layout_toggle_card
                    : StringIds.city_layout_toggle_list));
        }
    }

    /**
     * 依控制項寬度扣除水平 padding 後，以每欄 106dp 計算欄數（至少 1 欄）。
     */
    public final int computeColumnCount(int recyclerWidth) {
        // Same padding rule as updateColumnPadding; the two must change together or the span and
        // padding will disagree.
        int horizontalPad;
        if (layoutMode == 1) {
            int maxCardWidth = dpToPx(560);
            if (recyclerWidth > maxCardWidth) {
                horizontalPad = (recyclerWidth - maxCardWidth) / 2;
            } else {
                horizontalPad = 0;
            }
        } else {
            horizontalPad = dpToPx(6);
        }
        int availWidth = recyclerWidth - 2 * horizontalPad;
        // Falls back to the screen width when the padding takes up the whole width.
        if (availWidth <= 0) {
            availWidth = getResources().getDisplayMetrics().widthPixels;
        }
        int minCardWidth = dpToPx(106); 
        // Example in card mode: 720 px at density 2 gives 12 px padding, 696 px available and 212
        // px per card, so 3 columns. A width too narrow for one card still yields 1.
        return Math.max(1, availWidth / minCardWidth);
    }

    public final void stopRefreshing() {
        // Only a spinner that is running is stopped.
        if (swipeRefresh != null && swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public final void applyForegroundColor(int newMode) {
        AdListListener.applyTextColor(this, newMode);
        AdListListener.applyIconTint(this, newMode);
        applyTimeButtonColors();
    }

    public View getScrollableView() {
        // null until bindViews has run.
        return cityRecycler;
    }
}
