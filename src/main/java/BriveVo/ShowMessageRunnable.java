package BriveVo;

import android.widget.TextView;

import com.drameto.KnyStore.KNYStoreFragment;

/**
 * Puts a status text into the older store screen's status line (KNYStoreFragment.timeline); run on
 * the UI thread.
 */
public final class ShowMessageRunnable implements Runnable {
    public final int kind;
    public final KNYStoreFragment fragment;
    public final String message;
    public final boolean flag;

    public ShowMessageRunnable(int kind, KNYStoreFragment fragment, String message, boolean flag) {
        this.kind = kind;
        this.fragment = fragment;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        TextView timeline = fragment.timeline;
        if (timeline != null) timeline.setText(message);
    }
}
