/*
 * Serves as the view model store, lifecycle owner and saved-state owner for the object held in its
 * fragment field. ensureInitialized creates the lifecycle registry and saved-state controller the
 * first time any getter needs them. The default view model factory and the creation extras both
 * find the Application by unwrapping context wrappers from the fragment's application context, and
 * both pass along the fragment's llII bundle. handleLifecycleEvent uses the registry directly, so
 * a getter or ensureInitialized must run before it.
 */
package BriveVo;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import java.util.Map;

public final class FragmentViewModelHolder implements ViewModelStoreProvider, SavedStateOwner, ForecastHost {
    public ViewModelFactory viewModelFactory;
    public LifecycleRegistry lifecycleRegistry = null;
    public SavedStateController savedStateController = null;
    public final androidx.fragment.app.II fragment;
    public final ViewModelStore viewModelStore;

    public FragmentViewModelHolder(androidx.fragment.app.II fragment, ViewModelStore viewModelStore) {
        this.fragment = fragment;
        this.viewModelStore = viewModelStore;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        androidx.fragment.app.II fragment = this.fragment;
        // When the fragment supplies a value other than its IIIIIl field, that value replaces any
        // cached factory and is returned as it is.
        ViewModelFactory currentFactory = fragment.II();
        if (currentFactory != fragment.IIIIIl) {
            this.viewModelFactory = currentFactory;
            return currentFactory;
        }
        // Otherwise a ViewModelFactory2 is built once and reused after that; application stays
        // null when no Application appears in the wrapper chain.
        if (this.viewModelFactory == null) {
            Application application = null;
            Context applicationContext = fragment.lIIll().getApplicationContext();
            // Unwrap context wrappers until the Application is found
            while (applicationContext instanceof ContextWrapper) {
                if (applicationContext instanceof Application) {
                    application = (Application) applicationContext;
                    break;
                }
                applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
            }
            this.viewModelFactory = new ViewModelFactory2(application, this, fragment.llII);
        }
        return this.viewModelFactory;
    }

    @Override
    public final CreationExtras getDefaultViewModelCreationExtras() {
        androidx.fragment.app.II fragment = this.fragment;
        Context applicationContext = fragment.lIIll().getApplicationContext();
        // Same unwrapping as in the factory method, except that this loop sets applicationContext
        // to null when the chain ends without an Application.
        while (true) {
            if (!(applicationContext instanceof ContextWrapper)) {
                applicationContext = null;
                break;
            }
            if (applicationContext instanceof Application) {
                applicationContext = (Application) applicationContext;
                break;
            }
            applicationContext = ((ContextWrapper) applicationContext).getBaseContext();
        }
        final CreationExtras creationExtras = new CreationExtras();
        Map map = creationExtras.map;
        if (applicationContext != null) {
            // The application entry is added only when an Application was found.
            map.put(CreationExtrasKeys.APPLICATION_KEY, applicationContext);
        }
        // This holder is stored under both of these keys.
        map.put(ViewModelSupport.sessionTracker, this);
        map.put(ViewModelSupport.eventBuffer, this);
        Bundle bundle = fragment.llII;
        if (bundle != null) {
            // The bundle entry is left out when llII is null.
            map.put(ViewModelSupport.pendingQueue, bundle);
        }
        return creationExtras;
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        ensureInitialized();
        return (SavedStateRegistry) this.savedStateController.savedStateRegistry;
    }

    public final void handleLifecycleEvent(LifecycleEvent lifecycleEvent) {
        // Requires lifecycleRegistry to exist already; if no getter or ensureInitialized has run,
        // the field is still null and this throws NullPointerException.
        this.lifecycleRegistry.handleLifecycleEvent(lifecycleEvent);
    }

    public final void ensureInitialized() {
        // The null check makes the setup run only once; later calls return without doing anything.
        if (this.lifecycleRegistry == null) {
            // The registry is created before the saved-state component that receives this holder,
            // and the component is attached before enableSavedStateHandles2 runs.
            this.lifecycleRegistry = new LifecycleRegistry(this);
            SavedStateComponent savedStateComponent = new SavedStateComponent(this, new ProviderArgs(12, this));
            this.savedStateController = new SavedStateController(savedStateComponent);
            savedStateComponent.attach();
            ViewModelSupport.enableSavedStateHandles2(this);
        }
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ensureInitialized();
        return this.viewModelStore;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        ensureInitialized();
        return this.lifecycleRegistry;
    }
}
