/*
 * Fans Glide start, stop and destroy events out to a weakly held listener set, and as an AndroidX
 * observer runs one reaction that kind and target fix at construction. The application constructor
 * builds the app-wide kind 1 observer. On ON_START it marks the app foreground, logs app_open,
 * dispatches start-up tasks and resumes registered WebViews. On ON_STOP it logs app_close with the
 * open duration, pauses WebViews and queues cleanup. Each task launch and each WebView pass sits
 * in its own try, so a failing step does not skip the later ones. Kind 0 and the default kind
 * remove themselves at ON_CREATE and run only once.
 */
package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.LegacySavedStateHandleController;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import com.drameto.TaiwanWeatherInformation.MyApplication;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Two roles in one class. As a Glide lifecycle listener it fans onStart/onStop/onDestroy out to
 * its listeners. As a lifecycle observer its behaviour depends on kind: 0 recreates saved-state
 * classes, 1 handles app start and stop, 3 acts on a fragment's view, and any other value resets
 * target on ON_CREATE.
 */
public final class LifecycleDispatcher implements LifecycleListener, LifecycleEventObserver {

    /**
     * Backed by a WeakHashMap, so a listener that nothing else references drops out without an
     * explicit remove. Members must implement FragmentLifecycleListener, because each dispatch
     * loop casts them to that type.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onDestroy() {
        // The loop walks a snapshot copy, so a listener can add or remove itself inside its
        // callback without disturbing this iteration.
        Iterator iterator = Util.getSnapshot(listeners).iterator();
        while (iterator.hasNext()) {
            FragmentLifecycleListener listener = (FragmentLifecycleListener)iterator.next();
            listener.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        // Same snapshot fan-out as onDestroy, calling onStart on each listener.
        Iterator iterator = Util.getSnapshot(listeners).iterator();
        while (iterator.hasNext()) {
            FragmentLifecycleListener listener = (FragmentLifecycleListener)iterator.next();
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        // Same snapshot fan-out as onDestroy, calling onStop on each listener.
        Iterator iterator = Util.getSnapshot(listeners).iterator();
        while (iterator.hasNext()) {
            FragmentLifecycleListener listener = (FragmentLifecycleListener)iterator.next();
            listener.onStop();
        }
    }

    // kind selects which lifecycle callback this instance performs
    public final int kind;
    public final Object target;

    public LifecycleDispatcher(MyApplication application) {
        this.kind = 1;
        // Stores the application context rather than the MyApplication object. Every kind 1 step
        // casts target back to Context.
        this.target = application.getApplicationContext();
    }

    /**
     * target must match kind: a SavedStateRegistryOwner for 0, a Context for 1, a
     * GeneratedAdapter[] for 2, a Fragment for 3 and a Resettable otherwise. A mismatch fails with
     * ClassCastException.
     */
    public LifecycleDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * A plain listener set (onStart/onStop/onDestroy fan-out); it is never registered as an
     * observer, so kind and target stay unused.
     */
    public LifecycleDispatcher() {
        this(-1, null);
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, androidx.lifecycle.Lifecycle.Event lifecycleEvent) {
        // kind is final, so one instance only ever takes a single one of these branches.
        switch (this.kind) {
            case 0:
                final SavedStateRegistryOwner savedStateOwner = (SavedStateRegistryOwner) this.target;
                // A first event other than ON_CREATE skips the restore, goes to failAssertion at
                // the end of this branch and leaves the observer registered.
                if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    // The observer removes itself before doing any work, so even a failing restore
                    // runs at most once per lifecycle owner.
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    // The registry hands back the bundle saved under this key and forgets it. A
                    // null result means nothing was saved, and the branch ends without work.
                    Bundle restored = savedStateOwner.getSavedStateRegistry().consumeRestoredStateForKey("androidx.savedstate.Restarter");
                    if (restored != null) {
                        ArrayList<String> stringArrayList = restored.getStringArrayList("classes_to_restore");
                        // A bundle that lacks the class list is reported through failIllegalState,
                        // and nothing is recreated.
                        if (stringArrayList == null) {
                            MultiTypeHandler.failIllegalState("SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain list of strings by the key \"classes_to_restore\"");
                            return;
                        }
                        // Each listed class is loaded, given its no-arg constructor and
                        // instantiated. The owner's view models are then passed to
                        // attachHandleIfNeeded, and the class is scheduled for the next recreation
                        // when the store holds any keys. A reported failure returns and skips all
                        // remaining names.
                        for (String str : stringArrayList) {
                            Class<? extends SavedStateRegistry.AutoRecreated> asSubclass;
                            try {
                                // Each name is loaded without initializing its class and must be
                                // an AutoRecreated subclass. A name that is not found stops
                                // processing of the remaining names.
                                asSubclass = Class.forName(str, false, LifecycleDispatcher.class.getClassLoader()).asSubclass(SavedStateRegistry.AutoRecreated.class);
                                asSubclass.getClass();
                            } catch (ClassNotFoundException e3) {
                                ErrorReporter2.fail(StringUtils.join("Class ", str, " wasn't found"), e3);
                                return;
                            }
                            Constructor declaredConstructor;
                            try {
                                // A missing no-arg constructor throws IllegalStateException out of
                                // onStateChanged. The other failures in this loop are reported and
                                // return instead.
                                declaredConstructor = asSubclass.getDeclaredConstructor(new Class[0]);
                            } catch (NoSuchMethodException e2) {
                                throw new IllegalStateException("Class " + asSubclass.getSimpleName() + " must have default constructor in order to be automatically recreated", e2);
                            }
                            // Lets a private or package-private constructor be invoked.
                            declaredConstructor.setAccessible(true);
                            try {
                                // Any exception from the constructor or from the cast below is
                                // reported with the class name and ends processing.
                                Object newInstance = declaredConstructor.newInstance(new Object[0]);
                                newInstance.getClass();
                                SavedStateRegistry.AutoRecreated autoRecreatable = (SavedStateRegistry.AutoRecreated) newInstance;
                            } catch (Exception e) {
                                ErrorReporter2.fail(StringUtils.join("Failed to instantiate ", str), e);
                                return;
                            }
                            // The owner must also be a ViewModelStoreOwner. If it is not, this is
                            // reported and the remaining names are skipped.
                            if (!(savedStateOwner instanceof ViewModelStoreOwner)) {
                                ErrorReporter2.failWith(savedStateOwner, "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: ");
                                return;
                            }
                            // The store and registry are read again for every class name in the
                            // list.
                            ViewModelStore viewModelStore = ((ViewModelStoreOwner) savedStateOwner).getViewModelStore();
                            SavedStateRegistry registry = savedStateOwner.getSavedStateRegistry();
                            Set storeKeys = viewModelStore.keys();
                            for (Object key : CollectionUtils.toSet(storeKeys)) {
                                ViewModel viewModelHolder = viewModelStore.get((String) key);
                                // A key whose ViewModel lookup returns null is skipped.
                                if (viewModelHolder == null) {
                                    continue;
                                }
                                LegacySavedStateHandleController.attachHandleIfNeeded(viewModelHolder, registry, savedStateOwner.getLifecycle());
                            }
                            // The recreation is scheduled only when the store has keys. For
                            // example, three stored view models still lead to one
                            // runOnNextRecreation call for this class name, and an empty store
                            // leads to none.
                            if (!CollectionUtils.toSet(storeKeys).isEmpty()) {
                                registry.runOnNextRecreation(asSubclass);
                            }
                        }
                        return;
                    }
                    return;
                }
                MultiTypeHandler.failAssertion("Next event must be ON_CREATE");
                return;
            case 1:
                // Only ON_START and ON_STOP act; every other event returns at once.
                switch (lifecycleEvent) {
                    case ON_START: {
                        // The foreground flag and resume time are set outside any try, so they
                        // update even when a later step fails.
                        AppConfig.isForeground = true;
                        ForegroundTracker.lastResumeMillis = System.currentTimeMillis();
                        // reading these static fields makes sure their classes are initialized
                        com.google.gson.Gson eventGson = EventLogger.gson;
                        try {
                            // app_open is logged only when the logger is not disabled, is
                            // initialized and has a client. The type set must also be empty or
                            // contain app_open, so an empty set admits every type.
                            if (!EventLogger.disabled && EventLogger.initialized && EventLogger.client != null) {
                                Set enabledEvents = EventLogger.types;
                                if (enabledEvents.isEmpty() || enabledEvents.contains("app_open")) {
                                    // The same timestamp goes to TimestampTask and into
                                    // openTimeMillis, which ON_STOP turns into the openSec
                                    // duration.
                                    long openTime = EventLogger.openTimeMillis = System.currentTimeMillis();
                                    ExecutorHolder3.executor.execute(new TimestampTask(openTime, 1));
                                }
                            }
                        } catch (Exception | Error e) {
                            // Any Exception or Error in the logging path marks the logger failed
                            // and does not propagate.
                            EventLogger.markFailed();
                        }
                        Context context = (Context) this.target;
                        Set syncKeys = java.util.Collections.emptySet(); // was only a class-init touch (SyncState.keys); unused
                        try {
                            // ContextTask 28 is dispatched only while EEWActivity.isAlive is
                            // false.
                            if (!EEWActivity.isAlive) {
                                Context applicationContext = context.getApplicationContext();
                                Dispatcher2.execute(new ContextTask(applicationContext, 28));
                            }
                        } catch (Exception | Error unused) {
                        }
                        Context context1 = (Context) this.target;
                        AtomicBoolean foregroundStarted = CheckinUploader.running; // the check-in owner's state (class-init touch)
                        try {
                            Context applicationContext = context1.getApplicationContext();
                            // For example, isAlive false gives mode 1 and isAlive true gives mode
                            // 2.
                            int mode = !EEWActivity.isAlive ? 1 : 2;
                            Dispatcher2.execute(new TaskRunnable(applicationContext, mode, 1)); // TaskRunnable 1: the open check-in (mode 1 open, 2 alertOpen)
                        } catch (Exception | Error unused) {
                        }
                        Context context2 = (Context) this.target;
                        com.google.gson.Gson usageGson = UsageQueueManager.gson;
                        try {
                            Context applicationContext = context2.getApplicationContext();
                            long currentTimeMillis = System.currentTimeMillis();
                            boolean eewAlive = EEWActivity.isAlive;
                            // The generation is incremented first and the new value goes to the
                            // task. ON_STOP increments it too, so after any later stop the
                            // captured value no longer equals the current one.
                            long generation = UsageQueueManager.generation += 1L;
                            // The delay is 10000 ms when the EEW activity is alive and 0
                            // otherwise. A start with EEW open therefore runs the task ten seconds
                            // later.
                            UsageLogExecutor.executor.schedule(new UsageStartTask(applicationContext, currentTimeMillis, eewAlive, generation),
                                    eewAlive ? 10000L : 0L, TimeUnit.MILLISECONDS);
                        } catch (Exception | Error unused) {
                        }
                        if (!EEWActivity.isAlive) {
                            try {
                                Context context3 = (Context) this.target;
                                // compareAndSet lets only a start that finds the flag false
                                // dispatch ContextTask 19. It sets the flag, so later starts skip
                                // the task while the flag stays true.
                                if (PurchaseReporter.initialized.compareAndSet(false, true)) {
                                    Context applicationContext = context3.getApplicationContext();
                                    Dispatcher2.execute(new ContextTask(applicationContext, 19));
                                }
                            } catch (Exception | Error unused) {
                            }
                        }
                        try {
                            // References whose WebView has been collected are removed. Live views
                            // are resumed, and a failing onResume is ignored so the remaining
                            // views still resume.
                            Iterator<WeakReference<WebView>> it2 = WebViewRegistry.webViews.iterator();
                            while (it2.hasNext()) {
                                WeakReference<WebView> next = it2.next();
                                WebView webView = next.get();
                                if (webView == null) {
                                    WebViewRegistry.webViews.remove(next);
                                } else {
                                    try {
                                        webView.onResume();
                                    } catch (Exception unused2) {
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                        try {
                            // Last ON_START step. An Exception or Error here is swallowed, and the
                            // method returns either way.
                            FlashTorchController.getInstance((Context) this.target).onBackground();
                            return;
                        } catch (Exception | Error unused3) {
                            return;
                        }
                    }
                    case ON_STOP: {
                        // The foreground flag is cleared before any guarded step.
                        AppConfig.isForeground = false;
                        com.google.gson.Gson eventGson = EventLogger.gson;
                        try {
                            long openTime = EventLogger.openTimeMillis;
                            // openSec is sent only when ON_START stored a positive time. For
                            // example, opening at 1,000,000 ms and stopping at 1,065,500 ms gives
                            // 65,500 / 1000 = 65 seconds. Math.max keeps the value at 0 if the
                            // clock moved backwards.
                            if (openTime > 0L) {
                                LinkedHashMap params = new LinkedHashMap();
                                params.put("openSec", Math.max(0L, (System.currentTimeMillis() - openTime) / 1000L));
                                EventLogger.logEvent("app_close", params);
                            }
                            // The reset means a second ON_STOP with no ON_START in between logs no
                            // app_close.
                            EventLogger.openTimeMillis = 0L;
                        } catch (Exception | Error e) {
                            EventLogger.markFailed();
                        }
                        try {
                            if (!EventLogger.disabled && EventLogger.client != null) {
                                // BackgroundTask2 18 runs on the logger executor whenever logging
                                // is not disabled and a client exists.
                                ExecutorHolder3.executor.execute(new BackgroundTask2(18));
                            }
                        } catch (Exception | Error e) {
                            EventLogger.markFailed();
                        }
                        com.google.gson.Gson usageGson = UsageQueueManager.gson;
                        try {
                            // Bumping the generation means a usage task scheduled at the last
                            // ON_START no longer holds the current value. BackgroundTask2 17 then
                            // runs on the usage executor.
                            UsageQueueManager.generation += 1L;
                            UsageLogExecutor.executor.execute(new BackgroundTask2(17));
                        } catch (Exception | Error unused) {
                        }
                        try {
                            FlashTorchController flashTorchController = FlashTorchController.getInstance((Context) this.target);
                            // Marks the manifest sync inactive while the app is in the background and cancels its
                            // pending sync task.
                            flashTorchController.active = false;
                            // secondary must be a ForegroundTimeTask. A cast failure or cancel
                            // error is swallowed by the catch.
                            Dispatcher2.cancel((ForegroundTimeTask) flashTorchController.secondary);
                        } catch (Exception | Error unused4) {
                        }
                        try {
                            // Same pruning of collected views as on ON_START, but live views are
                            // paused.
                            Iterator<WeakReference<WebView>> it3 = WebViewRegistry.webViews.iterator();
                            while (it3.hasNext()) {
                                WeakReference<WebView> next2 = it3.next();
                                WebView webView2 = next2.get();
                                if (webView2 == null) {
                                    WebViewRegistry.webViews.remove(next2);
                                } else {
                                    try {
                                        webView2.onPause();
                                    } catch (Exception unused5) {
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                        try {
                            final Context applicationContext = ((Context) this.target).getApplicationContext();
                            // Final ON_STOP step. Catching Throwable also covers a failure of
                            // getApplicationContext.
                            Dispatcher2.execute(new CacheCleanupTask(applicationContext, 0));
                            return;
                        } catch (Throwable unused6) {
                            return;
                        }
                    }
                    default:
                        return;
                }
            case 2:
                new HashMap();
                GeneratedAdapter[] arrayItemArr = (GeneratedAdapter[]) this.target;
                if (arrayItemArr.length > 0) {
                    GeneratedAdapter arrayItem = arrayItemArr[0];
                    throw null;
                }
                GeneratedAdapter[] arrayItemArr2 = (GeneratedAdapter[]) this.target;
                if (arrayItemArr2.length <= 0) {
                    return;
                }
                GeneratedAdapter arrayItem2 = arrayItemArr2[0];
                throw null;
            case 3:
                // Only ON_STOP acts, and a fragment that has no view is skipped.
                if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    View fragmentView = ((androidx.fragment.app.Fragment) this.target).getView();
                    if (fragmentView != null) {
                        // Drops deferred input events already posted for the view, so they are not
                        // delivered after the stop.
                        fragmentView.cancelPendingInputEvents();
                        return;
                    }
                    return;
                }
                return;
            default:
                // Like kind 0, the observer unregisters on the first ON_CREATE and restores once.
                // Any other event leaves it registered.
                if (lifecycleEvent == androidx.lifecycle.Lifecycle.Event.ON_CREATE) {
                    lifecycleOwner.getLifecycle().removeObserver(this);
                    ((androidx.lifecycle.SavedStateHandlesProvider) this.target).performRestore();
                    return;
                }
                // A first event other than ON_CREATE goes to failWith along with the message, and
                // performRestore is not called.
                ErrorReporter2.failWith(lifecycleEvent, "Next event must be ON_CREATE, it was ");
                return;
        }
    }
}
