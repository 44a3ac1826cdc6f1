/*
 * Builds a scrolling grid of menu rows from the page in the menu manifest whose key matches
 * pageKey. initView inflates the layout and wires the adapter, grid layout manager and refresh and
 * manifest listeners. setPageKey and onAttachedToWindow both call applyManifest. It reads tile
 * sizing from the page, applies padding, filters and sorts sections and items into MenuRows,
 * rebuilds the spacing decoration and column count, and diffs the new rows into adapter.menuItems.
 * Attach and detach add and remove the listeners and resume or pause the WebViews kept in
 * adapter.extraData. Nothing is drawn until initView has created the adapter and recyclerView.
 */
package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.BlockComponent;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuBlockFilter;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuItem;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuItemFilter;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuPage;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuSection;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * 菜單頁面容器 — 承載單一菜單清單頁的 SDUI 版面。
 *
 * <p>透過 pageKey 取得 MenuPage 定義，
 * 將 ICON_GRID 區塊內的每個 MenuItem 轉換為一個 MenuRow，
 * 交由 SduiBlockAdapter 渲染。
 *
 * <p>生命週期：
 * <ul>
 *   <li>onAttachedToWindow — 註冊監聽器、恢復 WebView 並重新套用版面</li>
 *   <li>onDetachedFromWindow — 移除監聽器並暫停 WebView</li>
 * </ul>
 */
public final class MenuPageView extends BaseEewView {

    // ==================== UI 元件 ====================

    /** SDUI RecyclerView */
    public RecyclerView recyclerView;

    /** Adapter（直接注入 MenuRow） */
    public SduiBlockAdapter adapter;

    /** 目標 pageKey */
    public String pageKey;

    // ==================== SDUI 版面狀態 ====================

    /** ICON_GRID tile 最小寬 dp（由 applyManifest 推算後儲存） */
    public int tileMinWidthDp = 160;

    /** ICON_GRID maxColumns（由 applyManifest 推算後儲存） */
    public int maxColumns = 4;

    /** 格子佈局管理者 */
    public GridLayoutManager layoutManager;

    /** 上次套用的 itemSpacing（用於偵測變化） */
    public int lastItemSpacing = -1;

    /** 最近一次注入的 MarginItemDecoration（用於移除舊 decoration） */
    public MarginItemDecoration itemDecoration;

    /** 最近一次套用到 recyclerView 的 contentPadding */
    public MenuPage.LayoutSpec.PaddingSpec padding;

    // 下拉重新整理（SwipeRefreshLayout）
    public SwipeRefreshLayout swipeRefresh;

    // 資料為空時顯示空狀態文字
    public TextView tvEmpty;

    // 監聽 MenuManifestLoader 版面更新
    public ResumeListener manifestListener;

    // 附加至視窗期間登錄於 Tracker 的監聽器
    public final DeferredAction2 attachListener = new DeferredAction2(2, this);

    // ==================== 建構子 ====================

    public MenuPageView(Context context) {
        super(context, null);
    }

    // 取得 SDUI RecyclerView
    public RecyclerView getRecyclerView() { return recyclerView; }

    @Override
    public final void initView() {
        setOrientation(VERTICAL);

        // Attaching to this view makes the inflated children its own, so the findViewById calls
        // below can find them.
        LayoutInflater.from(getContext()).inflate(SduiLayoutIds.page_sdui, this, true);

        recyclerView = findViewById(ViewIds.recycler);
        tvEmpty = findViewById(ViewIds.empty_view);

        // Without a recycler, adapter, layoutManager and manifestListener stay null. applyManifest
        // then returns at once, and attach and detach skip their listener and WebView work.
        if (recyclerView == null) return;

        // 建立 Adapter（注入下拉重新整理監聽器）
        adapter = new SduiBlockAdapter(getContext(), new PullRefreshListener2(this));

        // 佈局管理者：已量測時用 RV 寬度，否則用螢幕寬度推算初始 spanCount
        layoutManager = new GridLayoutManager(getContext(),
                computeSpanCount(
                        (recyclerView != null && recyclerView.getWidth() > 0)
                                ? recyclerView.getWidth()
                                : getResources().getDisplayMetrics().widthPixels));

        layoutManager.setSpanSizeLookup(new CitySpanSizeLookup(this, 0));

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnLayoutChangeListener(new LayoutChangeListener(8, this));

        // 下拉重新整理
        swipeRefresh = findViewById(ViewIds.swipe_refresh);
        if (swipeRefresh != null) {
            // The refresh listener is a separate PullRefreshListener2 instance from the one handed
            // to the adapter.
            swipeRefresh.setOnRefreshListener(new PullRefreshListener2(this));
        }

        // 建立 Manifest 版面更新監聽器
        manifestListener = new ResumeListener(1, this);
    }

    // ==================== 公開 API ====================

    /** 設定目標 pageKey 並觸發資料套用 */
    public void setPageKey(String key) {
        this.pageKey = key;
        // Uses whatever manifest the loader holds at this moment. Before initView has built the
        // adapter, this only stores the key.
        applyManifest(MenuManifestLoader.getInstance(getContext()).manifest);
    }

    // ==================== 版面套用 ====================

    /**
     * 從 manifest 找出 pageKey 對應的 MenuPage，轉換為 MenuRow 清單並套用到列表。
     */
    public final void applyManifest(MenuManifest manifest) {
        if (adapter == null || recyclerView == null) return;

        List<MenuRow> rows = new ArrayList<>();
        // Default spacing in dp when the page has no layout or no itemSpacing. The decoration step
        // below still raises anything under 10 dp to 10 dp.
        int itemSpacing = 8;

        // 從 Manifest 中找到對應的 MenuPage
        MenuPage page = (pageKey != null && manifest != null)
                ? manifest.findPage(pageKey) : null;

        // When there is no key, no manifest or no matching page, rows stay empty. Sizing and
        // padding keep their previous values, and the empty view is shown.
        if (page != null) {
            // 從第一個 ICON_GRID 區塊推算 tile 最小寬與最大欄數
            List<MenuSection> sections = page.sections;
            // Reset on every call so a page without ICON_GRID props does not keep the previous
            // page's sizing.
            tileMinWidthDp = 160;
            maxColumns = 4;
            if (sections != null) {
                for (MenuSection section : sections) {
                    if (section != null && section.props != null) {
                        if (BlockComponent.fromString(section.component) == BlockComponent.ICON_GRID) {
                            // Null or non-positive values keep the defaults; for example,
                            // tileMinWidthDp 0 leaves 160 in place.
                            if (section.props.tileMinWidthDp != null && section.props.tileMinWidthDp > 0)
                                tileMinWidthDp = section.props.tileMinWidthDp;
                            if (section.props.maxColumns != null && section.props.maxColumns > 0)
                                maxColumns = section.props.maxColumns;
                            // ICON_GRID sections with null props were skipped above, so the first
                            // ICON_GRID that has props decides, even if it sets neither value.
                            break; // use first ICON_GRID props
                        }
                    }
                }
            }
            MenuPage.LayoutSpec resolvedLayout = page.layout;
            if (resolvedLayout != null) {
                itemSpacing = resolvedLayout.itemSpacing != null ? resolvedLayout.itemSpacing : itemSpacing;
                applyContentPadding(page.layout.contentPadding);
            } else {
                // A page without a layout still resets padding: 12 dp on each side, and only the
                // header and tab bar heights at top and bottom.
                applyContentPadding(null);
            }
            // 轉換 MenuSection → MenuRow
            if (page.sections != null) {
                // 取不到版本號時視為最大版本
                Context context = getContext();
                // If the version lookup throws, the value stays at MAX_VALUE.
                int appVersion = Integer.MAX_VALUE;
                if (context != null) {
                    try {
                        appVersion = (int) context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0)
                                .getLongVersionCode();
                    } catch (Exception ignored) {}
                }
                // Purchase state and time are read once, so every section and item is judged
                // against the same values.
                boolean purchased = PurchaseManager.isAdRewardActive();
                long now = System.currentTimeMillis();

                // Nulls are dropped first, so neither the comparator nor the index map ever sees a
                // null section.
                List<MenuSection> sortedSections = new ArrayList<>();
                for (MenuSection section : page.sections) {
                    if (section != null) sortedSections.add(section);
                }
                // 記錄原始索引供排序比較器使用
                IdentityHashMap<MenuSection, Integer> origIndex = new IdentityHashMap<>();
                for (int si = 0; si < sortedSections.size(); si++)
                    origIndex.put(sortedSections.get(si), si);
                // SectionComparator is given each section's original position, along with the
                // sections themselves.
                sortedSections.sort(new SectionComparator(3, origIndex));

                for (MenuSection section : sortedSections) {
                    // 區段層級可見性篩選（版本 / 購買 / 時間）
                    if (!MenuBlockFilter.isVisible(section, appVersion, purchased, now)) continue;
                    BlockComponent component = BlockComponent.fromString(section.component);
                    // Components other than the five handled here produce no row.
                    switch (component) {
                        case ICON_GRID:
                            // 從 section.props.items 展開每個 MenuItem 為 MenuRow
                            if (section.props != null && section.props.items != null) {
                                // 1 欄時每列佔 2 個 span，否則 1 個
                                boolean singleColumn = section.props.columns != null
                                        && section.props.columns == 1;
                                // itemStyle 為 "icon-left" 時使用圖示靠左的樣式
                                boolean iconLeft = "icon-left".equalsIgnoreCase(section.props.itemStyle);
                                int span = singleColumn ? 2 : 1;
                                List<MenuItem> sortedItems = new ArrayList<>();
                                for (MenuItem item : section.props.items) {
                                    // Items are filtered by version and purchase only; unlike
                                    // sections, no time is passed.
                                    if (MenuItemFilter.isVisible(item, appVersion, purchased))
                                        sortedItems.add(item);
                                }
                                sortedItems.sort(new ItemComparator(16));
                                for (MenuItem item : sortedItems) {
                                    // 攜帶 section.props.iconSize 供列表項目選用圖示尺寸
                                    rows.add(new MenuRow(iconLeft ? 1 : 0, span, section, item, section.props.iconSize));
                                }
                            }
                            break;
                        case TEXT_BLOCK:
                            // Each non-grid block becomes one row with no item and span 2. Its
                            // first argument is 2 to 5 by component; for example, a WEB_BLOCK
                            // gives MenuRow(3, 2, section, null, null).
                            rows.add(new MenuRow(2, 2, section, null, null));
                            break;
                        case WEB_BLOCK:
                            rows.add(new MenuRow(3, 2, section, null, null));
                            break;
                        case IMAGE_BLOCK:
                            rows.add(new MenuRow(4, 2, section, null, null));
                            break;
                        case BUTTON_BLOCK:
                            rows.add(new MenuRow(5, 2, section, null, null));
                            break;
                        default: break;
                    }
                }
            }
        }

        // itemSpacing 變化時重建 MarginItemDecoration（間距至少 10dp）
        if (recyclerView != null) {
            MarginItemDecoration decoration = itemDecoration;
            // The decoration is rebuilt on the first call or when spacing changes. For example, at
            // density 2, itemSpacing 8 gives max(20, 16) = 20 px, while 16 gives 32 px; the bottom
            // spacing is always 10 dp.
            if (decoration == null || itemSpacing != lastItemSpacing) {
                if (decoration != null) recyclerView.removeItemDecoration(decoration);
                lastItemSpacing = itemSpacing;
                int curSpacingPx = Math.max(dpToPx(10), dpToPx(itemSpacing));
                int bottomSpacingPx = dpToPx(10);
                // It is handed adapter.menuItems, the same list that is cleared and refilled below
                // rather than replaced.
                itemDecoration = new MarginItemDecoration(adapter.menuItems, curSpacingPx, bottomSpacingPx);
                recyclerView.addItemDecoration(itemDecoration);
                // Forces the RecyclerView to recompute item offsets with the new decoration.
                recyclerView.invalidateItemDecorations();
            }
        }

        // 重新計算 spanCount（sizing props 可能有更新）
        int freshWidth = recyclerView != null
                ? recyclerView.getWidth() : 0;
        // Before the first layout the width is 0, so the screen width is used instead.
        int spanWidth = (freshWidth > 0) ? freshWidth
                : getResources().getDisplayMetrics().widthPixels;
        int spanCount = computeSpanCount(spanWidth);
        // The count is only set when it actually changes. Decorations are invalidated after a
        // column change.
        if (layoutManager != null && spanCount > 0 && spanCount != layoutManager.getSpanCount()) {
            layoutManager.setSpanCount(spanCount);
            if (recyclerView != null) recyclerView.invalidateItemDecorations();
        }

        // 以差異計算套用列表異動（啟用移動偵測）
        SduiBlockAdapter itemAdapter = adapter;
        // The old rows must be copied before clearing, because clear and addAll change the same
        // list the adapter reads. The diff is computed on the snapshot and dispatched only after
        // the list holds the new rows, so notifications match the contents.
        List<MenuRow> oldRows = new ArrayList(itemAdapter.menuItems);
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new RowDiffCallback(oldRows, rows, 1), true);
        itemAdapter.menuItems.clear();
        itemAdapter.menuItems.addAll(rows);
        diff.dispatchUpdatesTo(itemAdapter);
        // 依列數切換空狀態
        View emptyView = tvEmpty;
        if (emptyView != null) {
            // Visibility depends only on the row count, so a page whose sections are all filtered
            // out also shows the empty view.
            emptyView.setVisibility(rows.isEmpty() ? VISIBLE : View.GONE);
        }
    }

    /**
     * 根據可用寬度與 tile 規格算出 spanCount（介於 1 與最大欄數之間）。
     */
    public final int computeSpanCount(int measuredWidth) {
        // Uses the recycler's current padding, so a call made after applyContentPadding reflects
        // the new padding. Example: width 1080 px with 24 px on each side gives 1032. At density
        // 3, a 160 dp tile is 480 px, giving raw 2, then min(2, 4) = 2 columns.
        int pl = recyclerView != null ? recyclerView.getPaddingLeft() : 0;
        int pr = recyclerView != null ? recyclerView.getPaddingRight() : 0;
        int w = measuredWidth - pl - pr;
        // If the padding uses up the whole width, the full screen width is used instead.
        if (w <= 0) w = getResources().getDisplayMetrics().widthPixels;
        int minTilePx = dpToPx(tileMinWidthDp > 0 ? tileMinWidthDp : 160);
        int raw = minTilePx > 0 ? (w / minTilePx) : 1;
        int cap = maxColumns > 0 ? maxColumns : 4;
        // Always returns at least 1 and never more than the cap.
        return Math.max(1, Math.min(raw, cap));
    }

    /**
     * 把 MenuPage.LayoutSpec.PaddingSpec 套到 recyclerView 的 padding。
     * <p>頂部加上 Header 高度、底部加上 TabBar 高度，
     * contentPadding 提供的值為額外 padding。
     */
    public final void applyContentPadding(MenuPage.LayoutSpec.PaddingSpec spec) {
        if (recyclerView == null) return;
        this.padding = spec;

        // 左右至少 10dp，未指定時預設 12dp
        int left = Math.max(dpToPx(10), dpToPx(spec != null && spec.left != null ? spec.left : 12));
        int right = Math.max(dpToPx(10), dpToPx(spec != null && spec.right != null ? spec.right : 12));
        // 頂部 Header 高度 + 額外 padding
        int viewHeight = EmergencyHelper.viewHeightOverride;
        // A positive viewHeightOverride replaces the header dimension; zero or negative falls back
        // to it.
        if (viewHeight <= 0) {
            viewHeight = this.getResources().getDimensionPixelSize(Dimens.header_height);
        }
        int aviation = spec != null && spec.top != null ? spec.top : 0;
        // For example, spec.top 8 at density 2 with a 112 px header gives 16 + 112 = 128 px.
        int top = dpToPx(aviation) + viewHeight;
        // 底部 TabBar 高度 + 額外 padding
        int tabBarH = this.getResources().getDimensionPixelSize(Dimens.bottom_tab_bar_height);
        int action = spec != null && spec.bottom != null ? spec.bottom : 0;
        int bottom = dpToPx(action) + tabBarH;

        // Lets rows draw inside the padding while scrolling, instead of being cut off at the
        // header and tab bar edges.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(left, top, right, bottom);
    }

    /** dp 轉 px（四捨五入） */
    public final int dpToPx(int dp) {
        // For example, 10 dp at density 2.625 gives 26.25, which rounds to 26 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    // ==================== 生命週期 ====================

    /**
     * 附加至視窗 — 註冊監聽器、恢復 WebBlock 的 WebView，
     * 並以目前的 manifest 重新套用版面。
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added on every attach and removed in onDetachedFromWindow.
        Tracker.listeners.add(attachListener);

        // 重新註冊監聽器以接收非同步 Manifest 更新
        if (manifestListener != null && getContext() != null) {
            try {
                // addIfAbsent keeps repeated attaches from registering the same listener twice.
                // Any failure here is swallowed.
                MenuManifestLoader.getInstance(getContext().getApplicationContext())
                        .listeners
                        .addIfAbsent(manifestListener);
            } catch (Exception ignored) {}
        }

        // 恢復所有 WebBlock WebView
        if (adapter != null) {
            // extraData is cast to a set of WebViews. Each onResume has its own try, so one
            // failing view does not stop the rest.
            for (WebView wv : (HashSet<WebView>) adapter.extraData) {
                try { wv.onResume(); } catch (Exception ignored) {}
            }
        }

        // 此時 view 已附加，可用實際寬度重算 spanCount
        applyManifest(MenuManifestLoader.getInstance(getContext()).manifest);
    }

    /**
     * 分離自視窗 — 移除 manifest 監聽器與 Tracker 監聽器，
     * 並暫停 WebBlock 的 WebView。
     */
    @Override
    public final void onDetachedFromWindow() {
        // 移除 manifest 監聽器
        if (manifestListener != null && getContext() != null) {
            try {
                // Removal uses the application context, just as registration did.
                MenuManifestLoader.getInstance(getContext().getApplicationContext())
                        .listeners
                        .remove(manifestListener);
            } catch (Exception ignored) {}
        }

        Tracker.listeners.remove(attachListener);

        // 暫停所有 WebBlock WebView
        if (adapter != null) {
            for (WebView wv : (HashSet<WebView>) adapter.extraData) {
                // Each pause is guarded on its own, like the resume loop.
                try { wv.onPause(); } catch (Exception ignored) {}
            }
        }
        // The superclass is called last here, after cleanup, whereas attach calls it first.
        super.onDetachedFromWindow();
    }

}
