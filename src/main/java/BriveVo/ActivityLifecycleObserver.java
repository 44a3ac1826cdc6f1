/*
 * Reacts to activity lifecycle events, with the work picked by the type fixed at construction.
 * Type 0 cancels pending input events on the decor view at ON_STOP. Type 1, at ON_DESTROY, drops
 * the available context, clears the view-model store unless a configuration change is under way,
 * and detaches the fully-drawn tracker. Type 2 sets up the activity's view-model store on its
 * first event and then unregisters itself. Any other type connects the back dispatcher to the
 * platform dispatcher at ON_CREATE on API 33 and above.
 */
package BriveVo;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.ViewModelStore;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int type;
    public final BaseActivity activity;

    public ActivityLifecycleObserver(final BaseActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final Lifecycle.Event lifecycleEvent) {
        View view = null;
        switch (this.type) {
            case 0: {
                if (lifecycleEvent == Lifecycle.Event.ON_STOP) {
                    final Window window = this.activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null when no decor view exists yet, so none is
                        // created just to cancel input.
                        view = window.peekDecorView();
                    }
                    if (view != null) {
                        view.cancelPendingInputEvents();
                    }
                }
                break;
            }
            case 1: {
                if (lifecycleEvent == Lifecycle.Event.ON_DESTROY) {
                    this.activity.contextHelper.clearAvailableContext();
                    // During a configuration change the store is kept so that the recreated
                    // instance can pick it up through its last non-configuration instance, as type
                    // 2 does.
                    if (!this.activity.isChangingConfigurations()) {
                        this.activity.getViewModelStore().clear();
                    }
                    final DrawExecutor executor = this.activity.fullyDrawnTracker;
                    final Activity owner = executor.activity;
                    // DrawExecutor can be both a posted callback and a draw listener, so both
                    // registrations are removed. This stops it from running against a destroyed
                    // window.
                    owner.getWindow().getDecorView().removeCallbacks(executor);
                    owner.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(executor);
                }
                break;
            }
            case 2: {
                // restore the retained store, or create a new one
                final BaseActivity activity = this.activity;
                if (activity.viewModelStore == null) {
                    // Holds the store kept from a previous instance, or null when there was none.
                    final RetainedState retained = (RetainedState)activity.getLastNonConfigurationInstance();
                    if (retained != null) {
                        activity.viewModelStore = retained.viewModelStore;
                    }
                    if (activity.viewModelStore == null) {
                        activity.viewModelStore = new ViewModelStore();
                    }
                }
                // Removing itself after the first event means the store is set up only once.
                activity.lifecycleRegistry.removeObserver(this);
                break;
            }
            default: {
                // getOnBackInvokedDispatcher exists only from API 33, so older releases skip this
                // step.
                if (lifecycleEvent == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                    final OnBackPressedDispatcher backDispatcher = this.activity.fullyDrawnReporter;
                    final OnBackInvokedDispatcher dispatcher = BackDispatcherHelper.getDispatcher((BaseActivity)lifecycleOwner);
                    // Setting the invoker also registers the platform callback when any back
                    // callback is enabled.
                    backDispatcher.setOnBackInvokedDispatcher(dispatcher);
                }
                break;
            }
        }
    }
}
