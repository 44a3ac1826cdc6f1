/*
 * View model that owns one VideoRepository and keeps an observer in the static Tracker.listeners
 * list from construction until onCleared removes it.
 */
package BriveVo;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

public class VideoViewModel extends AndroidViewModel {

    public final VideoRepository repository;

    public final DeferredAction2 observer = new DeferredAction2(
            4, this);

    public VideoViewModel(Application application) {
        super(application);
        this.repository = new VideoRepository(application);
        Tracker.listeners.add(observer);
    }

    @Override
    public final void onCleared() {
        Tracker.listeners.remove(observer);
    }

}
