/*
 * Holds a repository and a loader, both built from the application, plus the time of the last
 * fetch request. It decides staleness from the repository's current value and that time; the view
 * reads and writes lastFetchTime itself.
 */
package BriveVo;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

/**
 * ViewModel — 天氣資料
 *
 * ⭐ 資料由 repository 提供
 * ⭐ 提供 isDataStale 方法
 */
public class CityForecastViewModel extends AndroidViewModel {

    private static final long REFRESH_THRESHOLD = 3600000L; // 60 分鐘

    public final AdRequest2 repository;
    /** The county screen's own loads (today/tomorrow, week, assistant). */
    public final CityForecastLoader loader;
    /**
     * Starts at 0, so on the first check the elapsed time exceeds the 60-minute threshold and
     * isDataStale returns true.
     */
    public long lastFetchTime = 0L;

    public CityForecastViewModel(Application app) {
        super(app);
        this.repository = new AdRequest2(app);
        this.loader = new CityForecastLoader(app);
    }

    /**
     * 判斷資料是否需要更新：沒有有效資料，或距上次載入超過 60 分鐘
     */
    public final boolean isDataStale() {
        ForecastResult array = (ForecastResult) ((BooleanHolder) repository.extra).getValue();
        boolean hasData = array != null && array.hasData();
        boolean tooOld = (System.currentTimeMillis() - lastFetchTime) > REFRESH_THRESHOLD;
        return !hasData || tooOld;
    }

    @Override
    public final void onCleared() {
    }
}
