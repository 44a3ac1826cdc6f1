/*
 * Backs an appcompat ActionMode with an ActionBarContextView. Title, subtitle, title-optional and
 * custom-view calls go straight to that view. Menu events are routed through callbackHost: a
 * selected item goes to the host's target, and a menu change re-runs onPrepareActionMode through
 * invalidate before the overflow menu is shown. The fields are public and filled in by callers, so
 * actionBarView, callbackHost, context and menu must be assigned before the methods that read them
 * are called.
 */
package BriveVo;
import androidx.appcompat.view.menu.MenuBuilder;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends androidx.appcompat.view.ActionMode implements MenuActionListener {
    public ActionBarContextView actionBarView;
    public ActionModeCallback callbackHost;
    public Context context;
    /**
     * Holds the custom view weakly, so getCustomView returns null once the view has been
     * collected, even though it was set.
     */
    public WeakReference customViewRef;
    /**
     * Set by the first finish call, so onDestroyActionMode reaches the host at most once however
     * often finish is called.
     */
    public boolean finished;
    public MenuBuilder menu;

    @Override
    public final MenuBuilder getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // Builds a new inflater on every call, using the context bar's context rather than the
        // stored context field.
        return new SupportMenuInflater(actionBarView.getContext());
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBarView.setTitle(charSequence);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBarView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(int i) {
        setTitle(this.context.getString(i));
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.context.getString(i));
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        // Records the hint in the base class as well as on the view, but isTitleOptional reads it
        // back only from the view.
        super.setTitleOptionalHint(z);
        this.actionBarView.setTitleOptional(z);
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBarView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // A null view clears the reference, so getCustomView then returns null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final void invalidate() {
        // The host prepares the same menu instance again; onMenuChanged relies on this to refresh
        // items.
        callbackHost.onPrepareActionMode(this, menu);
    }

    @Override
    public final void finish() {
        if (!finished) {
            finished = true;
            callbackHost.onDestroyActionMode(this);
        }
    }

    @Override
    public final boolean onItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The host's target must be an ActionMode.Callback, or this cast throws.
        return ((androidx.appcompat.view.ActionMode.Callback) callbackHost.target).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuChanged(MenuBuilder menuBuilder) {
        invalidate();
        // The null check lets a menu change run before a context bar is attached; invalidate has
        // already run by then.
        ActionBarContextView presenter = this.actionBarView;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }
}
