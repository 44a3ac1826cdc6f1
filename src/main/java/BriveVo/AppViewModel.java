/*
 * Keeps one AppRepository, built from the Application when the model is created, for the model's
 * whole lifetime; clearing the model releases nothing.
 */
package BriveVo;

import androidx.lifecycle.AndroidViewModel;
import android.app.Application;

public class AppViewModel extends AndroidViewModel {
    public final AppRepository repository;

    public AppViewModel(Application application) {
        super(application);
        repository = new AppRepository(application);
    }

    @Override
    public final void onCleared() {
    }
}
