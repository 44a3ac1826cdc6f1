/*
 * Adds the AndroidX component plumbing to a plain Activity: a lifecycle registry, a ViewModel
 * store with its default factory, a saved-state registry, an activity-result registry, a
 * back-press dispatcher, menu providers, and listener lists for configuration, trim-memory,
 * new-intent, multi-window and picture-in-picture events. The constructor wires these helpers
 * together and registers the result registry as a saved-state provider. onCreate then restores
 * saved state and notifies context-available listeners before the platform onCreate runs. Results
 * from started activities, permission requests and intent senders come back through
 * activityResultRegistry by request code, and fall back to the platform handlers when no launcher
 * claims them. The ViewModel store outlives configuration changes by being handed through
 * onRetainNonConfigurationInstance.
 */
package BriveVo;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ReportFragment;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.contextaware.ContextAwareHelper;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.core.view.MenuHostHelper;
import android.os.Build;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.IntentSenderRequest;
import android.os.Bundle;
import android.os.Trace;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseActivity extends Activity implements HasDefaultViewModelProviderFactory, ViewModelStoreOwner, SavedStateRegistryOwner, LifecycleOwner, ActivityResultRegistryOwner {
    /**
     * Null until getViewModelStore first runs; it is then taken from the retained instance or
     * created fresh, and reused from then on.
     */
    public ViewModelStore viewModelStore;
    /**
     * Built on the first getDefaultViewModelProviderFactory call and cached.
     */
    public SavedStateViewModelFactory viewModelFactory;
    /**
     * This is not the registry that getLifecycle returns (that one is lifecycleDispatch). In the
     * shown code only saveComponentState moves it.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final ContextAwareHelper contextHelper;
    public final MenuHostHelper menuHelper;
    /**
     * Returned by getLifecycle. It is the registry the constructor's observers and the saved-state
     * controller are tied to.
     */
    public final LifecycleRegistry lifecycleDispatch;
    public final SavedStateRegistryController savedStateController;
    /**
     * Holds the back-press dispatcher, despite its name. It stays null until
     * getOnBackPressedDispatcher first runs.
     */
    public OnBackPressedDispatcher fullyDrawnReporter;
    public final DrawExecutor fullyDrawnTracker;
    public final FullyDrawnReporter fullyDrawnDispatcher;
    /**
     * Starts at 0 for each instance and only forms launcher keys, so the first launcher gets
     * "activity_rq#0", the second "activity_rq#1", and so on.
     */
    public final AtomicInteger nextRequestCode;
    public final ActivityResultRegistry activityResultRegistry;
    /**
     * Copy-on-write lists are iterated over a snapshot, so a listener that adds or removes
     * listeners during dispatch does not cause a ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList configListeners;
    public final CopyOnWriteArrayList trimMemoryListeners;
    public final CopyOnWriteArrayList newIntentListeners;
    public final CopyOnWriteArrayList multiWindowListeners;
    public final CopyOnWriteArrayList pictureInPictureListeners;
    /**
     * True only while the two-argument mode-change override is inside its super call. The
     * one-argument override reads it to drop notifications arriving from that call.
     */
    public boolean isMultiWindowChanging;
    public boolean isPictureInPictureChanging;

    @Override
    public void setContentView(View view) {
        // The owner tags go on the decor view before the content is set, so views in the new
        // content can look up the lifecycle, ViewModel and saved-state owners as soon as they
        // attach.
        attachViewTreeOwners();
        View decor = getWindow().getDecorView();
        fullyDrawnTracker.attach(decor);
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        attachViewTreeOwners();
        View decor = getWindow().getDecorView();
        fullyDrawnTracker.attach(decor);
        super.setContentView(view, layoutParams);
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // When the platform's two-argument handler calls this one during its super call, the flag
        // is set and this returns, so listeners hear each change once, from the two-argument
        // override.
        if (isMultiWindowChanging) return;
        for (Consumer listener : (CopyOnWriteArrayList<Consumer>) multiWindowListeners) {
            listener.accept(new MultiWindowModeChangedInfo(isInMultiWindowMode));
        }
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        // Same re-entry guard as for multi-window: a call made from inside the two-argument
        // override's super call is ignored here.
        if (isPictureInPictureChanging) return;
        for (Consumer listener : (CopyOnWriteArrayList<Consumer>) pictureInPictureListeners) {
            listener.accept(new PictureInPictureModeChangedInfo(isInPictureInPictureMode));
        }
    }

    public BaseActivity() {
        ContextAwareHelper argumentErrors = new ContextAwareHelper();
        // The helper keeps its listeners in its own CopyOnWriteArraySet.
        this.contextHelper = argumentErrors;
        this.menuHelper = new MenuHostHelper(new TaskRunner(14, this));
        this.lifecycleDispatch = new LifecycleRegistry(this);
        SavedStateRegistryController savedStateComponent = SavedStateRegistryController.create(this);
        this.savedStateController = savedStateComponent;
        // The back-press dispatcher is created lazily in getOnBackPressedDispatcher.
        this.fullyDrawnReporter = null;
        this.fullyDrawnTracker = new DrawExecutor(this);
        // The lambda returns kotlin.Unit because the reporter takes a Kotlin function type. When
        // the reporter fires, it calls this activity's reportFullyDrawn.
        this.fullyDrawnDispatcher = new FullyDrawnReporter(this.fullyDrawnTracker, () -> { reportFullyDrawn(); return kotlin.Unit.INSTANCE; });
        this.nextRequestCode = new AtomicInteger();
        this.activityResultRegistry = new ActivityResultRegistry() {
            @Override
            public <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input, ActivityOptionsCompat options) {
                // A result the contract already knows (e.g. permissions already granted) is delivered at once.
                ActivityResultContract.SynchronousResult<O> synchronous = contract.getSynchronousResult(BaseActivity.this, input);
                // No launch happens in this case, and the callback gets the value before onLaunch
                // returns.
                if (synchronous != null) {
                    dispatchResult(requestCode, synchronous.getValue());
                    return;
                }
                Intent intent = contract.createIntent(BaseActivity.this, input);
                // Permission contracts are turned into a platform permission request. The answer
                // comes back through onRequestPermissionsResult under the same request code.
                if ("androidx.activity.result.contract.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    ActivityCompat.requestPermissions(BaseActivity.this, intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"), requestCode);
                } else if ("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST".equals(intent.getAction())) {
                    IntentSenderRequest request = intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST");
                    try {
                        // Flags, fill-in intent and options are passed through from the
                        // IntentSenderRequest. The result arrives in onActivityResult.
                        ActivityCompat.startIntentSenderForResult(BaseActivity.this, request.getIntentSender(), requestCode, request.getFillInIntent(), request.getFlagsMask(), request.getFlagsValues(), 0, options != null ? options.toBundle() : null);
                    } catch (IntentSender.SendIntentException e) {
                        // On failure a RESULT_CANCELED result is posted to the main looper rather
                        // than dispatched inline, so the callback runs after onLaunch has
                        // returned. The exception travels in the SEND_INTENT_EXCEPTION extra.
                        new Handler(Looper.getMainLooper()).post(() -> dispatchResult(requestCode, Activity.RESULT_CANCELED, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)));
                    }
                } else {
                    // Every other contract becomes a plain startActivityForResult, answered
                    // through onActivityResult.
                    ActivityCompat.startActivityForResult(BaseActivity.this, intent, requestCode, options != null ? options.toBundle() : null);
                }
            }
        };
        this.configListeners = new CopyOnWriteArrayList();
        this.trimMemoryListeners = new CopyOnWriteArrayList();
        this.newIntentListeners = new CopyOnWriteArrayList();
        this.multiWindowListeners = new CopyOnWriteArrayList();
        this.pictureInPictureListeners = new CopyOnWriteArrayList();

        this.isMultiWindowChanging = false;
        this.isPictureInPictureChanging = false;
        this.lifecycleDispatch.addObserver(new ActivityLifecycleObserver(this, 0));
        this.lifecycleDispatch.addObserver(new ActivityLifecycleObserver(this, 1));
        this.lifecycleDispatch.addObserver(new ActivityLifecycleObserver(this, 2));
        // This must run in the constructor while the lifecycle is still INITIALIZED; the
        // controller rejects an attach made after the lifecycle has moved on.
        savedStateComponent.performAttach();
        ViewModelSupport.enableSavedStateHandles2(this);
        SavedStateRegistry registry = this.savedStateController.getSavedStateRegistry();
        // Saves the result registry's key-to-request-code mapping and any pending results, so
        // launchers registered under the same keys after recreation still receive results sent
        // while the activity was gone.
        registry.registerSavedStateProvider("android:support:activity-result", () -> { Bundle saved = new Bundle(); this.activityResultRegistry.onSaveInstanceState(saved); return saved; });
        // This runs when onCreate dispatches the context. By then performRestore has already run,
        // so the restored bundle for this key is available to consume.
        addOnContextAvailableListener(context -> { Bundle saved = getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result"); if (saved != null) this.activityResultRegistry.onRestoreInstanceState(saved); });
    }

    /**
     * onBackPressed is overridden to go through the dispatcher, so this static entry point is the
     * only way other code reaches the platform's own back handling.
     */
    public static void callSuperOnBackPressed(BaseActivity activity) {
        activity.superOnBackPressed();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        if (this.viewModelFactory == null) {
            Intent intent = getIntent();
            // The launching intent's extras become the default arguments for SavedStateHandles;
            // with no intent there are none.
            this.viewModelFactory = new SavedStateViewModelFactory(getApplication(), this, intent != null ? intent.getExtras() : null);
        }
        return this.viewModelFactory;
    }

    public void onStateChanged(String state) {
        // The state argument is ignored; any change just invalidates the options menu so it is
        // rebuilt.
        invalidateOptionsMenu();
    }

    public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
        ContextAwareHelper helper = this.contextHelper;
        helper.getClass();
        // Listeners added after onCreate are notified right away (the helper does this when it
        // already has a context), then kept.
        helper.addOnContextAvailableListener(listener);
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        // Created once. Later calls return the same dispatcher, and the observer with index 3 is
        // added only on this first creation.
        if (this.fullyDrawnReporter == null) {
            this.fullyDrawnReporter = new OnBackPressedDispatcher(new DispatchRunnable4(7, this));
            ActivityLifecycleObserver observer = new ActivityLifecycleObserver(this, 3);
            this.lifecycleDispatch.addObserver(observer);
        }
        return this.fullyDrawnReporter;
    }

    public final void addOnConfigurationChangedListener(Consumer listener) {
        this.configListeners.add(listener);
    }

    /**
     * Each tag key is set on the decor view so that lookups walking up from any child view find
     * this activity. getClass() throws if the decor view is null.
     */
    public final void attachViewTreeOwners() {
        View decor2 = getWindow().getDecorView();
        decor2.getClass();
        decor2.setTag(ViewIds3.view_tree_lifecycle_owner, this);
        View decor3 = getWindow().getDecorView();
        decor3.getClass();
        decor3.setTag(ResourceIds.view_tree_view_model_store_owner, this);
        View decor4 = getWindow().getDecorView();
        decor4.getClass();
        decor4.setTag(ResourceIds.view_tree_saved_state_registry_owner, this);
        View decor5 = getWindow().getDecorView();
        decor5.getClass();
        decor5.setTag(DispatcherIds.view_tree_on_back_pressed_dispatcher_owner, this);
        View decor6 = getWindow().getDecorView();
        decor6.getClass();
        decor6.setTag(DispatcherIds.report_drawn, this);
    }

    public final void performOnCreate(Bundle savedInstanceState) {
        // Runs the platform onCreate. The public onCreate calls this only after saved state and
        // context listeners are handled.
        super.onCreate(savedInstanceState);
        int sdk = Build.VERSION.SDK_INT;
        // ReportFragment forwards platform lifecycle callbacks to the LifecycleRegistry returned
        // by getLifecycle, which is how lifecycleDispatch and its observers move forward.
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public final MutableCreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        Application activity = getApplication();
        MutableCreationExtras map = extras;
        // The application key is added only once the activity is attached to an Application.
        if (activity != null) {
            map.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        }
        // These owner entries let a factory build SavedStateHandles for ViewModels created through
        // these extras.
        map.set(ViewModelSupport.sessionTracker, (SavedStateRegistryOwner) this);
        map.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, (ViewModelStoreOwner) this);
        // Default arguments are added only when the launching intent carries extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            map.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent().getExtras());
        }
        return extras;
    }

    public void onStateInvalidated() {
        invalidateOptionsMenu();
    }

    public final void saveComponentState(Bundle outState) {
        outState.getClass();
        LifecycleRegistry registry = this.lifecycleRegistry;
        // Moves lifecycleRegistry to CREATED before the platform writes its own state into
        // outState.
        registry.setCurrentState(Lifecycle.State.CREATED);
        super.onSaveInstanceState(outState);
    }

    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, ActivityResultContract contract) {
        AtomicInteger atomicInteger = this.nextRequestCode;
        // Request codes are not reused within one instance. Launchers must be registered in the
        // same order after recreation, or the restored keys will not match.
        int requestCode = atomicInteger.getAndIncrement();
        String key = "activity_rq#" + requestCode;
        ActivityResultRegistry owner = this.activityResultRegistry;
        // Registering against a LifecycleOwner throws if its lifecycle is already STARTED or
        // later, so launchers must be created before onStart.
        return owner.register(key, this, contract, callback);
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        SavedStateRegistryController bsc = this.savedStateController;
        return bsc.getSavedStateRegistry();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        attachViewTreeOwners();
        View decor = getWindow().getDecorView();
        fullyDrawnTracker.attach(decor);
        super.addContentView(view, layoutParams);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        View decor2 = getWindow().getDecorView();
        decor2.getClass();
        WeakHashMap cache = ViewCompatCache.cache;
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        View decor2 = getWindow().getDecorView();
        decor2.getClass();
        WeakHashMap cache = ViewCompatCache.cache;
        return super.dispatchKeyShortcutEvent(keyEvent);
    }

    public void onMenuStateChanged() {
        invalidateOptionsMenu();
    }

    @Override
    public final ViewModelStore getViewModelStore() {
        ViewModelStore store;
        // ViewModels cannot be requested before the activity is attached to its Application, so
        // this fails instead of building a store.
        if (getApplication() == null) {
            MultiTypeHandler.failIllegalState("Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call.");
            return null;
        }
        ViewModelStore vms = this.viewModelStore;
        if (vms != null) {
            store = vms;
        } else {
            // After a configuration change, the previous instance's store is picked up here, so
            // its ViewModels survive.
            RetainedState retained = (RetainedState) getLastNonConfigurationInstance();
            if (retained != null) {
                this.viewModelStore = retained.viewModelStore;
            }
            vms = this.viewModelStore;
            if (vms != null) {
                store = vms;
            } else {
                // With nothing retained, a fresh store is made and cached for later calls.
                ViewModelStore fresh = new ViewModelStore();
                this.viewModelStore = fresh;
                store = fresh;
            }
        }
        return store;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleDispatch;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultRegistry owner = this.activityResultRegistry;
        // dispatchResult returns true when a registered launcher owns the request code; only
        // unclaimed results reach the platform handler.
        if (owner.dispatchResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Every back press goes through the dispatcher. Its fallback Runnable runs when no enabled
        // callback handles the press.
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The platform handles the change first; then each listener receives the new
        // Configuration.
        super.onConfigurationChanged(newConfig);
        for (Consumer listener : (CopyOnWriteArrayList<Consumer>) this.configListeners) {
            listener.accept(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SavedStateRegistryController savedStateController = this.savedStateController;
        // Restore must come first: context-available listeners, such as the one in the
        // constructor, consume restored entries from the saved-state registry.
        savedStateController.performRestore(savedInstanceState);
        ContextAwareHelper helper = this.contextHelper;
        helper.getClass();
        // Records this activity as the available context, then notifies every listener.
        helper.dispatchOnContextAvailable(this);
        // The platform onCreate runs only after state is restored and the context listeners have
        // run.
        performOnCreate(savedInstanceState);
        int sdk = Build.VERSION.SDK_INT;
        ReportFragment.injectIfNeededIn(this);
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Feature 0 is the options panel; only that panel asks the menu providers. Returning true
        // in all cases keeps the panel shown.
        if (featureId == 0) {
            super.onCreatePanelMenu(featureId, menu);
            getMenuInflater();
            // The helper asks each menu provider in turn.
            this.menuHelper.onCreateMenu(menu, getMenuInflater());
        }

        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // The platform gets the first chance to handle the item; options-panel items it does not
        // handle go to the menu providers.
        if (super.onMenuItemSelected(featureId, item)) {
            return true;
        } else {
            if (featureId == 0) {
                if (this.menuHelper.onMenuItemSelected(item)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // The flag is cleared in finally so that an exception from super cannot leave the
        // one-argument override muted.
        this.isMultiWindowChanging = true;
        try {
            super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        } finally {
            this.isMultiWindowChanging = false;
        }
        // Listeners are notified after super returns, with both the mode and the new
        // Configuration. getClass() makes a null Configuration throw once listeners exist.
        for (Consumer listener : (CopyOnWriteArrayList<Consumer>) multiWindowListeners) {
            newConfig.getClass();
            listener.accept(new MultiWindowModeChangedInfo(isInMultiWindowMode, newConfig));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The platform sees the intent first; then each listener receives the same Intent.
        for (Consumer listener : (CopyOnWriteArrayList<Consumer>) this.newIntentListeners) {
            listener.accept(intent);
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        // Menu providers learn that the menu closed before the platform's own handling.
        this.menuHelper.onMenuClosed(menu);

        super.onPanelClosed(featureId, menu);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        // Same pattern as the multi-window override: the flag mutes the one-argument override
        // during super, and finally always clears it.
        this.isPictureInPictureChanging = true;
        try {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        } finally {
            this.isPictureInPictureChanging = false;
        }
        for (Consumer listener : (CopyOnWriteArrayList<Consumer>) pictureInPictureListeners) {
            newConfig.getClass();
            listener.accept(new PictureInPictureModeChangedInfo(isInPictureInPictureMode, newConfig));
        }
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        if (featureId == 0) {
            super.onPreparePanel(featureId, view, menu);
            this.menuHelper.onPrepareMenu(menu);
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission result is repackaged as an Intent with the extras that permission
        // contracts read, and dispatched as RESULT_OK (-1). Unclaimed codes fall through to the
        // platform.
        Intent data = (new Intent()).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions).putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", grantResults);
        ActivityResultRegistry owner = this.activityResultRegistry;
        if (owner.dispatchResult(requestCode, -1, data)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final Object onRetainNonConfigurationInstance() {
        ViewModelStore storeVal = this.viewModelStore;
        if (storeVal == null) {
            // If this instance never requested its store, the one retained from the previous
            // instance is passed on, so a store survives several configuration changes in a row.
            Object lastInstance = getLastNonConfigurationInstance();
            RetainedState retained = (RetainedState) lastInstance;
            if (retained != null) {
                storeVal = retained.viewModelStore;
            } else {
                storeVal = null;
            }
        }
        // With no store anywhere, nothing is retained and getLastNonConfigurationInstance will
        // return null next time.
        if (storeVal == null) {
            return null;
        } else {
            RetainedState state = new RetainedState();
            state.viewModelStore = storeVal;
            return state;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifecycleRegistry lifecycle = this.lifecycleDispatch;
        if (lifecycle != null) {
            // Moving the registry down to CREATED delivers any pending ON_PAUSE/ON_STOP events to
            // observers before state is written.
            lifecycle.setCurrentState(Lifecycle.State.CREATED);
        }
        // The platform writes its state first; then the saved-state registry's providers,
        // including the activity-result one, add theirs to the same bundle.
        saveComponentState(outState);
        SavedStateRegistryController savedStateController = this.savedStateController;
        savedStateController.performSave(outState);
    }

    @Override
    public final void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (Consumer listener : (CopyOnWriteArrayList<Consumer>) this.trimMemoryListeners) {
            // Each listener receives the trim level boxed as an Integer.
            listener.accept(level);
        }
    }

    @Override
    public final void reportFullyDrawn() {
        try {
            if (TraceUtil.isTraceEnabled()) {
                String message = "reportFullyDrawn() for ComponentActivity";
                // Trace section names are limited to 127 characters. This 40-character message
                // passes through unchanged.
                message = message.length() > 127 ? message.substring(0, 127) : message;
                Trace.beginSection(message);
            }

            super.reportFullyDrawn();
            FullyDrawnReporter fullyDrawnDispatcher = this.fullyDrawnDispatcher;
            // The reporter sets its flag and runs and clears its callbacks under its lock, so each
            // pending callback runs at most once.
            fullyDrawnDispatcher.fullyDrawnReported();
        } finally {
            Trace.endSection();
        }

    }

    @Override
    public void setContentView(int layoutResId) {
        attachViewTreeOwners();
        View decor = getWindow().getDecorView();
        fullyDrawnTracker.attach(decor);
        super.setContentView(layoutResId);
    }

    private void superOnBackPressed() {
        // Reaches Activity.onBackPressed directly, skipping this class's override that goes
        // through the dispatcher.
        super.onBackPressed();
    }
}
