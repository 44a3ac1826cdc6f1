/*
 * Hosts a horizontal ViewPager2 of home weather pages, where page 0 is the device's current
 * location and the rest are favourite towns, all kept in locations. initView inflates the layout
 * and fills the list through reloadLocations. It then attaches the adapter, a page-change callback
 * and several listeners, and picks the first page from the main town id. Selecting a page runs
 * handlePageSelected, which carries the old page's scroll offset over, rebinds titles and dots,
 * reports the switch source, and finishes through onPageSettled. Each built page's background
 * frame is bound to a town by bindBackground, and frameUrls remembers the last town per frame.
 * applyLocationState and updateLocationGuide switch page 0 between weather content and a location
 * guide.
 */
package BriveVo;

import android.content.Context;
import android.location.LocationManager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.location.LocationManagerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;
import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;
import com.drameto.TaiwanWeatherInformation.ui.home.HomeSwipeHost;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.drameto.ads.AdNativeFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The overridden applyForegroundColor and resetForegroundColor pass a selection on to every
 * HomeView and keep it in selectedIndex.
 */
public final class HomeLocationFragment extends BaseEewView implements AdListListener {

    // =========================================================================
    // Instance fields
    // =========================================================================
    public WebViewMarker scrollAttacher;
    /**
     * Page model in pager order. reloadLocations puts a null-id entry for the current location at
     * index 0 and favourites keyed by townId after it, with no more than 8 entries in total.
     */
    public ArrayList<BackgroundImageHolder> locations;
    public ViewPager2 pager;
    /**
     * Index of the page treated as shown. handlePageSelected sets it, and onPageSettled realigns
     * it to pager.getCurrentItem when the two differ.
     */
    public int currentIndex;
    /**
     * Inflated page views keyed by adapter position. refreshTitles walks this map to rebind every
     * page it holds.
     */
    public SparseArray<View> boundViews;
    public MainThreadCallback mainThreadCallback;
    public String pendingMessage; // 最近一次最愛變更訊息（MainThreadCallback 寫入）
    public boolean hasPendingMessage;
    public SparseArray<AdNativeFrame> frameSlots;
    /**
     * Background frame of each built page, keyed by position. bindBackground, applyAdActive and
     * pause act only on pages present here.
     */
    public SparseArray<AdNativeFrame> adFrames;
    /**
     * Town id last bound to each frame, which bindBackground uses to skip a repeat bind. Weak keys
     * let a discarded frame drop out without being removed by hand.
     */
    public WeakHashMap<AdNativeFrame, String> frameUrls;
    public AdBackgroundHelper adHelper;
    public LinearLayout dotsContainer;
    public ArrayList<HomeView> homeViews;
    /**
     * Target active state for every frame. applyAdActive pushes it to the frames, and
     * prefetchBackgrounds does nothing while it is false.
     */
    public boolean adsActive;
    public View guideView;
    public boolean seeded;
    /**
     * Last position passed to applyForegroundColor, or null after resetForegroundColor.
     */
    public Integer selectedIndex;
    public int fadeDistance; // 60dp 轉成 px 後的快取
    public String lastTownKey;
    public int scrollOffset; // 目前統一的捲動 offset（換頁後新頁沿用）
    public boolean retryScheduled; // post 後 view 還沒就緒的重試只排一次
    public boolean pendingAttach;
    public static Boolean lastGuideVisible; // 上次定位引導的顯示狀態；「從可見變隱藏」才關彈窗

    public String fallbackName;
    public String gpsTownId; // 第 0 頁（目前位置）用來找圖的 townId
    /**
     * When true, both guide methods skip their shortcut that hides the guide for a known GPS town.
     */
    public boolean forceGuide;
    public String pendingSource; // 換頁的來源，換頁後用於記錄
    public int bindMode; // 頁面綁定方式；HomePageController 建首頁時設 0
    public String pendingPageKey; // 重建頁面前顯示中那頁的 townId，重建後選回它
    public boolean resetScrollPending; // 重建頁面後要把共用捲動歸零
    public boolean smoothScroll = true; // 下一次 goToTown 換頁是否動畫
    public SparseArray<MotionParallaxBackgroundView> parallaxViews = new SparseArray<>();



    public HomeLocationFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void initView() {
        // 初始化集合
        locations = new ArrayList<>();
        homeViews = new ArrayList<>();
        boundViews = new SparseArray<>();
        frameSlots = new SparseArray<>();
        adFrames = new SparseArray<>();
        frameUrls = new WeakHashMap<>();

        // Created once here and registered with FavoriteTownManager at the end of initView, so
        // this one instance receives favourite changes.
        mainThreadCallback = new MainThreadCallback(this);

        setOrientation(VERTICAL);
        // Inflating with attachToRoot true adds the pager layout as children of this vertical
        // LinearLayout, so the findViewById calls below search inside it.
        LayoutInflater.from(getContext()).inflate(SduiLayoutIds.view_home_location_pager, this, true);
        pager = findViewById(ViewIds.home_location_pager);
        dotsContainer = findViewById(ViewIds.home_page_dots);
        HomeSwipeHost swipeHost = findViewById(ViewIds.home_swipe_host);
        // Gives the swipe host a reference to the pager. This is skipped when the layout has no
        // such view.
        if (swipeHost != null) swipeHost.viewPager = pager;
        // 固定 60dp 換算 px 快取，免每捲動一次做尺寸換算。
        fadeDistance = Math.round(getResources().getDisplayMetrics().density * 60.0F);

        // The list is filled before the adapter is attached, so the indexOfTown lookup below can
        // already find favourites.
        reloadLocations();

        HomeLocationPagerAdapter adapter = new HomeLocationPagerAdapter(this);
        pager.setAdapter(adapter);

        // 用目前的主要地點決定初始頁
        int initialIndex = indexOfTown(HomeLocationHelper.getCurrentTownId());
        if (initialIndex > 0) {
            currentIndex = initialIndex;
            pager.setCurrentItem(initialIndex, false);
        }

        seeded = false;
        try {
            PrefsStore.getInstanceIfInitialized("main_location").getBoolean("seeded", false);
        } catch (Exception ignored) {
        }

        // Keeps one page built on each side of the shown one, which gives syncScrollBeforeSwitch
        // the neighbours at currentIndex ± 1 to align.
        pager.setOffscreenPageLimit(1);
        pager.registerOnPageChangeCallback(new PageChangeCallback(4, this));

        // First binding of titles and dots. rebuildDots also installs the dot touch listener.
        refreshTitles();
        rebuildDots();
        applyCurrentLocationTitle();
        // 地點清單變動即時刷新
        try {
            // The observer is attached only when the context is a LifecycleOwner. Any failure here
            // is swallowed, so the pager still works without live list updates.
            if (getContext() instanceof LifecycleOwner) {
                ((BooleanHolder) SharedStateHolder.getInstance(getContext()).state)
                        .observe((LifecycleOwner) getContext(), new HomeLocationEventCallback(this, 0));
            }
        } catch (Exception ignored) { }
        try {
            MainLocationListener locationListener = new MainLocationListener(this);
            // Registered on HomeLocationHelper's shared CopyOnWriteArrayList, which can be
            // iterated safely while listeners are being added.
            CopyOnWriteArrayList listeners = HomeLocationHelper.listeners;
            if (!listeners.contains(locationListener)) {
                listeners.add(locationListener);
            }
        } catch (Exception ignored) { }
        // Mode 2 of HomeLocationTask runs on the primary executor. Mode 3 is posted to this view's
        // UI message queue, so it runs after initView returns.
        AppUtil.runOnPrimaryExecutor(new HomeLocationTask(this, 2), "HomeLocationPagerView.reconcileMainLocation");
        post(new HomeLocationTask(this, 3));
        try {
            if (mainThreadCallback != null) FavoriteTownManager.getInstance(getContext()).addListener(mainThreadCallback);
        } catch (Exception ignored) { }
    }

    /** 重讀地點清單，清單變動時重建頁面（HomeLocationTask 9）；名稱（如第 0 頁的 GPS 地點）一律重綁。 */
    public final void reloadPages() {
        // The task runs synchronously on the calling thread rather than being posted, so
        // refreshTitles afterwards sees the updated list.
        new HomeLocationTask(this, 9).run();
        refreshTitles();
    }

    /** 忘掉每個背景框綁過的地點，並把已建好的頁重綁背景。 */
    public final void resetPageViews() {
        // Clearing the map first defeats the same-town check in bindBackground, so every built
        // frame is sent to the loader again.
        frameUrls.clear();
        for (int i = 0; i < adFrames.size(); i++) bindBackground(adFrames.keyAt(i));
    }

    public final void applyAdActive() {
        // adFrames is null before initView has run. Otherwise every built frame takes the current
        // adsActive value.
        if (adFrames == null) return;
        for (int i = 0; i < adFrames.size(); i++) {
            adFrames.valueAt(i).setActive(adsActive);
        }
    }

    /**
     * The home tab is shown (again): the background frames follow adsActive, and the shown town
     * reloads when its forecast is no longer fresh.
     */
    public final void refreshContent() {
        applyAdActive();
        HomeView current = getCurrentHomeView();
        // Only the shown page is refreshed here. Other pages are refreshed when handlePageSelected
        // selects them.
        if (current != null) {
            current.refreshTown();
        }
    }

    /** The home tab was left: every background frame stops until refreshContent. */
    public final void pause() {
        if (adFrames == null) return;
        // Frames are only deactivated here. adsActive is left unchanged, so refreshContent
        // restores the previous state.
        for (int i = 0; i < adFrames.size(); i++) {
            adFrames.valueAt(i).setActive(false);
        }
    }

    public final void reloadLocations() {
        // Clears and refills the same list object instead of assigning a new one, so references
        // already held to locations stay valid.
        ArrayList<BackgroundImageHolder> list = locations;
        if (list == null) {
            list = new ArrayList<>();
            locations = list;
        }
        list.clear();

        // Stays empty when FavoriteTownManager throws, which leaves only page 0.
        List<MyFavoriteLocationItem> favs = Collections.emptyList();
        try {
            favs = FavoriteTownManager.getInstance(getContext()).getFavorites();
        } catch (Exception ignored) { }

        // 第 0 頁 = 目前位置：可定位時顯示上次 GPS 地點名，否則顯示「目前位置」。id 用 null 認它。
        String firstName = "目前位置";
        // The saved GPS town name is used only while permission and the location service are both
        // on. Otherwise page 0 keeps the placeholder name.
        if (isLocationReady()) {
            Context context = getContext();
            String gpsName;
            try {
                gpsName = PrefsStore.getInstance(context.getApplicationContext(), "last_gps_town")
                        .getString("display_name", "");
                // An empty stored name counts as missing.
                if (gpsName == null || gpsName.isEmpty()) gpsName = null;
            } catch (Exception e) {
                gpsName = null;
            }
            if (gpsName != null && !gpsName.isEmpty()) firstName = gpsName;
        }
        locations.add(new BackgroundImageHolder(null, firstName));

        // 之後接使用者的最愛，總共最多 8 頁。
        try {
            for (MyFavoriteLocationItem f : favs) {
                // The size is checked before each add, giving page 0 plus at most seven
                // favourites. Example: ten valid favourites produce pages 0 to 7, and the last
                // three are dropped. Invalid entries are skipped without taking a slot.
                if (locations.size() >= 8) break;
                if (f == null || f.getTownId() == null || f.getTownId().isEmpty()) continue;
                BackgroundImageHolder h = new BackgroundImageHolder(f.getTownId(), displayName(f));
                // cachedPath holds the favourite's city id, and bindBackground and
                // prefetchBackgrounds pass it along with the town id.
                h.cachedPath = f.getCityId();
                locations.add(h);
            }
        } catch (Exception ignored) { }

    }

    public static String displayName(MyFavoriteLocationItem f) {
        // Null parts become empty strings and the joined text is trimmed. A missing city therefore
        // yields just the town name, and if both are missing the generic label 地點 is returned.
        String city = f.getCityName() != null ? f.getCityName() : "";
        String town = f.getTownName() != null ? f.getTownName() : "";
        String joined = (city + " " + town).trim();
        return joined.isEmpty() ? "地點" : joined;
    }

    /** 由 townId（和可選的 cityId）組出地點資料；座標全為 0 時不帶經緯度。 */
    public static Place buildLocation(Context context, String townId, String cityId) {
        TownInfo info = null;
        try {
            // A failed lookup leaves info null, which gives a Place carrying only the town id and
            // whatever city id was passed in.
            info = TownInfoRepository.getInstance(context).getTownInfo(townId);
        } catch (Exception ignored) { }
        String resolvedCityId;
        // A non-empty cityId argument takes priority over the repository's city id.
        if (cityId == null || cityId.isEmpty()) {
            resolvedCityId = info != null ? info.cityId : null;
        } else {
            resolvedCityId = cityId;
        }
        // Coordinates count as present when either one is non-zero. y is passed in the argument
        // slot before x.
        boolean hasCoords = info != null && (info.x != 0.0 || info.y != 0.0);
        return new Place(resolvedCityId, info != null ? info.cityName : null, townId,
                info != null ? info.townName : null,
                hasCoords ? Double.valueOf(info.y) : null,
                hasCoords ? Double.valueOf(info.x) : null, false);
    }

    /** 背景綁在該頁的 AdNativeFrame 上，由背景工作載入。 */
    public final void bindBackground(int index) {
        // Calls made before the collections exist, and out-of-range indices, are ignored.
        if (locations == null || adFrames == null || index < 0 || index >= locations.size()) return;

        AdNativeFrame frame = adFrames.get(index);
        if (frame == null) return; // 頁還沒建立，等它出現

        BackgroundImageHolder holder = locations.get(index);
        String townId = holder.id != null ? holder.id : gpsTownId; // 第 0 頁用 GPS 地點找圖
        String cachePath = holder.cachedPath;

        if (townId != null && townId.equals(frameUrls.get(frame))) return; // 同一地點別重綁

        // Without a town id (page 0 before any GPS fix) nothing is recorded, so a later call made
        // after gpsTownId is set still binds.
        if (townId != null) {
            // The town is recorded before the load is queued, so a second call for the same town
            // while the first load is running is skipped.
            frameUrls.put(frame, townId);
            // The background task gets the application context rather than this view's context.
            Context ctx = getContext().getApplicationContext();
            AppUtil.runOnPrimaryExecutor(new AdLoadTask2(this, ctx, townId, cachePath, index, frame), "HomeLocationPagerView.bindBackgroundFrame");
        }
    }

    public final void rebuildDots() {
        if (dotsContainer == null) return;
        // Dots are recreated from scratch on each call, one ImageView per page.
        dotsContainer.removeAllViews();
        int n = locations == null ? 0 : locations.size();
        // With zero or one page the indicator is hidden, and applyScrollAlpha then leaves it
        // alone.
        if (n <= 1) {
            dotsContainer.setVisibility(GONE);
            return;
        }

        float density = getResources().getDisplayMetrics().density;
        // Example at density 3: normal dots are 21 px, the page-0 locate icon is 36 px, and each
        // dot has 15 px margins on both sides.
        int dotSize = Math.round(7 * density);
        int currentSize = Math.round(12 * density);
        int gap = Math.round(5 * density);

        int i = 0;
        while (i < n) {
            // id == null 是第 0 頁「目前位置」；其餘就是最愛地點。
            boolean isCurrent = locations.get(i).id == null;

            ImageView dot = new ImageView(getContext());
            int size = isCurrent ? currentSize : dotSize;
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(size, size);
            dotLp.setMarginStart(gap);
            dotLp.setMarginEnd(gap);
            dot.setLayoutParams(dotLp);
            // 目前位置：locate 準心；其餘：簡單原點。
            if (isCurrent) {
                dot.setImageResource(MapDrawableIds.ic_locate_arrow);
                dot.setColorFilter(0xFFFFFFFF); // locate 用白色
            } else {
                dot.setImageResource(ColorRes.bg_home_page_dot);
            }
            dot.setContentDescription("切換到 ".concat(locations.get(i).name));
            dotsContainer.addView(dot);
            i++;
        }
        dotsContainer.setVisibility(VISIBLE);

        if (dotsContainer != null) {
            // The touch listener is set on the whole container rather than on each dot.
            dotsContainer.setOnTouchListener(new DotTouchListener(this));
        }

        updateDots();
    }

    public final void updateDots() {
        if (dotsContainer == null) return;
        for (int i = 0; i < dotsContainer.getChildCount(); i++) {
            // The current page's dot is fully opaque, and all other dots are at 35% alpha.
            dotsContainer.getChildAt(i).setAlpha(i == currentIndex ? 1.0f : 0.35f);
        }
        // 點點依目前頁當前捲動位置直接定 alpha
        HomeView cdv = findHomeView(currentIndex);
        NestedScrollView cs = (cdv != null) ? cdv.getScrollView() : null;
        // Falls back to the shared scrollOffset when the current page or its scroll view is not
        // built yet.
        applyScrollAlpha(cs != null ? cs.getScrollY() : scrollOffset);
    }

    /** 綁定一頁的標題、主要地點勾勾、上/下一地與點擊動作。 */
    public final void bindPageView(View page, int position) {
        if (locations == null || position < 0 || position >= locations.size()) return;
        BackgroundImageHolder holder = locations.get(position);
        TextView locationText = page.findViewById(ViewIds.home_location_text);
        ImageView pin = page.findViewById(ViewIds.home_location_pin);
        View subtitle = page.findViewById(ViewIds.home_location_subtitle);
        if (subtitle != null) {
            subtitle.setVisibility(holder.id == null ? VISIBLE : GONE);
        }
        View mainCheck = page.findViewById(ViewIds.home_location_main_check);
        if (mainCheck != null) {
            String mainTownId = HomeLocationHelper.getCurrentTownId();
            // With no main town set, page 0 counts as the main page. Otherwise the favourite whose
            // id matches gets the check mark.
            boolean isMain = mainTownId == null ? holder.id == null : mainTownId.equals(holder.id);
            mainCheck.setVisibility(isMain ? VISIBLE : GONE);
        }
        if (holder.id == null) {
            if (getContext() instanceof MainActivity) {
                // Page 0's pin is handed to the tab controller, which updates the icon itself.
                PageSelectionListener tc = ((MainActivity) getContext()).homeTabController;
                if (tc != null) {
                    tc.locateIcon = pin;
                    tc.updateLocateIcon();
                }
            }
            // The placeholder name hides the subtitle that was made visible above for page 0.
            boolean isPlaceholder = "目前位置".equals(holder.name);
            if (locationText != null) {
                locationText.setText(!isPlaceholder ? holder.name : "目前位置");
            }
            if (subtitle != null && isPlaceholder) {
                subtitle.setVisibility(GONE);
            }
        } else {
            if (locationText != null) {
                locationText.setText(holder.name);
            }
            if (pin != null) {
                pin.setVisibility(GONE);
            }
        }

        View neighbourRow = page.findViewById(ViewIds.home_neighbour_row);
        TextView prev = page.findViewById(ViewIds.home_neighbour_prev);
        TextView next = page.findViewById(ViewIds.home_neighbour_next);
        // The neighbour row needs all three views, and it is hidden when page 0 is the only page.
        if (neighbourRow != null && prev != null && next != null && locations != null) {
            if (locations.size() <= 1) {
                neighbourRow.setVisibility(GONE);
            } else {
                neighbourRow.setVisibility(VISIBLE);
                // At either end of the list the label is INVISIBLE rather than GONE and has no
                // listener, so the row keeps its layout.
                if (position > 0) {
                    prev.setText("‹ ".concat(locations.get(position - 1).name));
                    prev.setVisibility(VISIBLE);
                    // The last argument is 0 for previous and 1 for next. The position passed is
                    // the page being bound, not its neighbour.
                    prev.setOnClickListener(new HomeLocationClickListener(this, position, 0));
                } else {
                    prev.setText("");
                    prev.setVisibility(INVISIBLE);
                    prev.setOnClickListener(null);
                }
                if (position < locations.size() - 1) {
                    next.setText(locations.get(position + 1).name.concat(" ›"));
                    next.setVisibility(VISIBLE);
                    next.setOnClickListener(new HomeLocationClickListener(this, position, 1));
                } else {
                    next.setText("");
                    next.setVisibility(INVISIBLE);
                    next.setOnClickListener(null);
                }
            }
        }

        // Header taps go to MainActivity, with mode 0 for the location container and mode 1 for
        // the list button.
        if (getContext() instanceof MainActivity) {
            MainActivity activity = (MainActivity) getContext();
            View container = page.findViewById(ViewIds.home_location_container);
            if (container != null) {
                container.setOnClickListener(new MainHeaderClickListener(activity, 0));
            }
            View listButton = page.findViewById(ViewIds.home_location_list);
            if (listButton != null) {
                listButton.setOnClickListener(new MainHeaderClickListener(activity, 1));
            }
        }
    }

    // =========================================================================
    // Public API
    // =========================================================================

    /**
     * 「換頁」統一入口：點點、上/下一地都走這裡。
     * 交 pager.setCurrentItem，後續交給 onPageSelected。
     */
    public final void selectPage(int index) {
        if (pager == null || locations == null) return;
        if (index < 0 || index >= locations.size()) return;
        // Neighbours are aligned to the current scroll position before the animated switch, so the
        // incoming page already shows the same offset while it slides in.
        syncScrollBeforeSwitch();
        pager.setCurrentItem(index, true);
    }

    public final void logScroll(String event) {
        if (locations == null) return;
        for (int i = 0; i < locations.size(); i++) {
            String name = locations.get(i).name;
            HomeView dv = findHomeView(i);
            if (dv == null) continue;
            NestedScrollView sv = dv.getScrollView();
            if (sv == null) continue;

            View child = sv.getChildCount() > 0 ? sv.getChildAt(0) : null;
            int content = child != null ? child.getHeight() : 0;
            int max = Math.max(0, content - sv.getHeight());
            int cur = sv.getScrollY();
        }
    }

    public void setScrollAttacher(WebViewMarker attacher) {

        // The attacher is stored and then applied right away, because onPageSettled installs it on
        // the current page's scroll view.
        scrollAttacher = attacher;
        onPageSettled();

    }

    /** 目前頁的名字，給上方 header 顯示用。 */
    public String getCurrentDisplayName() {
        if (locations == null || currentIndex < 0 || currentIndex >= locations.size()) return null;
        String name = locations.get(currentIndex).name;
        // An empty name is reported as null.
        return !name.isEmpty() ? name : null;
    }

    /** 尋找 index 對應的 HomeView（透過 getTag）。 */
    public final HomeView findHomeView(int index) {
        if (homeViews == null) return null;
        for (HomeView dv : getHomeViews()) {
            // Pages are matched by an Integer tag stored under the pager's view id in a linear
            // scan. A HomeView without that tag is never returned.
            Object tag = dv.getTag(ViewIds.home_location_pager);
            if (tag instanceof Integer && (Integer) tag == index) return dv;
        }
        return null;
    }

    public final List<HomeView> getHomeViews() { return homeViews != null ? homeViews : Collections.emptyList(); }

    public final void resetScrollPositions() {
        for (HomeView dv : getHomeViews()) {
            NestedScrollView sv = dv.getScrollView();
            // Only pages that are not already at the top are scrolled.
            if (sv != null && sv.getScrollY() != 0) sv.scrollTo(0, 0);
        }
    }

    public final void applyStatusBarPadding(HomeView dv) {
        View spacer = dv.findViewById(ViewIds.header_padding);
        if (spacer == null) return;

        int statusTop = 0;
        // Root insets are null while the view is detached, and then the system dimension below is
        // used instead.
        WindowInsetsCompat ciic = ViewCompat.getRootWindowInsets(this);
        if (ciic != null) {
            statusTop = ciic.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        }

        if (statusTop <= 0) {
            // 從系統 resource 拿狀態列高度
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resId > 0) {
                statusTop = getResources().getDimensionPixelSize(resId);
            } else {
                statusTop = 0;
            }
        }

        // If no height is found the spacer keeps its current height. The layout params are only
        // reassigned when the value actually changes.
        if (statusTop > 0) {
            ViewGroup.LayoutParams lp = spacer.getLayoutParams();
            if (lp != null && lp.height != statusTop) {
                lp.height = statusTop;
                spacer.setLayoutParams(lp);
            }
        }
    }

    // ---- ViewPager2 ----

    public final void handlePageSelected(int position) {
        if (locations == null || position < 0 || position >= locations.size()) return;

        // oldIndex is captured before being overwritten, so steps 1 and 4 can tell a real switch
        // from a reselection of the same page.
        int oldIndex = currentIndex;
        currentIndex = position;

        // 1. 新頁沿用舊頁的捲動位置
        if (oldIndex != position) {
            HomeView od = findHomeView(oldIndex);
            HomeView nd = findHomeView(position);
            if (od != null && nd != null) {
                NestedScrollView os = od.getScrollView();
                NestedScrollView ns = nd.getScrollView();
                if (os != null && ns != null) {
                    int from = os.getScrollY();
                    // Carrying the offset only works when both pages and their scroll views are
                    // built. Otherwise scrollOffset keeps its earlier value.
                    scrollOffset = from; // 統一記錄 → 接下來每頁沿用這個 offset
                    if (from != ns.getScrollY()) {
                        final int target = from;
                        ns.post(new TaskRunnable(ns, target, 3));
                    }
                }
            }
        }

        // 2. header 刷新
        refreshTitles();

        // 3. 更新點點
        updateDots();

        // 4. 記錄換頁來源
        BackgroundImageHolder h = locations.get(position);
        String townId = h.id;
        String source = pendingSource;
        pendingSource = null; // 不論送不送出，這次換頁的訊號只准用一次
        // A switch is reported only when a source was recorded and the page actually changed. Page
        // 0 goes to Analytics as current_location, and a favourite goes to a ReportTask with its
        // town id.
        if (source != null && oldIndex != position) {
            try {
                if (townId == null)
                    Analytics.logButtonPressParams("home_location_switch", "home",
                            "method", source, "item_id", "current_location");
                else {
                    Context ctx = getContext().getApplicationContext();
                    Dispatcher2.dispatch(new ReportTask(ctx, townId, source, 0));
                }
            } catch (Exception | Error ignored) {
            } // 上報是附加品，失敗永遠吞下，別影響換頁
        }

        // 5. 第 0 頁顯示「目前位置」文字
        if (isCurrentLocationFirst()) applyCurrentLocationTitle();
        // 6. 刷新新頁內容
        HomeView cv = findHomeView(position);
        if (cv != null) {
            cv.needsReload = true;
            cv.refreshTown();
            cv.updateCelestialInfo();
        }

        // 7. 狀態列 + tab
        onPageSettled();
        if (getContext() instanceof MainActivity) {
            PageSelectionListener tc = ((MainActivity) getContext()).homeTabController;
            // The tab pager is resynced only while it is idle, so a swipe in progress is left
            // alone.
            if (tc != null && tc.viewPager != null && tc.viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE) {
                tc.selectPage(tc.viewPager.getCurrentItem());
            }
        }
    }

    private void setGuideVisible(boolean visible) {
        if (guideView == null) return;
        guideView.setVisibility(visible ? VISIBLE : GONE);
        // 只有「可見 → 隱藏」時才關掉等待中的彈窗
        boolean wasVisible = Boolean.TRUE.equals(lastGuideVisible);
        // lastGuideVisible is static, so every instance of this view shares the previous state.
        lastGuideVisible = visible;
        if (wasVisible && !visible && getContext() instanceof MainActivity) {
            ActivityRef ac = ((MainActivity) getContext()).homeController;
            // hasTintList is cleared before the primer is requested, so the primer is requested
            // once for each time the flag is set.
            if (ac != null && ac.hasTintList) {
                ac.hasTintList = false;
                ac.maybeShowNotificationPrimer();
            }
        }
    }

    public final void updateLocationGuide() {
        if (guideView == null || !(getContext() instanceof MainActivity)) return;
        MainActivity activity = (MainActivity) getContext();

        HomeView cv = findHomeView(0);

        // 失去定位權限或服務時，把第 0 頁從 GPS 地點降回目前位置。
        if (!isLocationReady() && gpsTownId != null) {
            gpsTownId = null;
            HomeView first = findHomeView(0);
            if (first != null) first.updateGpsTownId(null);
        }

        // A known GPS town with location ready hides the guide directly. Otherwise the decision
        // moves to LocationGuideTask on the primary executor, together with the current detection
        // flag.
        if (gpsTownId != null && !gpsTownId.isEmpty() && isLocationReady() && !forceGuide) {
            setGuideVisible(false);
            if (cv != null) cv.setWeatherContentVisible(true);
        } else {
            ReloadButtonController detection = activity.gpsDetectionController;
            // The flag is read here on the calling thread and passed by value, so later changes to
            // the controller do not reach the task.
            boolean detecting = detection != null && detection.loading;
            AppUtil.runOnPrimaryExecutor(new LocationGuideTask(this, activity, detecting, 1),
                    "HomeLocationPagerView.updateLocationGuide");
        }
    }

    /** 依定位狀態顯示內容或定位引導頁。 */
    public final void applyLocationState(LocationStatus status) {
        if (guideView == null || !(getContext() instanceof MainActivity)) return;
        MainActivity activity = (MainActivity) getContext();

        HomeView cv = findHomeView(0);

        if (gpsTownId != null && !gpsTownId.isEmpty() && isLocationReady() && !forceGuide) {
            setGuideVisible(false);
            if (cv != null) cv.setWeatherContentVisible(true);
            if (isCurrentLocationFirst()) applyCurrentLocationTitle();
            return;
        }

        // Only GPS_SUCCESS, GPS_STALE and MANUAL keep the content visible. Every other status
        // shows the guide.
        if (status != LocationStatus.GPS_SUCCESS && status != LocationStatus.GPS_STALE
                && status != LocationStatus.MANUAL) {
            if (cv != null) cv.setWeatherContentVisible(false);
            setGuideVisible(true);
            // 沒定位到時第 0 頁名稱回到「目前位置」
            if (locations != null && !locations.isEmpty() && locations.get(0).id == null
                    && !"目前位置".equals(locations.get(0).name)) {
                locations.get(0).name = "目前位置";
                refreshTitles();
            }

            TextView icon = guideView.findViewById(ViewIds.guide_icon);
            TextView title = guideView.findViewById(ViewIds.guide_title);
            TextView desc = guideView.findViewById(ViewIds.guide_desc);
            TextView primary = guideView.findViewById(ViewIds.guide_primary);
            TextView secondary = guideView.findViewById(ViewIds.guide_secondary);

            String ic, t, cap, action;
            MainActivityTask2 clickAction;
            // 依定位狀態的序號選引導頁內容
            switch (status.ordinal()) {
                // Cases 3 and 9 share the searching text and have no button. Any ordinal not
                // listed, including 0, falls to the default not-found text with a retry action.
                case 1:
                    ic = "📍"; t = "開啟定位，天氣就會跟著你跑"; cap = "不開也沒關係，可以自己選要看哪些地點。";
                    action = "開啟定位";
                    clickAction = new MainActivityTask2(activity, 0);
                    break;
                case 2:
                    ic = "⚙️"; t = "手機的定位服務沒有開"; cap = "這是手機的總開關，要去系統設定裡打開。";
                    action = "去系統設定";
                    clickAction = new MainActivityTask2(activity, 1);
                    break;
                case 3:
                case 9:
                    // 尋位中：不提供按鈕
                    ic = "📡"; t = "正在尋找你的位置…"; cap = "左邊的箭頭會閃爍，代表還在找。";
                    action = null;
                    clickAction = null;
                    break;
                case 8:
                    ic = "🌏"; t = "你目前不在台灣區域"; cap = "這裡只有台灣各地的天氣。可以自己選要看哪些地點。";
                    action = "再定位一次";
                    clickAction = new MainActivityTask2(activity, 2);
                    break;
                default:
                    ic = "🛰️"; t = "找不到你的位置"; cap = "可能在室內、或訊號不好。也可以直接自己選一個地點。";
                    action = "再試一次";
                    clickAction = new MainActivityTask2(activity, 3);
                    break;
            }

            if (icon != null) icon.setText(ic);
            if (title != null) title.setText(t);
            if (desc != null) desc.setText(cap);

            if (primary != null) {
                if (action == null) {
                    primary.setVisibility(GONE);
                } else {
                    primary.setVisibility(VISIBLE);
                    primary.setText(action);
                    // The name is lowercased with Locale.ROOT, so the key does not change with the
                    // device language.
                    String actionKey = status.name().toLowerCase(Locale.ROOT);
                    primary.setOnClickListener(new RowClickListener(actionKey, 8, clickAction));
                }
            }
            if (secondary != null) {
                secondary.setOnClickListener(new MainHeaderClickListener(activity, 2));
            }
            return;
        }

        // Reached for an accepted status when the early shortcut did not apply, for example when
        // no GPS town is known yet or forceGuide is set.
        setGuideVisible(false);
        if (cv != null) cv.setWeatherContentVisible(true);
        // The title refresh runs when there is no GPS town yet, or when page 0 still shows the
        // placeholder.
        if (gpsTownId == null || isCurrentLocationFirst()) applyCurrentLocationTitle();
    }

    public final int indexOfTown(String townId) {
        // 0 also means "not found", so callers cannot tell page 0 apart from a missing or empty
        // town id.
        if (townId == null || townId.isEmpty() || locations == null) return 0;
        for (int i = 0; i < locations.size(); i++) {
            if (townId.equals(locations.get(i).id)) return i;
        }
        return 0;
    }

    public final boolean isCurrentLocationFirst() {
        // True only while page 0 still carries the placeholder name, that is, before any GPS town
        // name has been applied.
        return locations != null && !locations.isEmpty()
                && locations.get(0).id == null && "目前位置".equals(locations.get(0).name);
    }

    public final void refreshTitles() {
        if (boundViews == null) return;
        // Only pages currently held in boundViews are rebound.
        for (int i = 0; i < boundViews.size(); i++) {
            int position = boundViews.keyAt(i);
            View v = boundViews.valueAt(i);
            if (v != null) bindPageView(v, position);
        }
    }

    public final void applyCurrentLocationTitle() {
        Context context = getContext();
        AppUtil.runOnPrimaryExecutor(new TaskRunnable5(this, 12, context), "HomeLocationPagerView.applyCurrentLocationTitle");
    }

    /** 遞迴對整棵 view 樹 requestLayout。 */
    public static void requestLayoutRecursive(View view){
        view.requestLayout();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                requestLayoutRecursive(group.getChildAt(i));
            }
        }
    }

    /** 有定位權限且定位服務開啟。 */
    public final boolean isLocationReady() {
        if (!(getContext() instanceof MainActivity)) return false;
        MainActivity activity = (MainActivity) getContext();
        // A context other than MainActivity counts as not ready, so reloadLocations then keeps the
        // placeholder for page 0.
        return MiscUtils.hasLocationPermission(activity) && LocationManagerCompat.isLocationEnabled((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
    }

    public HomeView getCurrentHomeView() { return findHomeView(currentIndex); }

    public NestedScrollView getScrollView() {
        HomeView dv = getCurrentHomeView();
        return dv != null ? dv.getScrollView() : null;
    }

    /** 依捲動距離淡出點點：捲超過 fadeDistance 就完全透明。 */
    public final void applyScrollAlpha(int scrollY) {
        if (dotsContainer == null || dotsContainer.getVisibility() == GONE) return;
        int distance = fadeDistance;
        // Recomputes the 60dp value if the cache was never set.
        if (distance <= 0) {
            distance = Math.round(getResources().getDisplayMetrics().density * 60.0F);
            fadeDistance = distance;
        }
        // Linear fade. Example: with fadeDistance 180 px, scrollY 90 gives alpha 0.5 and anything
        // from 180 up gives 0. A negative overscroll would exceed 1 and is clamped to 1.
        float alpha = 1.0F - (float) scrollY / distance;
        if (alpha < 0.0F) alpha = 0.0F;
        if (alpha > 1.0F) alpha = 1.0F;
        dotsContainer.setAlpha(alpha);
    }

    /** 換頁前把左右相鄰頁對齊到目前頁的捲動位置。 */
    public final void syncScrollBeforeSwitch() {
        HomeView cv = findHomeView(currentIndex);
        if (cv == null) return;
        NestedScrollView sv = cv.getScrollView();
        if (sv == null) return;

        // The current page's offset becomes the shared scrollOffset, which updateDots falls back
        // on when no scroll view is available.
        scrollOffset = sv.getScrollY();
        logScroll("① 開始拖・設之前\u3000要求 y=" + scrollOffset);

        int prevY = scrollOffset;
        // A neighbour that is not built returns null and is skipped. So is index -1 for page 0,
        // unless a page carries that tag.
        HomeView prevView = findHomeView(currentIndex - 1);
        if (prevView != null) {
            NestedScrollView prevScroll = prevView.getScrollView();
            if (prevScroll != null && prevScroll.getScrollY() != prevY) {
                prevScroll.scrollTo(0, prevY);
            }
        }

        int nextY = scrollOffset;
        HomeView nextView = findHomeView(currentIndex + 1);
        if (nextView != null) {
            NestedScrollView nextScroll = nextView.getScrollView();
            if (nextScroll != null && nextScroll.getScrollY() != nextY) {
                nextScroll.scrollTo(0, nextY);
            }
        }

        logScroll("① 開始拖・設之後\u3000要求 y=" + scrollOffset);
    }

    // =========================================================================
    // Ad lifecycle
    // =========================================================================

    public final void prefetchBackgrounds() {
        if (locations == null || !adsActive) return;

        ArrayList<String[]> entries = new ArrayList<>(); // townId, cachedPath
        for (BackgroundImageHolder h : locations) {
            // 第 0 頁用 gpsTownId
            String tid = (h.id != null) ? h.id : gpsTownId;
            // Page 0 is left out of the prefetch when no GPS town is known.
            if (tid != null) entries.add(new String[]{tid, h.cachedPath});
        }

        if (entries.isEmpty()) return;

        Context ctx2 = getContext().getApplicationContext();
        // Each entry pairs a town id with the city id kept in cachedPath, and the whole batch runs
        // off the UI thread.
        AppUtil.runOnPrimaryExecutor(
                new BackgroundPrefetchRunnable(entries, ctx2),
                "HomeLocationPagerView.prefetchBackgrounds");
    }

    @Override
    public final void applyForegroundColor(int position) {
        selectedIndex = position;
        // Only HomeViews already built receive the colour. selectedIndex keeps the position for
        // later use.
        for (HomeView dv : getHomeViews()) {
            dv.applyForegroundColor(position);
        }
    }

    @Override
    public final void resetForegroundColor() {
        selectedIndex = null;
        for (HomeView dv : getHomeViews()) {
            dv.resetForegroundColor();
        }
    }

    public final void onPageSettled() {
        // 0) 以 pager 目前頁為準更新 currentIndex
        if (pager != null && locations != null) {
            int p = pager.getCurrentItem();
            // Out-of-range pager positions are ignored, which leaves currentIndex as it was.
            if (p != currentIndex && p >= 0 && p < locations.size()) currentIndex = p;
        }
        // 1) 目前頁還沒建好 → 只排一次重試
        HomeView cv = getCurrentHomeView();
        if (cv == null) {
            if (!retryScheduled) {
                retryScheduled = true;
                post(new HomeLocationTask(this, 6));
            }
            return;
        }

        // 2) 把目前頁 View 設給 Activity
        if (getContext() instanceof MainActivity)
            ((MainActivity) getContext()).homeView = cv;
        // 3) 接上捲動監聽；捲動容器還沒好就等下一輪
        if (scrollAttacher != null) {
            NestedScrollView sv = cv.getScrollView();
            if (sv != null) {
                // This cast fails for any WebViewMarker other than HomeScrollAttacher. Each
                // settle installs a new listener, replacing the one the scroll view had before.
                HomeScrollAttacher attacher = (HomeScrollAttacher) scrollAttacher;
                MainViewModel controller = attacher.owner;
                HomeLocationFragment pagerView = attacher.fragment;
                sv.setOnScrollChangeListener(new HomeScrollAttacher(controller, pagerView));
            } else {
                // Without a scroll view yet, attaching is retried on the page's own message queue.
                cv.post(new HomeScrollAttachRunnable(this, cv, 1));
            }
        }
        if (isCurrentLocationFirst()) applyCurrentLocationTitle();
        if (getContext() instanceof MainActivity) {
            MainActivity mainActivity = ((MainActivity) getContext());
            if (mainActivity.homeTabController != null) {
                final HomeView finalCurrentView = cv;
                View scrollview = cv.getScrollView();
                // The tab controller receives the current scroll offset, or 0 when there is no
                // scroll view.
                mainActivity.homeTabController.onContentScrolled(scrollview != null ? scrollview.getScrollY() : 0);
                finalCurrentView.post(new HomeRefreshTask(mainActivity, finalCurrentView, 0));
            }
        }
        logScroll("② 換頁完成");

        // 4) 2 秒後再確認一次
        postDelayed(new HomeLocationTask(this, 7), 2000L);

        // The whole page tree is asked to lay out again at the end of every settle that finds a
        // current page.
        requestLayoutRecursive(cv);
    }

}
