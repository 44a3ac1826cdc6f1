/*
 * Tracks whether one weakly held view is on screen and reports its geometry to the registered
 * AdTimerListener objects. Attach, global layout, scroll and activity lifecycle callbacks all lead
 * to dispatchVisibilityUpdate. That method measures the view, decides whether it counts as visible
 * and, unless a scroll event is filtered out, sends one AdEvent2 to every listener. The
 * constructor calls registerListeners only if the view is already attached. After that, the attach
 * and detach callbacks add and remove the observer listeners, the screen receiver and the
 * lifecycle hooks. wasVisible and windowVisibilityOverride carry state from one dispatch to the
 * next.
 */
package BriveVo;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbu;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ActiveViewMonitor
        implements
        View.OnAttachStateChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener,
        ViewTreeObserver.OnScrollChangedListener,
        Application.ActivityLifecycleCallbacks {

    /**
     * Evaluated once when the class loads and passed to the throttler, so later config changes do
     * not reach existing instances.
     */
    public static final long visibilityDelayMs =
            ((Long) zzba.zzc().l(ConfigKeys.activeViewUpdateIntervalMs)).longValue();
    public final Context appContext;
    public final DisplayMetrics displayMetrics;
    public final KeyguardManager keyguardManager;
    public final PowerManager powerManager;
    /**
     * Covers the whole default display in pixels with its origin at 0,0, and is sized only in the
     * constructor.
     */
    public final Rect screenRect;
    /**
     * Held weakly so the monitor does not keep the view alive, which means every get() here may
     * return null.
     */
    public WeakReference viewRef;
    public Application application;
    public ActivityCallbacks lifecycleCallbacks;
    /**
     * Remembers which ViewTreeObserver received the listeners, because a view can return a
     * different observer after it is reattached.
     */
    public WeakReference observerRef =
            null;
    public ScreenStateReceiver screenStateReceiver;

    public final zzbu throttler = new zzbu(visibilityDelayMs);
    /**
     * Visibility carried by the last event that was actually sent, used to spot changes when
     * scroll events are filtered.
     */
    public boolean wasVisible = false;

    /**
     * -1 means no override; any other value is a View visibility constant (0 visible, 4 invisible)
     * that replaces view.getWindowVisibility() during dispatch.
     */
    public int windowVisibilityOverride = -1;

    /**
     * AdTimerListener instances that receive each AdEvent2; when the set is empty, dispatch
     * returns before measuring anything.
     */
    public final HashSet listeners = new HashSet<>();

    public ActiveViewMonitor(Context context, View view) {
        this.appContext = context.getApplicationContext();
        WindowManager windowManager =
                (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        this.powerManager =
                (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        this.keyguardManager =
                (KeyguardManager) appContext.getSystemService(Context.KEYGUARD_SERVICE);
        // Lifecycle hooks exist only when the application context is an Application; otherwise
        // application stays null and both register and unregister skip that step.
        if (this.appContext instanceof Application) {
            this.application = (Application) this.appContext;
            this.lifecycleCallbacks =
                    new ActivityCallbacks((Application) this.appContext, this);
        }
        this.displayMetrics =
                context.getResources().getDisplayMetrics();
        Rect rect = new Rect();
        this.screenRect = rect;

        rect.right = windowManager.getDefaultDisplay().getWidth();
        rect.bottom = windowManager.getDefaultDisplay().getHeight();

        final WeakReference weakReference = this.viewRef;
        final View view2 = weakReference != null ? (View) weakReference.get() : null;
        if (view2 != null) {
            view2.removeOnAttachStateChangeListener(this);

            unregisterListeners(view2);
        }
        this.viewRef = new WeakReference(view);
        // A null view is accepted, and every dispatch then reports window visibility 8 (gone) and
        // not visible.
        if (view != null) {
            // A view that is already attached gets no attach callback for that attach, so its
            // listeners are registered here instead.
            if (view.isAttachedToWindow()) {
                registerListeners(view);
            }

            view.addOnAttachStateChangeListener(this);
        }
    }

    /**
     * Hands a RetryRunnable built with 0 and this monitor to zzs.zza.post, after the immediate
     * dispatch that each caller performs.
     */
    public final void postUpdate() {
        zzs.zza.post(new RetryRunnable(0, this));
    }

    /**
     * Each teardown step has its own try block, so one failure does not stop the removal of the
     * others.
     */
    public final void unregisterListeners(View view) {
        try {
            if (observerRef != null) {
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) observerRef.get();
                if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
                    viewTreeObserver.removeOnScrollChangedListener(this);
                    viewTreeObserver.removeGlobalOnLayoutListener(this);
                }
                // Cleared even when the observer is no longer alive, so a later call does not try
                // it again.
                observerRef = null;
            }
        } catch (Exception e) {
            int i3 = zze.zza;
            zzo.zzg(
                    "Error while unregistering listeners from the last ViewTreeObserver.", e);
        }
        try {
            // Also clears the view's current observer, in case it differs from the remembered one.
            ViewTreeObserver viewTreeObserver2 = view.getViewTreeObserver();
            if (viewTreeObserver2.isAlive()) {
                viewTreeObserver2.removeOnScrollChangedListener(this);
                viewTreeObserver2.removeGlobalOnLayoutListener(this);
            }
        } catch (Exception e) {
            int i5 = zze.zza;
            zzo.zzg(
                    "Error while unregistering listeners from the ViewTreeObserver.", e);
        }
        if (screenStateReceiver != null) {
            try {
                zzt.zzA().zzc(appContext, screenStateReceiver);
            } catch (IllegalStateException e) {
                int i7 = zze.zza;
                zzo.zzg("Failed trying to unregister the receiver", e);
            } catch (Exception e) {
                zzt.zzh().lI("ActiveViewUnit.stopScreenStatusMonitoring", e);
            }
            // Nulled even if unregistering failed, so the next registerListeners builds and
            // registers a new receiver.
            screenStateReceiver = null;
        }
        // application stays set so a later registerListeners can add the callbacks again.
        Application application2 = this.application;
        if (application2 != null) {
            try {
                application2.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
            } catch (Exception e) {
                int i8 = zze.zza;
                zzo.zzg("Error registering activity lifecycle callbacks.", e);
            }
        }
    }

    public final void updateWindowVisibility(Activity activity, int windowVisibility) {
        final Reference ref = this.viewRef;
        if (ref == null) {
            return;
        }
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View peekDecorView = window.peekDecorView();
        final View view = (View) ref.get();
        // Only activities whose decor view shares a root with the monitored view change the
        // override; callbacks from other activities are ignored.
        if (view != null && peekDecorView != null && view.getRootView() == peekDecorView.getRootView()) {
            this.windowVisibilityOverride = windowVisibility;
        }
    }

    /**
     * Divides each edge by density and truncates toward zero, e.g. density 2.75 turns left 100 px
     * into 36 dp.
     */
    public final Rect toDp(Rect rect) {
        float f = this.displayMetrics.density;
        return new Rect((int) (rect.left / f), (int) (rect.top / f), (int) (rect.right / f),
                (int) (rect.bottom / f));
    }

    /**
     * activeViewState is 1 for scroll, 2 for global layout and 3 for attach, detach and lifecycle
     * events; only 1 is subject to filtering below.
     */
    public final void dispatchVisibilityUpdate(int activeViewState) {
        HashSet hashSet = this.listeners;
        if (hashSet.isEmpty()) {
            return;
        }
        final WeakReference weakReference = this.viewRef;
        if (weakReference == null) {
            return;
        }
        final View view = (View) weakReference.get();
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        Rect rect3 = new Rect();
        Rect rect4 = new Rect();
        // These arrays stay all zeros if the location calls throw, so rect then starts at 0,0.
        final int[] array = new int[2];
        final int[] array2 = new int[2];
        boolean globalVisibleRect;
        boolean localVisibleRect;
        if (view != null) {
            globalVisibleRect = view.getGlobalVisibleRect(rect2);
            localVisibleRect = view.getLocalVisibleRect(rect3);
            view.getHitRect(rect4);
            try {
                view.getLocationOnScreen(array);
                view.getLocationInWindow(array2);
            } catch (Exception e) {
                int i3 = zze.zza;
                zzo.zzg("Failure getting view location.", e);
            }
            // Chooses between window-relative and screen-relative coordinates; in either case rect
            // spans the view's width and height from that corner.
            if ((Boolean) zzba.zzc().l(ConfigKeys.useLocationInWindow)) {
                rect.left = array2[0];
                rect.top = array2[1];
            } else {
                rect.left = array[0];
                rect.top = array[1];
            }
            rect.right = view.getWidth() + rect.left;
            rect.bottom = view.getHeight() + rect.top;
        } else {
            globalVisibleRect = false;
            localVisibleRect = false;
        }

        List scrollViewRects;
        if ((Boolean) zzba.zzc().l(ConfigKeys.collectParentScrollViewRects) && view != null) {
            try {
                ArrayList arrayList = new ArrayList();
                scrollViewRects = arrayList;
                ViewParent parent = view.getParent();

                // Walks up the hierarchy until a parent is not a View, collecting the on-screen
                // rect of each scroll container that has one.
                while (parent instanceof View) {
                    final View view2 = (View) parent;
                    final Rect rect5 = new Rect();
                    if (view2.isScrollContainer() && view2.getGlobalVisibleRect(rect5)) {
                        arrayList.add(toDp(rect5));
                    }
                    parent = parent.getParent();
                }
            }
            catch (java.lang.Exception e) {
                zzt.zzh().lI("PositionWatcher.getParentScrollViewRects", e);
                // Any failure drops the rects gathered so far and reports an empty list.
                scrollViewRects = Collections.EMPTY_LIST;
            }
        } else {
            scrollViewRects = Collections.EMPTY_LIST;
        }

        int windowVisibility;
        if (view != null) {
            windowVisibility = view.getWindowVisibility();
        } else {
            windowVisibility = 8;
        }
        // An override set from an activity callback wins over what the view reports.
        int visibilityOverride = this.windowVisibilityOverride;
        if (visibilityOverride != -1) {
            windowVisibility = visibilityOverride;
        }

        zzt.zzc();
        long measuredValue = zzs.zzy(view);
        boolean checkThreshold =
                (Boolean) zzba.zzc().l(ConfigKeys.checkVisibilityThreshold);
        KeyguardManager keyguardManager = this.keyguardManager;
        PowerManager powerManager = this.powerManager;
        boolean isVisible = false;
        if (view != null) {
            zzt.zzc();
            // Visible needs zzs.zzX to pass, both visible-rect checks to succeed and window
            // visibility 0, plus measuredValue reaching the threshold when checkThreshold is on.
            if (zzs.zzX(view, powerManager, keyguardManager) && globalVisibleRect && localVisibleRect) {
                if (checkThreshold) {
                    isVisible = measuredValue >= ((Integer) zzba.zzc()
                            .l(ConfigKeys.visibilityThreshold)).intValue() && windowVisibility == 0;
                } else {
                    isVisible = windowVisibility == 0;
                }
            }
        }

        if ((Boolean) zzba.zzc().l(ConfigKeys.tagViewWithVisibilityFlags)) {
            // Packs the individual visibility checks into a bit mask stored on the view.
            zzt.zzc();
            int screenFlag = true != zzs.zzX(view, powerManager, keyguardManager) ? 0 : 64;
            int globalFlag = true != globalVisibleRect ? 0 : 8;
            int localFlag = true != localVisibleRect ? 0 : 16;
            int windowFlag = windowVisibility == 0 ? 128 : 0;
            // Bits are 1 visible, 8 global rect, 16 local rect, 32 threshold met, 64 zzX passed
            // and 128 window visible; if every check passes, the mask is 249.
            int n = (measuredValue >= ((Integer) zzba.zzc()
                    .l(ConfigKeys.visibilityThreshold)).intValue() ? 32 : 0)
                    | (screenFlag | globalFlag | localFlag | windowFlag)
                    | (isVisible ? 1 : 0);
            zzt.zzc();
            zzs.zzM(view, n, (String) null);
        }

        // Events other than scroll are always sent; a scroll event is sent only if throttler.zza()
        // is true or visibility changed, and never when the view was and still is invisible, e.g.
        // scroll with both false gives false on the second clause.
        if ((activeViewState != 1 || this.throttler.zza() || isVisible != this.wasVisible)
                && (isVisible || this.wasVisible || activeViewState != 1)) {
            zzt.zzk().getClass();
            SystemClock.elapsedRealtime();
            powerManager.isScreenOn();
            boolean attached = view != null && view.isAttachedToWindow();
            // Reads the view's own window visibility again, so the event does not carry
            // windowVisibilityOverride.
            int currentWindowVisibility = 8;
            if (view != null) {
                currentWindowVisibility = view.getWindowVisibility();
            }
            // All five rects are converted from pixels to dp before they are sent.
            final Rect dp = this.toDp(this.screenRect);
            final Rect dp2 = this.toDp(rect);
            final Rect dp3 = this.toDp(rect2);
            final Rect dp4 = this.toDp(rect3);
            final Rect dp5 = this.toDp(rect4);
            float density = this.displayMetrics.density;
            final AdEvent2 adEvent2 = new AdEvent2(
                    attached,
                    currentWindowVisibility,
                    dp,
                    dp2,
                    dp3,
                    globalVisibleRect,
                    dp4,
                    localVisibleRect,
                    dp5,
                    isVisible,
                    scrollViewRects);
            // HashSet order is unspecified, so listeners cannot rely on the order of calls.
            final Iterator iterator = hashSet.iterator();
            while (iterator.hasNext()) {
                ((AdTimerListener) iterator.next()).onLayoutChanged(adEvent2);
            }
            // Updated only when an event is sent, so a filtered scroll leaves it unchanged.
            this.wasVisible = isVisible;
        }
    }

    /**
     * The observer is remembered before listeners are added so that unregisterListeners can later
     * remove them from that same observer.
     */
    public final void registerListeners(View view) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            this.observerRef = new WeakReference(viewTreeObserver);

            viewTreeObserver.addOnScrollChangedListener(this);
            viewTreeObserver.addOnGlobalLayoutListener(this);
        }
        // The null check keeps repeated attach events from registering a second receiver.
        if (this.screenStateReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();

            intentFilter.addAction("android.intent.action.SCREEN_ON");

            intentFilter.addAction("android.intent.action.SCREEN_OFF");

            intentFilter.addAction("android.intent.action.USER_PRESENT");
            this.screenStateReceiver = new ScreenStateReceiver(3, this);
            zzt.zzA()
                    .zzb(this.appContext, this.screenStateReceiver, intentFilter);
        }
        Application application2 = this.application;
        if (application2 != null) {
            try {
                application2.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
            } catch (Exception e) {
                int i2 = zze.zza;
                zzo.zzg("Error registering activity lifecycle callbacks.", e);
            }
        }
    }


    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

        // Created, started and resumed mark the view's window as visible (0) when the activity
        // owns it, then dispatch and post.
        updateWindowVisibility(activity, 0);
        dispatchVisibilityUpdate(3);
        postUpdate();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

        // Destroyed, stopped and save-state leave the override as it is and only dispatch and
        // post.
        dispatchVisibilityUpdate(3);
        postUpdate();
    }

    @Override
    public final void onActivityPaused(Activity activity) {

        // Pausing marks the owning window invisible (4), so the next dispatches report not visible
        // until a later callback sets 0.
        updateWindowVisibility(activity, 4);
        dispatchVisibilityUpdate(3);
        postUpdate();
    }

    @Override
    public final void onActivityResumed(Activity activity) {

        updateWindowVisibility(activity, 0);
        dispatchVisibilityUpdate(3);
        postUpdate();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        dispatchVisibilityUpdate(3);
        postUpdate();
    }

    @Override
    public final void onActivityStarted(Activity activity) {

        updateWindowVisibility(activity, 0);
        dispatchVisibilityUpdate(3);
        postUpdate();
    }

    @Override
    public final void onActivityStopped(Activity activity) {

        dispatchVisibilityUpdate(3);
        postUpdate();
    }

    @Override
    public final void onGlobalLayout() {

        dispatchVisibilityUpdate(2);
        postUpdate();
    }

    @Override
    public final void onScrollChanged() {

        // Scroll is the only path that does not post a follow-up, and its dispatch is the one
        // filtered by the throttler and visibility change.
        dispatchVisibilityUpdate(1);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {

        // A fresh attach drops any override from earlier activity callbacks, so the view's own
        // window visibility is used.
        this.windowVisibilityOverride = -1;
        registerListeners(view);
        dispatchVisibilityUpdate(3);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {

        this.windowVisibilityOverride = -1;
        // The dispatch and post run before the listeners are removed, so the detached state is
        // still reported.
        dispatchVisibilityUpdate(3);
        postUpdate();
        unregisterListeners(view);
    }
}
