/*
 * Turns a platform Dialog into a lifecycle owner with saved-state support and an androidx back
 * dispatcher. Each content-setting override tags the window's decor view with this dialog before
 * delegating, so views inside can find its lifecycle, back dispatcher and saved-state registry.
 * The lifecycle registry is created lazily by getLifecycle, onCreate or onStart and dropped again
 * in onStop, so the next of those calls begins with a new one. onCreate restores saved state and
 * links the platform back-invoked dispatcher on API 33 and later, while onSaveInstanceState writes
 * registered state into the dialog's own bundle.
 */
package BriveVo;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

/**
 * 支援 Lifecycle、返回鍵分派與狀態保存的 Dialog 基底類別。
 */
public class LifecycleDialog extends Dialog implements LifecycleOwner, SavedStateRegistryOwner {
    /**
     * Created in the constructor against this owner, restored in onCreate and saved in
     * onSaveInstanceState.
     */
    public final SavedStateRegistryController savedStateController;
    public LifecycleRegistry lifecycleRegistry;
    public final OnBackPressedDispatcher onBackPressedDispatcher;

    @Override
    public void setContentView(int layoutResId) {
        attachViewTreeOwners();
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // getClass here only forces a NullPointerException when view is null; the same idiom
        // recurs throughout this class.
        view.getClass();
        attachViewTreeOwners();
        super.setContentView(view, params);
    }

    public LifecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
        context.getClass();
        savedStateController = SavedStateRegistryController.create(this);
        // Back presses go through this dispatcher; the TaskRunner runs only when no enabled
        // callback handles the press.
        onBackPressedDispatcher = new OnBackPressedDispatcher(
                new TaskRunner(16, this)
        );
    }

    // 呼叫 Dialog 原本的 onBackPressed。
    public static final void dispatchSuperBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public final SavedStateRegistry getSavedStateRegistry() {
        return savedStateController.getSavedStateRegistry();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        view.getClass();
        attachViewTreeOwners();
        super.addContentView(view, params);
    }

    /**
     * Sets three view-tree tags on the decor view, each pointing at this dialog; the window is
     * re-read for each tag, and a null window or decor view throws NullPointerException through
     * getClass.
     */
    public final void attachViewTreeOwners() {
        Window window = getWindow();
        window.getClass();
        View decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(ViewIds3.view_tree_lifecycle_owner, this);

        window = getWindow();
        window.getClass();
        decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, this);

        window = getWindow();
        window.getClass();
        decorView = window.getDecorView();
        decorView.getClass();
        decorView.setTag(ResourceIds.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        return registry;
    }

    @Override
    public final void onBackPressed() {
        // Routes through the dispatcher instead of Dialog's default handling, so registered
        // callbacks take precedence.
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 33 and later the system back-invoked dispatcher is handed to the androidx
        // dispatcher, so gesture back also reaches its callbacks.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher invokedDispatcher = getOnBackInvokedDispatcher();
            invokedDispatcher.getClass();
            OnBackPressedDispatcher dispatcher = onBackPressedDispatcher;
            dispatcher.setOnBackInvokedDispatcher(invokedDispatcher);
        }
        // Restore runs before ON_CREATE is sent, while the registry is still in its initial state.
        savedStateController.performRestore(savedInstanceState);
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        // The controller writes registered providers' state into the same bundle Dialog produced.
        Bundle outState = super.onSaveInstanceState();
        outState.getClass();
        savedStateController.performSave(outState);
        return outState;
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        // ON_RESUME moves the registry straight to RESUMED; LifecycleRegistry steps through
        // STARTED on the way, so observers also see ON_START.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        // ON_DESTROY takes the registry down to DESTROYED, with observers seeing the pause and
        // stop events first; the field is then cleared so the next lifecycle call builds a new
        // registry.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(View view) {
        view.getClass();
        attachViewTreeOwners();
        super.setContentView(view);
    }

    /**
     * Lets the static helper reach Dialog's own onBackPressed, which the override above hides.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
