package BriveVo;

import android.app.Application;

public class DataPlaceholderViewModel extends ViewModelBase {
    public DataPlaceholderViewModel(Application application) {
        super(application);
        AppContextHolder.init(application.getApplicationContext());

        BooleanHolder appContentLiveData = new BooleanHolder();
        BooleanHolder townForeLiveData = new BooleanHolder();
        BooleanHolder countyAQLiveData = new BooleanHolder();
        BooleanHolder cityAQLiveData = new BooleanHolder();
        appContentLiveData.setValue(LoadState.of(""));
        townForeLiveData.setValue(LoadState.of("尚未載入鄉鎮3小時預報資料"));
        countyAQLiveData.setValue(LoadState.of(""));
        cityAQLiveData.setValue(LoadState.of("尚未載入城市內所有鄉鎮資料"));
    }

    @Override
    public final void onCleared() {
    }
}
