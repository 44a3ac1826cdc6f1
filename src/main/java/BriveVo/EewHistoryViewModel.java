package BriveVo;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/**
 * ViewModel of the EEW history page (EewHistoryView). refresh() loads the latest report of each
 * event from the history database off the main thread (TaskRunner kind 28): historyData gets the
 * list (null when the load failed) and loading is true while a load runs.
 */
public final class EewHistoryViewModel extends AndroidViewModel {
    public final Context context;
    public final EewHistoryRepository repository;
    /** The loaded entries; observed by the page. */
    public final BooleanHolder historyData = new BooleanHolder();
    /** True while a load runs; drives the pull-to-refresh spinner. */
    public final BooleanHolder loading = new BooleanHolder(Boolean.FALSE);

    public EewHistoryViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        this.repository = EewHistoryRepository.getDatabaseInstance(this.context);
    }

    /** Starts a load; TaskRunner kind 28 clears loading when it ends, also on failure. */
    public final void refresh() {
        loading.postValue(Boolean.TRUE);
        AppUtil.runOnSecondaryExecutor(new TaskRunner(28, this), "EEWHistoryViewModel.loadData");
    }
}
