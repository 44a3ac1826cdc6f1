package BriveVo;

import android.app.Application;

public class AppViewModel extends ViewModelBase {
    public final AppRepository repository;

    public AppViewModel(Application application) {
        super(application);
        repository = new AppRepository(application);
    }

    /**
     * Nothing is released here, and the repository is left as it is.
     */
    @Override
    public final void onCleared() {
    }
}
