package BriveVo;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Builds the image player's ObserveImageViewModel with its HTTP client (a BufferFetcher on the
 * application). The same work as TaggedHelper's application role (type 20).
 */
public final class ObserveImageViewModelFactory implements ViewModelProvider.Factory {
    public final Application app;

    public ObserveImageViewModelFactory(Application app) {
        this.app = app;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom means a request for any supertype also gets this model.
        if (modelClass.isAssignableFrom(ObserveImageViewModel.class)) {
            return (T) new ObserveImageViewModel(app, new BufferFetcher(app));
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + modelClass.getName());
    }
}
