/*
 * On creation, stores the application context in AppContextHolder and sets up four holders with
 * empty forecast results, two of them carrying a status message; onCleared does nothing.
 */
package BriveVo;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

public class DataPlaceholderViewModel extends AndroidViewModel {
    public DataPlaceholderViewModel(Application application) {
        super(application);
        // Passes the application-wide context, not an activity's.
        AppContextHolder.init(application.getApplicationContext());

        BooleanHolder appContentLiveData = new BooleanHolder();
        BooleanHolder townForeLiveData = new BooleanHolder();
        BooleanHolder countyAQLiveData = new BooleanHolder();
        BooleanHolder cityAQLiveData = new BooleanHolder();
        appContentLiveData.setValue(ForecastResult.empty(""));
        townForeLiveData.setValue(ForecastResult.empty("尚未載入鄉鎮3小時預報資料"));
        countyAQLiveData.setValue(ForecastResult.empty(""));
        cityAQLiveData.setValue(ForecastResult.empty("尚未載入城市內所有鄉鎮資料"));
    }

    @Override
    public final void onCleared() {
    }
}
