package BriveVo;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

/** View model of the news tab: holds the news repository shared by the page's views. */
public class NewsViewModel extends AndroidViewModel {

    public final NewsRepository repository;

    // Reapplies the overlay to the loaded list when the Tracker signals a change.
    public final DeferredAction2 observer = new DeferredAction2(
            1, this);

    public NewsViewModel(Application application) {
        super(application);
        this.repository = new NewsRepository(application);
        // Removed again in onCleared, so the shared listener list does not keep this view model
        // alive.
        Tracker.listeners.add(observer);
    }

    @Override
    public final void onCleared() {
        Tracker.listeners.remove(observer);
    }

}
