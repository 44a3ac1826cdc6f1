/*
 * Keeps the user's favorite towns in memory, backed by the SduiMenuCache store's database, and
 * lets callers add, remove and query them by town id. Each successful add or remove writes through
 * the store. Then reload rebuilds the whole list from the database and posts a change notice to
 * the main thread, and a per-town callback is posted after it. Reads use the cached list and
 * reload it on the caller's thread only when the list is null. One application-context instance is
 * shared through getInstance.
 */
package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation.MyFavoriteLocationItem;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 我的最愛村里管理器 - 單例，提供即時更新機制
 * 統一管理最愛村里的新增、刪除和查詢操作
 * <p>
 * 支援 Observer pattern，讓 UI 元件可以監聽變化
 */
public final class FavoriteTownManager {

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    public static volatile FavoriteTownManager instance;

    public final SduiMenuCache store;
    public final Handler handler;
    /**
     * Copy-on-write, so code iterating over the listeners does not hit
     * ConcurrentModificationException when a listener is added at the same moment.
     */
    public final CopyOnWriteArrayList<SessionListener> listeners;
    /**
     * reload replaces the whole list instead of editing it in place, so a reader holding the old
     * reference keeps a consistent list.
     */
    public volatile ArrayList<MyFavoriteLocationItem> favorites;
    public final Context appContext;

    public FavoriteTownManager(Context context) {
        this.appContext = context;
        this.store = new SduiMenuCache(context, 1);
        this.handler = new Handler(Looper.getMainLooper());
        this.listeners = new CopyOnWriteArrayList<SessionListener>();
        this.favorites = new ArrayList<MyFavoriteLocationItem>();
        // The work is handed to the background executor along with this manager, and the
        // constructor does not wait for it to finish.
        AppExecutors.background.execute(new TaskRunnable3(24, this));
    }

    /**
     * 取得單例實例
     */
    public static FavoriteTownManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FavoriteTownManager.class) {
                if (instance == null) {
                    // Storing the application context instead of the one passed in keeps this
                    // long-lived singleton from referencing a short-lived Activity context.
                    instance = new FavoriteTownManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 註冊最愛變更監聽器（已註冊者不重複加入）
     */
    public void addListener(SessionListener listener) {
        // A listener already present, judged by equals, is not added again.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listeners.size();
        }
    }

    /**
     * 載入最愛項目並通知監聽者；讀取失敗時視為空列表
     */
    public void reload() {
        ArrayList<MyFavoriteLocationItem> loaded;
        try {
            // The database read runs on the calling thread. A null result or any Exception becomes
            // an empty list, so favorites is non-null once reload returns.
            loaded = new FavoriteTownReader(store.database).readAll();
            if (loaded == null) {
                loaded = new ArrayList<MyFavoriteLocationItem>();
            } else {
                loaded.size();
            }
        } catch (Exception e) {
            loaded = new ArrayList<MyFavoriteLocationItem>();
        }
        favorites = loaded;
        // Notify observers
        handler.post(new CallbackNotifier(this));
        loaded.size();
    }

    /**
     * 取得所有最愛村里詳細資訊（複本）
     *
     * @return 最愛村里詳細列表
     */
    public ArrayList<MyFavoriteLocationItem> getFavorites() {
        if (favorites == null) {
            reload();
        }
        // Returns a copy, so callers cannot change the shared list.
        return new ArrayList<MyFavoriteLocationItem>(favorites);
    }

    /**
     * 新增村里到最愛
     *
     * @param townId 村里代號
     * @return 是否新增成功
     */
    public boolean addFavorite(String townId) {
        if (townId == null || townId.isEmpty()) {
            return false;
        }
        if (isFavorite(townId)) {
            return false; // Already exists
        }
        // Unknown town ids are rejected before any write, so only towns the repository knows are
        // stored.
        TownInfo townInfo = TownInfoRepository.getInstance(appContext)
                .getTownInfo(townId);
        if (townInfo == null) {
            return false;
        }
        boolean saved = store.saveTown(townInfo);
        if (saved) {
            reload();
            String capturedTownId = townInfo.townId;
            if (capturedTownId != null) {
                // The callback is posted after reload, so on the main thread it runs after the
                // change notice that reload queued.
                handler.post(new ResumeCallback(this, capturedTownId, false, 9));
            }
        }
        return saved;
    }

    /**
     * 從最愛移除村里
     *
     * @param townId 村里代號
     * @return 是否移除成功
     */
    public boolean removeFavorite(String townId) {
        if (townId == null || townId.isEmpty()) {
            return false;
        }
        // Check if exists
        if (!isFavorite(townId)) {
            return false;
        }
        if (favorites == null) {
            reload();
        }
        // Get town info for callback before removing
        MyFavoriteLocationItem townToRemove = null;
        for (MyFavoriteLocationItem item : this.favorites) {
            if (townId.equals(item.getTownId())) {
                townToRemove = item;
                break;
            }
        }
        // The boolean result is taken as whether the removal happened. Only when it is true is the
        // list reloaded and the callback posted.
        boolean removed = store.submitQuery(townId);
        if (removed) {
            reload();
            if (townToRemove != null) {
                TownInfo townInfo = new TownInfo();
                townInfo.cityId = townToRemove.getCityId();
                townInfo.cityName = townToRemove.getCityName();
                townInfo.townId = townToRemove.getTownId();
                townInfo.townName = townToRemove.getTownName();
                String capturedTownId = townInfo.townId;
                if (capturedTownId != null) {
                    handler.post(new CallbackNotifier(this, capturedTownId));
                }
            }
        }
        return removed;
    }

    /**
     * 檢查村里是否為最愛
     *
     * @param townId 村里代號
     * @return 是否為最愛
     */
    public boolean isFavorite(String townId) {
        if (townId == null || townId.isEmpty()) {
            return false;
        }
        if (favorites == null) {
            reload();
        }
        // Linear scan of the cached list. An empty list returns false.
        for (MyFavoriteLocationItem item : favorites) {
            if (townId.equals(item.getTownId())) {
                return true;
            }
        }
        return false;
    }
}
