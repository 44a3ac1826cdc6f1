package BriveVo;

import android.content.Context;
import android.view.View;

import java.util.concurrent.Future;

/**
 * Binds the favourite-town list of the drawer to its view. A load in flight can be cancelled;
 * once released, the binder holds no view, context or adapter any more.
 */
public final class FavoriteListBinder {
    public Context context;
    public View view;
    public Object adapter;
    public MainPresenter presenter;
    /** Told when a load finishes; dropped on release. */
    public Object callback;
    /** The load in flight, if any. */
    public Future pending;
    public boolean released;

    /** Cancels the load in flight, if any. */
    public final void cancel() {
        Future task = pending;
        pending = null;
        if (task != null) {
            task.cancel(true);
        }
    }
}
