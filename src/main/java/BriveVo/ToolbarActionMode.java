/*
 * Action mode shown on an ActionModeHost's context view: title, subtitle and custom view go to
 * that view, while its own MenuBuilder reports clicks and changes back here for the
 * ActionModeCallback. The mode is live only while the host's activeActionMode points to it.
 * invalidate and finish return early otherwise, and finish clears both that pointer and the
 * callback, so later menu events do nothing.
 */
package BriveVo;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 顯示在 {@link ActionModeHost} 的 context view 上的 action mode：
 標題與自訂 view 交給 context view，選單事件交給 {@link ActionModeCallback}。
 */
public final class ToolbarActionMode extends Navigator implements MenuActionListener {

    public final ActionModeHost host;
    public final Context context;
    public ActionModeCallback callback;
    public final MenuBuilder menu;
    /** 自訂 view 的弱參照。 */
    public WeakReference viewRef;

    public ToolbarActionMode(ActionModeHost host, Context context, ActionModeCallback callback) {
        this.host = host;
        this.context = context;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(context);
        // New items default to show-as-action value 1, and the menu's callback is this mode, so
        // item clicks and menu changes reach onItemSelected and onMenuChanged.
        menu.defaultShowAsAction = 1;
        this.menu = menu;
        this.menu.callback = this;
    }

    @Override
    public final View getCustomView() {
        Reference ww = viewRef;
        // The result is null when no custom view was set or when the weak reference has been
        // cleared.
        return ww != null ? (View) ww.get() : null;
    }

    @Override public final CharSequence getTitle()        { return host.contextView.getTitle(); }
    @Override public final void         setTitle(CharSequence s) { host.contextView.setTitle(s); }
    @Override public final void         setTitleOptionalHint(boolean b)      { titleOptionalHint = b; host.contextView.setTitleOptional(b); }

    /** Lets the callback re-prepare the menu. */
    @Override
    public final void invalidate() {
        if (host.activeActionMode != this) return;

        MenuBuilder menuB = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu. The finally block
        // restarts it even if prepareMenu throws, so the menu is never left paused.
        menuB.stopDispatchingItemsChanged();
        try { this.callback.prepareMenu(this, menuB); }
        finally { menuB.startDispatchingItemsChanged(); }
    }

    @Override public final MenuBuilder getMenu() { return this.menu; }
    @Override public final boolean isTitleOptional()  { return host.contextView.IlIIl; }

    @Override
    public final void setCustomView(View view) {
        host.contextView.setCustomView(view);
        viewRef = new WeakReference<>(view);
    }

    // ===== MenuActionListener =====

    @Override
    public final boolean onItemSelected(MenuBuilder sender, MenuItem item) {
        // This returns false once finish has nulled the callback; otherwise the callback's target,
        // cast to LaunchRequest, decides.
        return (this.callback != null) && (((LaunchRequest) this.callback.target).onActionItemClicked(this, item));
    }

    @Override
    public final void onMenuChanged(MenuBuilder menu) {
        ActionModeCallback store = this.callback;
        if (store != null) {
            // The menu is re-prepared through invalidate, then the overflow menu is shown when the
            // context view's lIlI is set.
            invalidate();

            LoadingIndicator viewGroup = host.contextView.lIlI;
            if (viewGroup != null) {
                viewGroup.showOverflowMenu();
            }
        }
    }

    // ===== Helpers =====

    @Override public final void setTitle(int title) { setTitle(host.context.getResources().getString(title)); }
    @Override public final void setSubtitle(int subtitle) { setSubtitle(host.context.getResources().getString(subtitle)); }

    @Override public final CharSequence getSubtitle() { return host.contextView.getSubtitle(); }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        host.contextView.setSubtitle(subtitle);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ActionMenuInflater(context);
    }

    @Override
    public final void finish() {
        if (host.activeActionMode != this) return;

        // With deferModeDestroy, the mode and callback are parked on the host and
        // ActionModeHideListener's hide branch calls finishActionMode after the animation;
        // otherwise the callback is told at once.
        if (host.deferModeDestroy) {
            // 延後到隱藏動畫結束時才通知 callback
            host.deferredActionMode = this;
            host.deferredCallback = callback;
        } else {
            callback.finishActionMode(this);
        }

        callback=null;

        host.setActionModeShown(false);

        if (host.contextView.IIIIl == null) {
            host.contextView.ll();
        }
        host.overlayLayout.setHideOnContentScrollEnabled(host.hideOnContentScroll);
        // This is cleared last, so a repeated finish call returns at the first check.
        host.activeActionMode = null;
    }
}
